/*
 * Drives the app from its launch intent to whatever screen the splash hands over to, optionally
 * after a login typed into the login screen. It builds the launcher activity itself and moves the
 * looper clock past the splash. It then takes the next started intent and builds that screen too,
 * printing its texts to the test output.
 */
package com.fendatix.jac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: the manifest's launcher activity under Robolectric, the splash's wait passed, and the
 * screen it reaches printed. With -Dstart.user and -Dstart.password it logs in first through the
 * login screen, so the start reaches the main screen.
 */
public class StartTest extends AppTestBase {

    @Test
    public void launcherReachesLoginScreenWhenNoOneIsLoggedIn() {
        String user = System.getProperty("start.user");
        if (user != null) {
            LoginActivity login = start(LoginActivity.class, LoginActivity.createIntent());
            setText(login, R.id.edit_userName, user);
            setText(login, R.id.edit_userPwd, System.getProperty("start.password", ""));
            click(login, R.id.btn_login);
            // The login reply arrives on another thread, so this waits in real time; the main
            // screen's intent is only checked here, not built.
            assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        }
        // The launch intent is the one the package manager resolves for the manifest's launcher
        // activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        // Built with Robolectric directly rather than through start(), so the splash's delay runs
        // only when the clock moves 2000 ms below.
        Robolectric.buildActivity(screenClass(launch), launch).setup();
        idleFor(2000);
        Intent next = waitForStarted();
        Activity screen = start(screenClass(next), next);
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        System.out.println(describe(screen.getWindow().getDecorView()));
        assertEquals((user == null ? LoginActivity.class : MainActivity.class).getName(),
                next.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenClass(Intent intent) {
        try {
            // Turns the intent's component name back into a class, and a name with no class fails
            // the test.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Covers the app's entry: the splash fetching banners and then choosing login or main after a
 * delay, the login form's checks and success path, and skipping the form when a token is stored.
 * It also covers the banner hidden while the keyboard shrinks the layout, and the help sheet. Two
 * helpers are shared with the other entry tests: assertOpens compares an intent's target class,
 * and pushTags reads the push library's static tags by reflection to see what login registered.
 */
package com.fendatix.jac.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.login.FindPwdActivity;
import com.fendatix.dk.ui.login.LoginActivity;
import com.fendatix.dk.ui.login.SelectHelpActivity;
import com.fendatix.dk.ui.splash.SplashActivity;
import com.fendatix.dk.util.ShareDataPreferenceUtils;
import com.fendatix.jac.AppTestBase;
import com.fendatix.jac.R;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;

/** The splash, the login screen and its help sheet. */
public class LoginTest extends AppTestBase {

    static Object pushTags() throws Exception {
        // Reads the static tags field by reflection; after login it is compared with a set holding
        // the uid.
        Field tags = cn.jpush.android.api.JPushInterface.class.getDeclaredField("tags");
        tags.setAccessible(true);
        return tags.get(null);
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        // Only class names are compared, so extras and flags are ignored.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void splashFetchesBannersAndOpensLoginWithoutToken() {
        SplashActivity splash = start(SplashActivity.class);
        // Banners load while the splash waits, and nothing is started until the 2000 ms idle
        // passes.
        waitFor(() -> app.getBanners() != null && app.getBanners().size() == 3);
        assertNull(nextStarted());
        idleFor(2000);
        // After the delay the splash finishes itself and opens login, since no token is stored.
        assertTrue(splash.isFinishing());
        assertOpens(LoginActivity.class, nextStarted());
        // a user name without a token is not logged in either
        ShareDataPreferenceUtils.putPreference(app, "userName", "lisi");
        start(SplashActivity.class);
        idleFor(2000);
        assertOpens(LoginActivity.class, nextStarted());
    }

    @Test
    public void loginStoresSessionAndOpensMain() throws Exception {
        LoginActivity login = start(LoginActivity.class, LoginActivity.createIntent());
        // The spaces around the name are trimmed, so the stored user name is "lisi".
        setText(login, R.id.edit_userName, " lisi ");
        setText(login, R.id.edit_userPwd, "123456");
        click(login, R.id.btn_login);
        Intent main = waitForStarted();
        assertOpens(MainActivity.class, main);
        // Main receives the stored token as its access_token extra.
        assertEquals(app.getToken(), main.getStringExtra("access_token"));
        assertEquals("10002", app.getUid());
        assertEquals("lisi", ShareDataPreferenceUtils.getPreference(app, "userName", ""));
        // The push tags become exactly the uid 10002.
        assertEquals(Collections.singleton("10002"), pushTags());
        assertTrue(login.isFinishing());
        // the next start goes straight to the main screen, with the user name remembered
        start(SplashActivity.class);
        idleFor(2000);
        assertOpens(MainActivity.class, nextStarted());
        // createIntent opens the form even with a stored token, and the user name comes prefilled.
        LoginActivity again = start(LoginActivity.class, LoginActivity.createIntent());
        assertEquals("lisi", ((android.widget.TextView) again.findViewById(R.id.edit_userName)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerTextAndEmptyFieldsAreRefused() {
        LoginActivity login = start(LoginActivity.class, LoginActivity.createIntent());
        // An empty form is refused on the spot with a toast.
        click(login, R.id.btn_login);
        assertEquals("请输入用户名！", lastToast());
        setText(login, R.id.edit_userName, "lisi");
        // A password of only spaces counts as empty.
        setText(login, R.id.edit_userPwd, "  ");
        click(login, R.id.btn_login);
        assertEquals("请输入密码！", lastToast());
        // A wrong password reaches the server, and the server's text is shown; no token is saved
        // and nothing opens.
        setText(login, R.id.edit_userPwd, "000000");
        click(login, R.id.btn_login);
        waitForToast("用户名或密码错误");
        assertNull(app.getToken());
        assertNull(nextStarted());
    }

    @Test
    public void storedTokenSkipsTheFormUnlessOpenedOnPurpose() {
        signIn("lisi");
        // Started without createIntent while a token is stored, the screen finishes at once and
        // opens main.
        LoginActivity login = start(LoginActivity.class);
        assertTrue(login.isFinishing());
        assertOpens(MainActivity.class, nextStarted());
    }

    @Test
    public void keyboardResizeHidesAndShowsBanner() {
        LoginActivity login = start(LoginActivity.class, LoginActivity.createIntent());
        View root = login.findViewById(R.id.layout_login);
        View banner = login.findViewById(R.id.layout_loginBanner);
        // the keyboard shrinks the layout, then gives the height back (at least 200px)
        root.layout(0, 0, 480, 500);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.GONE, banner.getVisibility());
        // Idling drains anything left over before the next layout.
        idle();
        // Growing by 300 px, more than the 200 px in the comment above, counts as the keyboard
        // closing.
        root.layout(0, 0, 480, root.getHeight() + 300);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void helpSheetLeadsToFindPasswordOrDialsOrCloses() {
        LoginActivity login = start(LoginActivity.class, LoginActivity.createIntent());
        click(login, R.id.txt_loginHelp);
        Intent help = nextStarted();
        assertOpens(SelectHelpActivity.class, help);
        // The sheet is started from the captured intent so that its buttons can be clicked.
        SelectHelpActivity sheet = start(SelectHelpActivity.class, help);
        click(sheet, R.id.btn_findPwd);
        assertOpens(FindPwdActivity.class, nextStarted());
        click(sheet, R.id.btn_customerService);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        click(sheet, R.id.btn_cancel);
        // Cancel closes the sheet itself.
        assertTrue(sheet.isFinishing());
    }
}

/*
 * Base for the app's Robolectric tests. Before each test it starts and resets the BackendServer
 * and points GlobalContext at the new Application. After each test it waits for request threads to
 * quiet down and detaches every activity's window. Subclasses sign in with signIn, open screens
 * with start or openFromMain, then act on views and wait. idle and idleFor only run the main
 * looper, while waitFor and its wrappers also sleep in real time so replies from background
 * threads can land. Screens are compared as text through describe, one visible text per line.
 */
package com.fendatix.jac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fendatix.backend.BackendServer;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.widget.WheelView;
import com.fendatix.dk.util.ShareDataPreferenceUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Runs the app under Robolectric against the backend stand-in, reached through the proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer server;
    protected GlobalContext app;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        server.reset();
        app = (GlobalContext) RuntimeEnvironment.getApplication();
        // GlobalContext keeps the first Application it saw; each test has a new one
        Field instance = GlobalContext.class.getDeclaredField("instance");
        // setAccessible lets the write past the field's access modifier, and the null target in
        // set treats it as a static field.
        instance.setAccessible(true);
        instance.set(null, app);
    }

    /**
     * Takes every screen's views off the window, so that their timers (the banner's paging) and
     * late replies post nothing into the next test.
     */
    @After
    public void closeScreens() {
        awaitRequests();
        // Every lifecycle stage is scanned, so paused, stopped and destroyed activities are
        // detached as well as resumed ones.
        for (Stage stage : Stage.values()) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                View decor = activity.getWindow().peekDecorView();
                // peekDecorView gives null when the window never built its decor, and the attached
                // check skips a view that is already off its window.
                if (decor != null && decor.isAttachedToWindow()) {
                    activity.getWindowManager().removeViewImmediate(decor);
                }
            }
        }
    }

    /**
     * Waits until no request thread is at work, so that a reply still in flight lands in this
     * test's looper (which Robolectric empties) and not in the next test's, where a refused
     * token would sign that test out.
     */
    private static void awaitRequests() {
        // After five seconds the wait ends without failing, so a thread that never parks only
        // delays the test.
        long end = System.nanoTime() + 5_000_000_000L;
        // quiet counts checks in a row with no busy thread, about 10 ms apart. For example, busy,
        // idle, idle, busy, idle, idle, idle returns on the seventh check.
        int quiet = 0;
        while (quiet < 3 && System.nanoTime() < end) {
            // A request thread is busy unless it is parked in WAITING or TIMED_WAITING, so
            // RUNNABLE and BLOCKED both count; threads with other names are ignored.
            boolean busy = Thread.getAllStackTraces().keySet().stream().anyMatch(thread ->
                    thread.getName().startsWith("RxCachedThreadScheduler")
                            && thread.getState() != Thread.State.WAITING
                            && thread.getState() != Thread.State.TIMED_WAITING);
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What a login leaves behind: token, uid and the remembered user name. */
    protected void signIn(String userName) {
        // No login screen is involved: the token and uid come straight from the backend, keyed by
        // the user name.
        app.saveToken(server.issueToken(userName));
        app.saveUid(server.member(userName).get("id").getAsString());
        ShareDataPreferenceUtils.putPreference(app, "userName", userName);
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity to resumed and visible, and idle() then runs what it posted
        // to the main looper.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Opens a screen as a user reaches it: the main screen on a tab, a click on the view with
     * that id (or on the row with that tag inside it), then the screen that click starts.
     */
    protected <T extends Activity> T openFromMain(Class<T> type, int tab, int id, String tag) {
        MainActivity main = start(MainActivity.class, MainActivity.newIntentForTab(tab));
        // With a null tag the entry view itself is clicked; otherwise findViewWithTag searches it
        // and its descendants for the tagged row.
        View entry = main.findViewById(id);
        (tag == null ? entry : entry.findViewWithTag(tag)).performClick();
        idle();
        // Robolectric only records the started intent, so it is taken from the queue and launched
        // by hand through start().
        Intent opened = nextStarted();
        assertEquals(type.getName(), opened.getComponent().getClassName());
        return start(type, opened);
    }

    protected void idle() {
        // Runs the tasks already due without moving the looper's clock; idleFor moves the clock so
        // delayed posts run too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds (network replies come on other threads). */
    protected void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of an idle plus a 20 ms sleep, about ten seconds in all. A condition
        // that is already true returns after the first idle, with no sleep.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected Intent waitForStarted() {
        Intent[] found = new Intent[1];
        // nextStarted consumes each intent it returns, so the lambda keeps the one that ended the
        // wait.
        waitFor(() -> (found[0] = nextStarted()) != null);
        return found[0];
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void waitForToast(String text) {
        waitFor(() -> text.equals(lastToast()));
    }

    protected void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String shown(Activity screen) {
        return describe(screen.getWindow().getDecorView());
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The list of a screen built on the app's pull-to-refresh list layout. */
    protected static ListView list(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.base_pull_refresh_list)).getRefreshableView();
    }

    /** Drags a wheel of the dialog on top by a number of rows, as a finger would. */
    protected void drag(int wheelId, int rows) {
        WheelView wheel = (WheelView) ShadowDialog.getLatestDialog().findViewById(wheelId);
        // One row is taken as 40 dp in pixels. At density 1.5, a three-row drag moves the finger
        // from y 1000 to y 820.
        float unit = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // DOWN, MOVE and UP share one timestamp and x. A positive row count moves the finger up,
        // and a negative one moves it down.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 1000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 1000 - rows * unit, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1000 - rows * unit, 0));
        idle();
    }

    /** The texts a person sees on the screen, in view order. */
    protected static String describe(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // The hint is used only when the text is empty, and the brackets let expected strings
            // tell an empty field from a filled one.
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append('[').append(hint).append("]\n");
            }
        }
        // Children are visited in index order, depth first, which is the order describe returns.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

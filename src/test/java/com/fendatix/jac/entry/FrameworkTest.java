/*
 * Runs the shared rules against the app object from AppTestBase, using a real screen where one is
 * needed. Saved session values expire by the simulated clock, and checkResult is called directly
 * on a started screen. Member info is read through a second GlobalContext to model a restart.
 */
package com.fendatix.jac.entry;

import static com.fendatix.jac.entry.LoginTest.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonDataBean;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.common.SelectProfileTypeActivity;
import com.fendatix.dk.ui.login.LoginActivity;
import com.fendatix.dk.util.DeviceInfoUtils;
import com.fendatix.jac.AppTestBase;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** The rules the screens rest on: the token's lifetime, checkResult, the member kept over a restart. */
public class FrameworkTest extends AppTestBase {

    @Test
    @Config(instrumentedPackages = "com.velvaro.quick.android.cache")
    public void tokenLastsThirtyDays() {
        app.saveToken("t1");
        app.saveUid("10002");
        // 29 days is inside the lifetime, while 29 + 2 = 31 days is past it; token and uid expire
        // together.
        ShadowSystemClock.advanceBy(Duration.ofDays(29));
        assertEquals("t1", app.getToken());
        assertEquals("10002", app.getUid());
        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        assertNull(app.getToken());
        assertNull(app.getUid());
    }

    private static CommonDataBean result(boolean success, String code, String text) {
        CommonDataBean bean = new CommonDataBean();
        bean.setSuccess(success);
        bean.setCode(code);
        bean.setText(text);
        return bean;
    }

    @Test
    public void checkResultBranches() {
        signIn("lisi");
        SelectProfileTypeActivity screen = start(SelectProfileTypeActivity.class, SelectProfileTypeActivity.createIntent());
        // A null result counts as a network failure: it returns false and shows the generic
        // network toast.
        assertFalse(screen.checkResult(null));
        idle();
        assertEquals("网络出问题啦！", lastToast());
        // An unsuccessful result shows the server's own text and, for code "0", keeps the token.
        assertFalse(screen.checkResult(result(false, "0", "参数错误")));
        idle();
        assertEquals("参数错误", lastToast());
        assertTrue(app.getToken() != null);
        // A success returns true and opens no screen.
        assertTrue(screen.checkResult(result(true, "0", null)));
        assertNull(nextStarted());
        // a token the server does not know answers code "100": the token goes, login opens
        app.saveToken("stale");
        start(SelectProfileTypeActivity.class, SelectProfileTypeActivity.createIntent());
        // The token is cleared before login opens, so the test waits for the token first and then
        // for the started intent.
        waitFor(() -> app.getToken() == null);
        assertOpens(LoginActivity.class, waitForStarted());
    }

    @Test
    public void deviceIdFallsBackToAndroidIdWhenTheDeviceIdIsRefusedAndTheMacIsThePlaceholder() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        WifiInfo wifi = ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        // The MAC is set to the placeholder value so that it cannot serve as the id, leaving the
        // android id as the fallback.
        shadowOf(wifi).setMacAddress("02:00:00:00:00:00");
        // no phone-state permission: the device id call is refused
        assertEquals("a1b2c3", new JSONObject(DeviceInfoUtils.deviceInfoJson(app)).getString("device_id"));
    }

    @Test
    public void memberIsReadBackAfterRestart() {
        signIn("lisi");
        start(MainActivity.class, MainActivity.newIntent());
        waitFor(() -> app.getMemberInfo() != null);
        // A second GlobalContext models the restart. The earlier wait makes sure main had loaded
        // the member before it is read back here.
        GlobalContext restarted = new GlobalContext();
        assertEquals("李四", restarted.getMemberInfo().getName());
        assertEquals("市交通局", restarted.getMemberInfo().getUnitName());
    }
}

/*
 * Robolectric tests for the settings area: the network-picture switch, cache clearing, the about
 * screen's rows, the generic web screen and the use-option picker. Rows in the settings and about
 * tables are found by view tag and clicked through row. Each child screen is then built from the
 * intent its parent started. title reads the common header text, so a test can tell which page a
 * web screen shows.
 */
package com.fendatix.jac.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.fendatix.dk.app.BaseWebActivity;
import com.fendatix.dk.bean.CommonSelectBean;
import com.fendatix.dk.ui.common.SelectProfileTypeActivity;
import com.fendatix.dk.ui.setting.SettingAboutActivity;
import com.fendatix.dk.ui.setting.SettingActivity;
import com.fendatix.dk.ui.setting.SettingCacheActivity;
import com.fendatix.dk.ui.setting.SettingPicActivity;
import com.fendatix.dk.util.ImageCache;
import com.fendatix.jac.AppTestBase;
import com.fendatix.jac.R;
import com.velvaro.quick.android.util.PreferenceUtils;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Settings, about, the web screen and the use-option picker. */
public class SettingTest extends AppTestBase {

    /**
     * The row is found by its tag inside the given table, not by position, so reordering rows does
     * not break these tests.
     */
    private void row(Activity screen, int table, String tag) {
        screen.findViewById(table).findViewWithTag(tag).performClick();
        idle();
    }

    private String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title_text)).getText().toString();
    }

    @Test
    public void settingsSwitchNetworkPicturesAndClearCache() throws Exception {
        SettingActivity setting = start(SettingActivity.class, SettingActivity.getStartIntent());
        row(setting, R.id.settingPic, "101");
        SettingPicActivity pic = start(SettingPicActivity.class, nextStarted());
        assertEquals("图片设置", title(pic));
        click(pic, R.id.toggleButton);
        // Each read passes the default opposite to the expected value, so a missing preference
        // cannot pass: the first toggle must store false and the second true.
        assertFalse(PreferenceUtils.getBoolean(app, "jianghuai_pic_network", true));
        click(pic, R.id.toggleButton);
        assertTrue(PreferenceUtils.getBoolean(app, "jianghuai_pic_network", false));
        row(setting, R.id.settingCache, "103");
        SettingCacheActivity cache = start(SettingCacheActivity.class, nextStarted());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(ImageCache.getCacheDirectory());
        folder.mkdirs();
        // createNewFile returns true only for a new file, so the clear must remove a non-empty
        // folder, not just an empty one.
        assertTrue(new File(folder, "banner.jpg").createNewFile());
        click(cache, R.id.btn_clear);
        // The folder itself is gone, not only its contents, and the screen then toasts and
        // finishes.
        assertFalse(folder.exists());
        assertEquals("清除成功!", lastToast());
        assertTrue(cache.isFinishing());
    }

    @Test
    public void aboutShowsHelpLicenceVersionAndDials() {
        signIn("lisi");
        SettingAboutActivity about = start(SettingAboutActivity.class, SettingAboutActivity.getStartIntent());
        // The version row's title and current-version text must sit on adjacent lines of the
        // described table.
        assertTrue(describe(about.findViewById(R.id.settingAbout)).contains("版本更新\n当前版本V1.1.1"));
        row(about, R.id.settingAbout, "101");
        BaseWebActivity help = start(BaseWebActivity.class, waitForStarted());
        assertEquals("使用帮助", title(help));
        ShadowWebView web = shadowOf((android.webkit.WebView) help.findViewById(R.id.baseweb_webview));
        // Help text is loaded as data with a base URL rather than by address, so the check reads
        // the last such body.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("单位用车需经审批人审批通过后方可取车"));
        // Tag 103 opens the user agreement. Tag 102 checks for a newer version and, at the current
        // one, only toasts. Tag 104 starts a tel: intent.
        row(about, R.id.settingAbout, "103");
        assertEquals("用户协议", start(BaseWebActivity.class, waitForStarted()).getIntent().getStringExtra("title"));
        row(about, R.id.settingAbout, "102");
        waitForToast("已是最新版本！");
        row(about, R.id.settingAbout, "104");
        assertEquals("tel:4000000000", nextStarted().getDataString());
    }

    @Test
    public void webScreenLoadsTheUrlItIsGiven() {
        // Addresses that already carry an http or https scheme are loaded exactly as given.
        for (String url : new String[]{"https://pic.example/a.html", "http://pic.example/a.html"}) {
            BaseWebActivity web = start(BaseWebActivity.class, BaseWebActivity.createIntent("说明", url, null));
            assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.baseweb_webview)).getLastLoadedUrl());
        }
        BaseWebActivity bare = start(BaseWebActivity.class, BaseWebActivity.createIntent("说明", "pic.example/a.html", null));
        assertEquals("http://pic.example/a.html",
                shadowOf((android.webkit.WebView) bare.findViewById(R.id.baseweb_webview)).getLastLoadedUrl());
    }

    @Test
    public void profileTypePickerListsUseOptionsAndReturnsThePick() {
        signIn("lisi");
        SelectProfileTypeActivity select = start(SelectProfileTypeActivity.class,
                SelectProfileTypeActivity.createIntentWithProfileType("紧急公务"));
        ListView list = select.findViewById(R.id.listview_selectIdentityType);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        for (int i = 0; i < 3; i++) {
            // The option is matched by name, not position, so server ordering does not matter. A
            // match at position 1 is clicked with position and id both 1.
            if (((CommonSelectBean) list.getAdapter().getItem(i)).getName().equals("接待任务")) {
                list.performItemClick(null, i, i);
            }
        }
        idle();
        // The pick comes back as RESULT_OK with the chosen name in the extra, and the picker
        // finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("接待任务", shadowOf(select).getResultIntent().getStringExtra("profileTpye"));
        assertTrue(select.isFinishing());
    }
}

/*
 * Checks the home tab of the main screen, tab 3, for a plain member and for an approver: the
 * header name, the approval count, the unread badge and where each settings row leads. Rows are
 * found by tag inside their table layouts and clicked through row, which idles so that the
 * resulting start can be read.
 */
package com.fendatix.jac.entry;

import static com.fendatix.jac.entry.LoginTest.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.home.MessageListActivity;
import com.fendatix.dk.ui.home.ModifyPwdActivity;
import com.fendatix.dk.ui.login.LogoutActivity;
import com.fendatix.dk.ui.setting.SettingAboutActivity;
import com.fendatix.dk.ui.setting.SettingActivity;
import com.fendatix.dk.ui.user.UserInfoActivity;
import com.fendatix.jac.AppTestBase;
import com.fendatix.jac.R;

import org.junit.Test;

/** The home tab of the main screen. */
public class HomeTest extends AppTestBase {

    private void row(Activity screen, int table, String tag) {
        // Rows carry string tags such as "104", so they are found by tag rather than by id.
        screen.findViewById(table).findViewWithTag(tag).performClick();
        idle();
    }

    @Test
    public void homeTabShowsMemberApprovalsAndUnreadBadge() {
        signIn("zhangsan");
        MainActivity main = start(MainActivity.class, MainActivity.newIntentForTab(3));
        TextView name = main.findViewById(R.id.home_name);
        // The header joins the member's name and unit with a space.
        waitFor(() -> name.getText().toString().equals("张三 市交通局"));
        // While order 1003 is pending, the approver's row shows a second line with the count 1.
        waitFor(() -> describe(main.findViewById(R.id.homeTop)).equals("我来审批\n1"));
        TextView dot = main.findViewById(R.id.dot_msg);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals("1", dot.getText().toString());
        // a child screen returning OK refreshes the tab
        MainTest.approve(server.issueToken("zhangsan"), 1003);
        click(main, R.id.view_avatar);
        Intent userInfo = nextStarted();
        assertOpens(UserInfoActivity.class, userInfo);
        // A RESULT_OK from the user info screen makes the tab reload, and the count line
        // disappears.
        shadowOf(main).receiveResult(userInfo, Activity.RESULT_OK, null);
        waitFor(() -> describe(main.findViewById(R.id.homeTop)).equals("我来审批"));
    }

    @Test
    public void homeTabRowsLeadToTheirScreens() {
        signIn("lisi");
        MainActivity main = start(MainActivity.class, MainActivity.newIntentForTab(3));
        // lisi's approval row shows no count.
        waitFor(() -> describe(main.findViewById(R.id.homeTop)).equals("我来审批"));
        click(main, R.id.dot_msg);
        assertOpens(MessageListActivity.class, nextStarted());
        // Row 104 dials the service number rather than opening a screen.
        row(main, R.id.homeSetting, "104");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        row(main, R.id.homeSetting, "107");
        assertOpens(SettingAboutActivity.class, nextStarted());
        row(main, R.id.homeSetting, "105");
        assertOpens(SettingActivity.class, nextStarted());
        row(main, R.id.homeModifyPwd, "106");
        assertOpens(ModifyPwdActivity.class, nextStarted());
        click(main, R.id.btn_loginOut);
        assertOpens(LogoutActivity.class, nextStarted());
    }
}

/*
 * Robolectric tests for messages: the tabbed list, the detail screen that shows a message's order,
 * and the push receiver that turns notifications and custom messages into started screens. List
 * and detail talk through activity results. The detail returns RESULT_OK on back, and the list,
 * given that result, redraws the row as read. Push payloads go out as broadcasts in the app's
 * package category. The tests check which screen starts and with which extras, including when the
 * app's process is not running. The last test shows an approval made through the audit API
 * becoming an unread message and moving the unread count.
 */
package com.fendatix.jac.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.fendatix.dk.api.AuditApiProvider;
import com.fendatix.dk.bean.MessageBean;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.home.ApprovalDetailActivity;
import com.fendatix.dk.ui.home.MessageDetailActivity;
import com.fendatix.dk.ui.home.MessageListActivity;
import com.fendatix.dk.ui.splash.SplashActivity;
import com.fendatix.jac.AppTestBase;
import com.fendatix.jac.R;


import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MessagesTest extends AppTestBase {

    /**
     * Each row is rendered fresh with no view to reuse, so checks never see a recycled row.
     */
    private String row(ListView list, int i) {
        return describe(list.getAdapter().getView(i, null, list));
    }

    private int icon(ListView list, int i) {
        // The icon is compared by the resource it was created from, which tells the read and
        // unread mipmaps apart.
        View row = list.getAdapter().getView(i, null, list);
        return shadowOf(((ImageView) row.findViewById(R.id.msg_icon)).getDrawable()).getCreatedFromResId();
    }

    private void push(String action, String key, String value) {
        Intent intent = new Intent(action).addCategory(app.getPackageName()).putExtra(key, value);
        app.sendBroadcast(intent);
        // idle follows the send, so the receiver has handled the broadcast before the caller reads
        // what it started.
        idle();
    }

    @Test
    public void tabsShowTheirEmptyStateAndBackReturnsOk() {
        // wangwu has no messages, so each of the three tabs must show the empty-list text.
        signIn("wangwu");
        MessageListActivity screen = start(MessageListActivity.class, MessageListActivity.newIntent());
        waitFor(() -> list(screen).getAdapter() != null);
        assertTrue(shown(screen), shown(screen).contains(app.getString(R.string.list_empty_msg)));
        click(screen, R.id.tab_message_system);
        assertTrue(shown(screen), shown(screen).contains(app.getString(R.string.list_empty_msg)));
        click(screen, R.id.tab_message_broadcast);
        assertTrue(shown(screen).contains(app.getString(R.string.list_empty_msg)));

        click(screen, R.id.left_btn);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void listOpensAMessageWhoseDetailShowsItsOrderAndMarksItRead() {
        signIn("lisi");
        MessageListActivity screen = start(MessageListActivity.class, MessageListActivity.newIntent());
        ListView list = list(screen);
        // lisi's inbox holds two messages: a rejection notice first, then an approval. The first
        // row starts with the unread icon.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertTrue(row(list, 0).startsWith("审批通知\n") && row(list, 0).contains("未通过审批"));
        assertTrue(row(list, 1).contains("已审批通过"));
        assertEquals(R.mipmap.message_icon_unread, icon(list, 0));
        list.performItemClick(null, 0, 0);
        Intent detailIntent = nextStarted();
        // Opened from the list, the detail is told it has a parent.
        assertTrue(detailIntent.getBooleanExtra("hasParent", false));
        MessageDetailActivity detail = start(MessageDetailActivity.class, detailIntent);
        // The detail is ready once its content block is shown and the loading dialog has closed.
        waitFor(() -> detail.findViewById(R.id.layout_common).isShown() && !detail.loadingDialog.isShowing());
        assertTrue(shown(detail), shown(detail).contains("李四\n紧急公务"));
        assertTrue(shown(detail).contains("浙A·G3203"));

        click(detail, R.id.left_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The detail's OK result is fed back to the list, which must then redraw the first row
        // with the read icon.
        shadowOf(screen).receiveResult(detailIntent, Activity.RESULT_OK, new Intent());
        waitFor(() -> icon(list, 0) == R.mipmap.message_icon_haveread);
    }

    @Test
    public void detailOfAnOrderNotVisibleShowsTheServerText() {
        signIn("wangwu");
        MessageBean message = new MessageBean();
        message.setId(2);
        message.setUnitOrderId("1002");
        MessageDetailActivity detail = start(MessageDetailActivity.class, MessageDetailActivity.newIntent(message, true));
        // The order is not visible to wangwu, so the server's text is toasted and the content
        // block never becomes visible.
        waitForToast("订单不存在");
        assertFalse(detail.findViewById(R.id.layout_common).getVisibility() == View.VISIBLE);
    }

    @Test
    public void recreatedScreensKeepTheirMessageAndTabs() {
        signIn("lisi");
        MessageBean message = new MessageBean();
        message.setId(2);
        message.setUnitOrderId("1002");
        ActivityController<MessageDetailActivity> detail = Robolectric.buildActivity(MessageDetailActivity.class,
                MessageDetailActivity.newIntent(message, false)).setup();
        // Without a parent, the recreated detail still loads its order, and its back button opens
        // the main screen.
        detail.recreate();
        waitFor(() -> detail.get().findViewById(R.id.layout_common).getVisibility() == View.VISIBLE);
        click(detail.get(), R.id.left_btn);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        ActivityController<MessageListActivity> list = Robolectric.buildActivity(MessageListActivity.class,
                MessageListActivity.newIntent()).setup();
        click(list.get(), R.id.tab_message_system);
        // The system tab is chosen before recreation; afterwards the tab container must still hold
        // two children.
        list.recreate();
        assertEquals(2, ((ViewGroup) list.get().findViewById(R.id.tab_content)).getChildCount());
    }

    @Test
    public void pushedMessageOpensTheDetailWhoseBackGoesToTheMainScreen() {
        signIn("lisi");
        // An opened notification flagged order-message, carrying order and message ids, must open
        // the detail for that message.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA,
                "{\"flag\":\"order-message\",\"data\":{\"unitOrderId\":\"1002\",\"messageId\":2}}");
        Intent opened = nextStarted();
        assertEquals(MessageDetailActivity.class.getName(), opened.getComponent().getClassName());
        MessageDetailActivity detail = start(MessageDetailActivity.class, opened);
        waitFor(() -> detail.findViewById(R.id.layout_common).getVisibility() == View.VISIBLE);

        click(detail, R.id.left_btn);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Back from a pushed detail opens the main screen on tab 3, and the detail is not finished
        // by it.
        assertEquals(3, main.getIntExtra("tabIndex", 0));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void customMessageOpensTheOrderTabAndIsPassedOn() {
        // A custom message with status 3 opens the order tab, tab 2, at order index 1.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "{\"specialId\":7,\"status\":3}");
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("tabIndex", 0));
        assertEquals(1, main.getIntExtra("orderIndex", 0));
        // The start comes from a broadcast receiver rather than an activity, which is why NEW_TASK
        // must be set.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent passed = null;
        // The payload is also rebroadcast under its own action. The loop keeps the last match,
        // whose extra must equal the raw message.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("jianghuai.specialsorder".equals(i.getAction())) {
                passed = i;
            }
        }
        assertEquals("{\"specialId\":7,\"status\":3}", passed.getStringExtra("order_extra"));

        // An empty custom message starts nothing.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "");
        assertNull(nextStarted());
    }

    @Test
    public void openedNotificationIsRoutedByItsFlag() {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA,
                "{\"flag\":\"order-audit\",\"data\":{\"unitOrderId\":1003}}");
        Intent audit = nextStarted();
        assertEquals(ApprovalDetailActivity.class.getName(), audit.getComponent().getClassName());
        // order-audit with an order id opens the approval detail for that order, without a parent.
        assertEquals(1003, ((UnitOrderBean) audit.getParcelableExtra("unitOrderBean")).getId());
        assertFalse(audit.getBooleanExtra("hasParent", true));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"flag\":\"order-cancel\",\"data\":{}}");
        assertEquals(2, nextStarted().getIntExtra("tabIndex", 0));

        // A payload with no flag opens the main screen with no tab chosen. order-audit without
        // data starts nothing.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{}");
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(main.hasExtra("tabIndex"));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"flag\":\"order-audit\"}");
        assertNull(nextStarted());

        // with the app not running, a tap with a payload starts the app
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        other.processName = "com.android.systemui";
        // The only running process listed is a system one, so the app counts as not running and
        // the tap starts the splash screen.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(other));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"flag\":\"order-cancel\",\"data\":{}}");
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aDecisionOnAnOrderBecomesAnUnreadMessageUntilRead() {
        String manager = server.issueToken("zhangsan");
        // A token is issued for zhangsan and used to decide order 1003 through the audit API,
        // blocking until done, before lisi signs in.
        AuditApiProvider.getInstance().submitAudit(manager, "1003", "2").toBlocking().first();
        signIn("lisi");
        MainActivity main = start(MainActivity.class, MainActivity.newIntentForTab(3));
        waitFor(() -> "2".equals(((TextView) main.findViewById(R.id.dot_msg)).getText().toString()));

        click(main, R.id.btn_msg);
        Intent listIntent = nextStarted();
        MessageListActivity screen = start(MessageListActivity.class, listIntent);
        ListView list = list(screen);
        // The decision adds a third message, shown first with approval text.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertTrue(row(list, 0), row(list, 0).contains("已审批通过。"));
        list.performItemClick(null, 0, 0);
        MessageDetailActivity detail = start(MessageDetailActivity.class, nextStarted());
        waitFor(() -> detail.findViewById(R.id.layout_common).isShown() && !detail.loadingDialog.isShowing());

        click(screen, R.id.left_btn);
        shadowOf(main).receiveResult(listIntent, Activity.RESULT_OK, new Intent());
        // The list's result reaches the main screen, which reloads the count: reading one message
        // drops the dot from two to one.
        waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.dot_msg)).getText().toString()));
    }
}

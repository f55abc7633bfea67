/*
 * Exercises the member's order screens: the main screen's order tab; the order list with its
 * personal and company tabs and paging; the order detail with its cancel, car-control and route
 * entries; and the renewal screen. Orders are created through book and decided through audit, both
 * calling the API providers directly and waiting for the reply, so each screen opens on known
 * server data. Results are read from the screens' shadows and fed back with receiveResult. Each
 * outcome is checked against the server's state, orderStatus or finishTime for that id.
 */
package com.fendatix.jac.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fendatix.dk.api.AuditApiProvider;
import com.fendatix.dk.api.MemberApiProvider;
import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.common.RouteMapEntryActivity;
import com.fendatix.dk.ui.home.OrderBussinessContinueActivity;
import com.fendatix.dk.ui.home.OrderBussinessDetailActivity;
import com.fendatix.dk.ui.home.OrderListActivity;
import com.fendatix.dk.ui.opreate.OperateActivity;
import com.fendatix.jac.AppTestBase;
import com.fendatix.jac.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class OrdersTest extends AppTestBase {

    /**
     * Lets 600 ms pass, then polls until the adapter exists with exactly the given row count.
     */
    void waitForRows(Activity activity, int rows) {
        idleFor(600);
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getCount() == rows);
    }

    /**
     * Clicks the row's child view at that position, then idles so the activity it starts is
     * recorded.
     */
    void clickRow(Activity activity, int row) {
        list(activity).performItemClick(list(activity).getChildAt(row), row, 0);
        idle();
    }

    /** The order as the member's list gives it. */
    UnitOrderBean order(long id) {
        return OrderApiProvider.getInstance().getOrderById(app.getToken(), "" + id).toBlocking().first().getData().get("map");
    }

    /** Books the car for 10:00-12:00 that many days ahead through the app's own api (type 0 personal, 1 company). */
    long book(int type, int days) {
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month and year ends. For example, days = 1 on the last day of a
        // month gives the first of the next month.
        day.add(Calendar.DATE, days);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        Map<String, String> q = new HashMap<>();
        q.put("access_token", app.getToken());
        q.put("carId", "201");
        q.put("takeTime", date + " 10:00:00");
        q.put("retTime", date + " 12:00:00");
        q.put("profile", "一般公务");
        q.put("type", "" + type);
        // Type 0 goes to submitPersonalOrder; any other type goes to submitUnitOrder.
        Object data = (type == 0 ? OrderApiProvider.getInstance().submitPersonalOrder(q) : OrderApiProvider.getInstance().submitUnitOrder(q))
                .toBlocking().first().getData().get("id");
        // The id is parsed from its string form, so a number or a numeric string both work.
        // Anything else throws NumberFormatException.
        return Long.parseLong(data.toString());
    }

    /**
     * Clicks the view with that id in the most recently created dialog. If no dialog exists, this
     * throws a NullPointerException.
     */
    static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void orderTabListsCompanyOrdersAndCancelsAnApprovalRequest() {
        signIn("lisi");
        // Opens the main screen on tab index 2 and expects three of the member's orders there.
        MainActivity main = start(MainActivity.class, MainActivity.newIntentForTab(2));
        waitForRows(main, 3);
        // a row that showed an order's car picture, recycled for an order without one
        View row = list(main).getAdapter().getView(0, null, list(main));
        ImageView picture = row.findViewById(R.id.order_carimg);
        picture.setImageBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        list(main).getAdapter().getView(1, row, list(main));
        // The placeholder resource must replace the bitmap left behind by the first row's order.
        assertEquals(R.mipmap.icon_car_temp, shadowOf(picture.getDrawable()).getCreatedFromResId());
        clickRow(main, 0);
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(OrderBussinessDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderBussinessDetailActivity detail = start(OrderBussinessDetailActivity.class, next);
        String shown = describe(detail.getWindow().getDecorView());
        // The whole visible text is the failure message. The detail must show order id 5003, the
        // waiting-for-approval state and the car's plate.
        assertTrue(shown, shown.contains("5003") && shown.contains("等待审批") && shown.contains("浙A·E2202"));
        click(detail, R.id.btn_cancel_approval);
        dialogClick(R.id.btn_agree);
        waitForToast("取消成功");
        // Cancelling the approval request sets state 4 on request 1003.
        assertEquals(4, server.order(1003).get("state").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
        shadowOf(main).receiveResult(next, Activity.RESULT_OK, null);
        // After the reload, the first row reads as voided.
        waitFor(() -> describe(list(main).getAdapter().getView(0, null, list(main))).contains("已作废"));
    }

    @Test
    public void orderListActivityOpensDetailRefreshesOnOkAndGoesBack() {
        signIn("lisi");
        // Books eight company orders on days 2 to 9, each from 10:00 to 12:00, so no two of them
        // fall on the same day.
        for (int i = 0; i < 8; i++) {
            book(1, 2 + i);
        }
        OrderListActivity orders = openFromMain(OrderListActivity.class, 3, R.id.homeOrder, "102");
        // The company tab's first page shows ten rows.
        waitForRows(orders, 10);
        click(orders, R.id.btn_personal);
        // The personal tab is empty, since this member has booked only company orders here.
        waitForRows(orders, 0);
        click(orders, R.id.btn_unit);
        waitForRows(orders, 10);
        // Pulling from the end loads the next page and adds the eleventh row.
        orders.<PullToRefreshListView>findViewById(R.id.base_pull_refresh_list).pullFromEnd();
        waitForRows(orders, 11);
        clickRow(orders, 0);
        ShadowActivity.IntentForResult forResult = shadowOf(orders).getNextStartedActivityForResult();
        assertEquals(OrderBussinessDetailActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // Books one more order before the refresh, so the server holds twelve. A reload from the
        // first page still shows ten.
        book(1, 1);
        // a refresh starts again from the first page, so no row of the second page is added twice
        shadowOf(orders).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        waitForRows(orders, 10);
        click(orders, R.id.left_btn);
        assertTrue(orders.isFinishing());
    }

    @Test
    public void orderScreensKeepTheirOrderAndTabsWhenRecreated() {
        signIn("lisi");
        OrderBussinessDetailActivity detail = Robolectric.buildActivity(OrderBussinessDetailActivity.class,
                OrderBussinessDetailActivity.createIntent(order(1003))).setup().recreate().get();
        // After recreation the detail still shows order id 5003, restored from saved state.
        assertTrue(shown(detail), shown(detail).contains("5003"));
        OrderBussinessContinueActivity renew = Robolectric.buildActivity(OrderBussinessContinueActivity.class,
                OrderBussinessContinueActivity.newIntent(order(1003))).setup().recreate().get();
        assertEquals("5003", text(renew, R.id.carId));
        ActivityController<OrderListActivity> orders = Robolectric.buildActivity(OrderListActivity.class, OrderListActivity.newIntent()).setup();
        ((RadioButton) orders.get().findViewById(R.id.tab_order_cab)).toggle();
        idle();
        // each tab's list once, not a new one over the restored one
        assertEquals(2, ((ViewGroup) orders.recreate().get().findViewById(R.id.tab_content)).getChildCount());
    }

    /** The manager's decision on an order, through the app's own api. */
    void audit(long id, String decision) {
        // Decision "2" is the agreeing one; the server then records state 2.
        AuditApiProvider.getInstance().submitAudit(server.issueToken("zhangsan"), "" + id, decision).toBlocking().first();
    }

    @Test
    public void approvedCompanyOrderOffersCarControlAndRouteAndIsCancelledById() {
        signIn("lisi");
        // Loads the member's profile and stores it in the app before the detail opens.
        app.saveMemberInfo(MemberApiProvider.getInstance().getMemberInfo(app.getToken()).toBlocking().first().getData().get("map"));
        audit(1003, "2");
        OrderBussinessDetailActivity detail = start(OrderBussinessDetailActivity.class, OrderBussinessDetailActivity.createIntent(order(1003)));
        String shown = describe(detail.getWindow().getDecorView());
        // An approved company order reads as booked, offers car control and shows its stated
        // purpose.
        assertTrue(shown, shown.contains("已预定") && shown.contains("开关门") && shown.contains("一般公务"));
        click(detail, R.id.right_btn);
        assertEquals(OperateActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(detail, R.id.order_carOutlets);
        Intent route = nextStarted();
        assertEquals(RouteMapEntryActivity.class.getName(), route.getComponent().getClassName());
        click(detail, R.id.btn_cancel);
        dialogClick(R.id.btn_agree);
        waitForToast("取消订单成功");
        // A cancel confirmed in the dialog leaves orderStatus 3, and the detail reports RESULT_OK.
        assertEquals(3, server.order(1003).get("orderStatus").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void personalOrderIsCancelledWithItsOrderId() {
        signIn("lisi");
        // A personal booking for tomorrow reads as booked without any audit.
        long id = book(0, 1);
        OrderBussinessDetailActivity detail = start(OrderBussinessDetailActivity.class, OrderBussinessDetailActivity.createIntent(order(id)));
        assertTrue(describe(detail.getWindow().getDecorView()).contains("已预定"));
        click(detail, R.id.btn_cancel);
        dialogClick(R.id.btn_agree);
        waitForToast("取消订单成功");
        assertEquals(3, server.order(id).get("orderStatus").getAsInt());
    }

    @Test
    public void anOrderWithoutOrderIdIsParcelledAndReadBack() {
        UnitOrderBean order = new UnitOrderBean();
        order.setId(1003);
        Parcel parcel = Parcel.obtain();
        order.writeToParcel(parcel, 0);
        // Rewinds the parcel before reading. Without this, createFromParcel would start after the
        // written data.
        parcel.setDataPosition(0);
        UnitOrderBean back = UnitOrderBean.CREATOR.createFromParcel(parcel);
        assertEquals(1003, back.getId());
        // A missing orderId must come back as null, not as 0.
        assertNull(back.getOrderId());
    }

    @Test
    public void renewPresetSendsTheNewEndAndReturnsTheOrder() {
        signIn("lisi");
        long id = book(0, 1);
        UnitOrderBean order = order(id);
        long finish = order.getFinishTime();
        OrderBussinessDetailActivity detail = start(OrderBussinessDetailActivity.class, OrderBussinessDetailActivity.createIntent(order));
        click(detail, R.id.btn_continue);
        Intent next = shadowOf(detail).getNextStartedActivityForResult().intent;
        OrderBussinessContinueActivity renew = start(OrderBussinessContinueActivity.class, next);
        // The two-hour preset adds 2 × 3,600,000 = 7,200,000 ms to the finish time.
        click(renew, R.id.radio_2h);
        click(renew, R.id.btn_continue);
        waitForToast("订单续订成功");
        assertEquals(finish + 2 * 3600_000L, server.order(id).get("finishTime").getAsLong());
        // The bean returned to the caller carries the same new finish time.
        UnitOrderBean back = shadowOf(renew).getResultIntent().getParcelableExtra("unitOrderBean");
        assertEquals(finish + 2 * 3600_000L, back.getFinishTime());
    }

    @Test
    public void renewOfACompanyOrderRollsBackAnEarlierDayAndTheServerRefusesAnEndBeforeTheCurrent() {
        signIn("lisi");
        long id = book(1, 1);
        audit(id, "2");
        long finish = order(id).getFinishTime();
        OrderBussinessContinueActivity renew = start(OrderBussinessContinueActivity.class, OrderBussinessContinueActivity.newIntent(order(id)));
        // Keeps the end time proposed on open, to compare with after the earlier-day edit.
        String proposed = ((TextView) renew.findViewById(R.id.finishTime)).getText().toString();
        click(renew, R.id.finishTime);
        // Moves the date wheel back one step. After confirming, the screen shows the proposed end
        // again instead of the earlier day.
        drag(R.id.app_date, -1);
        dialogClick(R.id.btn_dialog_sure);
        idle();
        assertEquals(proposed, ((TextView) renew.findViewById(R.id.finishTime)).getText().toString());
        click(renew, R.id.finishTime);
        // Moves the hour wheel back three steps. The screen accepts this locally; the server
        // refuses the request and the finish time stays unchanged.
        drag(R.id.app_hour, -3);
        dialogClick(R.id.btn_dialog_sure);
        idle();
        click(renew, R.id.btn_continue);
        waitForToast("新的还车时间必须晚于原还车时间");
        assertEquals(finish, server.order(id).get("finishTime").getAsLong());
        // The one-hour preset then succeeds, giving finish + 3,600,000.
        click(renew, R.id.radio_1h);
        click(renew, R.id.btn_continue);
        waitForToast("订单续订成功");
        assertEquals(finish + 3600_000L, server.order(id).get("finishTime").getAsLong());
    }
}

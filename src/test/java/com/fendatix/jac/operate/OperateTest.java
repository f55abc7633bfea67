/*
 * Drives the vehicle-operation screens under Robolectric against the test server. A member with
 * one current order sees that car on the operate tab, several current orders become a list, and no
 * current order shows an empty layout. Each test first sets up the server through the app's own
 * API providers, for example by approving the seeded request or booking a second order. It then
 * signs in, opens the tab through operateTab, and clicks views while polling with waitFor and
 * waitForToast. Outcomes are checked on screen and on the server's records: the command codes
 * received per order, in order, and each order's status and finish time.
 */
package com.fendatix.jac.operate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.fendatix.dk.api.AuditApiProvider;
import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.bussiness.BussinessListActivity;
import com.fendatix.dk.ui.common.RouteMapEntryActivity;
import com.fendatix.dk.ui.home.OrderBussinessContinueActivity;
import com.fendatix.dk.ui.opreate.OperateActivity;
import com.fendatix.dk.ui.opreate.OperateAddressNavgateActivity;
import com.fendatix.dk.ui.opreate.OperateOrderListActivity;
import com.fendatix.jac.AppTestBase;
import com.fendatix.jac.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class OperateTest extends AppTestBase {

    /** Order 1003 (car 浙A·E2202) approved: lisi's one current order. */
    private void approve1003() {
        // Submits decision "2" for request 1003 with a token issued to the manager account, which
        // makes the member's order current. toBlocking().first() waits for the reply, so a screen
        // opened afterwards already sees the approved order.
        AuditApiProvider.getInstance().submitAudit(server.issueToken("zhangsan"), "1003", "2").toBlocking().first();
    }

    /** A second current order for lisi: car 201 booked for tomorrow. */
    private void bookPersonalOrder() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Starts three days ahead of now: 3 × 24 × 3,600,000 = 259,200,000 ms. The return time is
        // two hours (7,200,000 ms) after that.
        long start = System.currentTimeMillis() + 3 * 24 * 3600_000L;
        Map<String, String> q = new HashMap<>();
        // The token is issued for the member directly, so the booking belongs to that member
        // whoever is signed in at the time.
        q.put("access_token", server.issueToken("lisi"));
        q.put("carId", "201");
        q.put("takeTime", f.format(start));
        q.put("retTime", f.format(start + 7200_000L));
        q.put("profile", "一般公务");
        // Type "0" goes with submitPersonalOrder, a personal booking that becomes current without
        // any audit step.
        q.put("type", "0");
        OrderApiProvider.getInstance().submitPersonalOrder(q).toBlocking().first();
    }

    private MainActivity operateTab() {
        signIn("lisi");
        MainActivity main = start(MainActivity.class, MainActivity.newIntent());
        // Switches tabs only once the app holds the signed-in member's profile.
        waitFor(() -> app.getMemberInfo() != null);
        click(main, R.id.tab_main_operate);
        return main;
    }

    private boolean loading() {
        // The latest dialog stands for the loading indicator. A null dialog or a hidden one both
        // count as not loading.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    @Test
    public void oneCurrentOrderShowsItsCarAndSendsOpenLockWhistle() {
        approve1003();
        MainActivity main = operateTab();
        // The car number view can exist before it is filled, so the wait needs both the view and
        // non-empty text.
        waitFor(() -> main.findViewById(R.id.tv_car_no) != null && text(main, R.id.tv_car_no).length() > 0);
        assertEquals("浙A·E2202", text(main, R.id.tv_car_no));
        assertEquals("比亚迪e6", text(main, R.id.carType));
        // The range is split over three digit views, so 210 reads as "2", "1" and "0" and is
        // joined back for the comparison.
        assertEquals("210", text(main, R.id.tv_endurance1) + text(main, R.id.tv_endurance2) + text(main, R.id.tv_endurance3));
        // The digits must be drawn with a typeface other than the default.
        assertTrue(((TextView) main.findViewById(R.id.tv_endurance1)).getTypeface() != Typeface.DEFAULT);

        click(main, R.id.btn_operate_open);
        waitForToast("开门指令已发送");
        click(main, R.id.btn_operate_lock);
        waitForToast("锁门指令已发送");
        click(main, R.id.btn_operate_whistle);
        waitForToast("鸣笛指令已发送");
        // These are the command codes the server recorded for order 5003, in click order: open 1,
        // lock 2, whistle 3. The car is addressed by this order id, not by the request id 1003
        // used for the approval.
        assertEquals(List.of(1, 2, 3), server.commands(5003));
        // After all three commands have answered, no loading dialog may be left showing.
        assertFalse(loading());
    }

    @Test
    public void returningTheCarAsksFirstThenEndsTheOrderAndRefusesFurtherCommands() {
        approve1003();
        MainActivity main = operateTab();
        waitFor(() -> main.findViewById(R.id.btn_return) != null);
        click(main, R.id.btn_return);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Declining closes the prompt without any command reaching the server.
        confirm.findViewById(R.id.btn_disagree).performClick();
        assertTrue(server.commands(5003).isEmpty());
        click(main, R.id.btn_return);
        // Reuses the dialog captured on the first click, so the screen is expected to show the
        // same prompt instance again.
        confirm.findViewById(R.id.btn_agree).performClick();
        waitForToast("还车成功");
        // Only the return command 4 is recorded, and the server then marks the order with status
        // 2.
        assertEquals(List.of(4), server.commands(5003));
        assertEquals(2, server.order(5003).get("orderStatus").getAsInt());

        // Once the order has ended, the screen refuses the command itself: it shows a toast and
        // leaves no loading dialog.
        click(main, R.id.btn_operate_open);
        waitForToast("订单已结束，无法控制车辆");
        assertFalse(loading());
    }

    @Test
    public void findTheCarOpensTheMapAtItsPosition() {
        approve1003();
        MainActivity main = operateTab();
        waitFor(() -> main.findViewById(R.id.btn_operate_search) != null);
        click(main, R.id.btn_operate_search);
        Intent map = waitForStarted();
        assertEquals(RouteMapEntryActivity.class.getName(), map.getComponent().getClassName());
        // The car's position and plate travel as the "to" PoiItem, next to a "city" extra.
        // Coordinates are compared within 1e-9.
        PoiItem car = map.getParcelableExtra("to");
        assertEquals(30.2455, car.getLatLonPoint().getLatitude(), 1e-9);
        assertEquals(120.2115, car.getLatLonPoint().getLongitude(), 1e-9);
        assertEquals("浙A·E2202", car.getTitle());
        assertEquals("杭州", map.getStringExtra("city"));
    }

    @Test
    public void renewingRedrawsWithTheReturnedOrder() {
        approve1003();
        MainActivity main = operateTab();
        waitFor(() -> main.findViewById(R.id.btn_continue) != null);
        // Reads the original finish time from the server before renewing, so the one-hour increase
        // can be checked as finish + 3,600,000.
        long finish = server.order(1003).get("finishTime").getAsLong();
        click(main, R.id.btn_continue);
        Intent renew = nextStarted();
        assertEquals(OrderBussinessContinueActivity.class.getName(), renew.getComponent().getClassName());
        OrderBussinessContinueActivity screen = start(OrderBussinessContinueActivity.class, renew);
        // Confirms without picking a duration, which the server records as one hour more.
        click(screen, R.id.btn_continue);
        waitFor(screen::isFinishing);
        assertEquals(finish + 3600_000L, server.order(1003).get("finishTime").getAsLong());

        Intent back = shadowOf(screen).getResultIntent();
        UnitOrderBean renewed = back.getParcelableExtra("unitOrderBean");
        // Changes the endurance on the returned bean so the redraw is visible: "95" appears
        // zero-padded as "0", "9" and "5".
        renewed.setEndurance("95");
        shadowOf(main).receiveResult(renew, Activity.RESULT_OK, back);
        assertEquals("095", text(main, R.id.tv_endurance1) + text(main, R.id.tv_endurance2) + text(main, R.id.tv_endurance3));
    }

    @Test
    public void severalOrdersAreListedAndOneOpensTheOperateScreen() {
        approve1003();
        bookPersonalOrder();
        MainActivity main = operateTab();
        waitFor(() -> main.findViewById(R.id.base_pull_refresh_list) != null);
        ListView list = list(main);
        // Two current orders, the approved one and the personal booking, turn the tab into a list.
        assertEquals(2, list.getAdapter().getCount());
        // a row that showed an order's car picture, recycled for an order without one
        View row = list.getAdapter().getView(0, null, list);
        ImageView picture = row.findViewById(R.id.order_carimg);
        // A one-pixel bitmap stands for a loaded car picture.
        picture.setImageBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        list.getAdapter().getView(1, row, list);
        // Comparing the drawable's source resource proves that the placeholder replaced the stale
        // bitmap.
        assertEquals(R.mipmap.icon_car_temp, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // Position 1 is the second row; no row view is passed.
        list.performItemClick(null, 1, 0);
        Intent intent = nextStarted();
        UnitOrderBean order = intent.getParcelableExtra("unitOrderBean");

        // a rotation rebuilds the screen from its saved state
        OperateActivity screen = Robolectric.buildActivity(OperateActivity.class, intent).setup().recreate().get();
        // The rebuilt screen must still show the car of the order passed in the intent.
        assertEquals(order.getCarno(), text(screen, R.id.tv_car_no));
        click(screen, R.id.btn_operate_whistle);
        waitForToast("鸣笛指令已发送");
        click(screen, R.id.btn_return);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        waitForToast("还车成功");
        // Both commands are recorded under the order's own id, in click order: whistle 3, then
        // return 4.
        assertEquals(List.of(3, 4), server.commands(order.getOrderId()));
        click(screen, R.id.btn_back);
        // Back after a return reports RESULT_OK. Handing that result to the main screen reloads
        // its list, which drops the ended order and leaves one row.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void noCurrentOrderShowsTheEmptyLayoutWhichOpensTheCarList() {
        MainActivity main = operateTab();
        // With no approved order, the empty layout must actually be visible, not only present in
        // the view tree.
        waitFor(() -> main.findViewById(R.id.empty_layout) != null && main.findViewById(R.id.empty_layout).isShown());
        assertEquals(app.getString(R.string.list_empty_operate), text(main, R.id.empty_text));
        click(main, R.id.empty_layout);
        Intent cars = nextStarted();
        assertEquals(BussinessListActivity.class.getName(), cars.getComponent().getClassName());
        // The car list must be opened with type 1. The default 0 given to getIntExtra would expose
        // a missing extra.
        assertEquals(1, cars.getIntExtra("type", 0));
    }

    @Test
    public void operateOrderListScreenListsTheCurrentOrders() {
        approve1003();
        bookPersonalOrder();
        signIn("lisi");
        OperateOrderListActivity screen = start(OperateOrderListActivity.class, OperateOrderListActivity.getStartIntent());
        idleFor(600);
        ListView list = list(screen);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The row order is not fixed, so either row may hold the personal booking's car.
        assertTrue(describe(list.getAdapter().getView(0, null, list)).contains("浙A·D1201")
                || describe(list.getAdapter().getView(1, null, list)).contains("浙A·D1201"));
    }

    @Test
    public void navigationScreenLoadsItsPage() {
        OperateAddressNavgateActivity screen = start(OperateAddressNavgateActivity.class, OperateAddressNavgateActivity.getStartIntent());
        assertEquals("寻车导航", describe(screen.findViewById(R.id.view_title)));
        String url = shadowOf((android.webkit.WebView) screen.findViewById(R.id.address_navgate_wb)).getLastLoadedUrl();
        // The URL is the failure message. Only the scheme, host, path and dest parameter name are
        // checked.
        assertTrue(url, url.startsWith("http://m.amap.com/navi/?dest="));
    }
}

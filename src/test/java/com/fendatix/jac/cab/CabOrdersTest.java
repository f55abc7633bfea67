/*
 * Tests the cab tab of the order list and the four order screens, using orders created through the
 * app's own API rather than the booking UI. book creates an order, setCabStatus moves it to a
 * status on the server, and bean reads it back by scanning the first list page. Reloads of the
 * list come from sending the app's order broadcast or from returning a result. settle gives
 * replies still on request threads time to land before the next status change.
 */
package com.fendatix.jac.cab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.amap.api.maps.MapView;
import com.fendatix.dk.api.AuditApiProvider;
import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.bean.SpecialsOrderBean;
import com.fendatix.dk.fragment.CabOrderListFragment;
import com.fendatix.dk.ui.home.OrderCabCancelApprovalActivity;
import com.fendatix.dk.ui.home.OrderCabCancelBeforeApprovalActivity;
import com.fendatix.dk.ui.home.OrderCabDetailActivity;
import com.fendatix.dk.ui.home.OrderCabOnwayActivity;
import com.fendatix.dk.ui.home.OrderListActivity;
import com.fendatix.jac.AppTestBase;
import com.fendatix.jac.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Cab orders: the cab tab of the order lists and the four screens it opens by status (issue 16). */
public class CabOrdersTest extends AppTestBase {

    /** Books a cab order through the app's own API call, as the booking screen sends it. */
    private long book(String to) {
        // Key-value pairs flattened into one array and read two at a time, so its length must be
        // even or kv[i + 1] overruns.
        String[] kv = {"startTime", "2030-01-02 09:30:00", "finishTime", "2030-01-02 09:30:00", "fromLatitude", "30.2906",
                "fromLongitude", "120.2127", "toLatitude", "30.2447", "toLongitude", "120.1503", "fromAddr", "杭州东站",
                "toAddr", to, "profile", "机要任务", "city", "杭州", "type", "1", "message", "", "carLevel", "1"};
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        // The token comes from the member signed in before the call.
        p.put("access_token", app.getToken());
        // The new order's id is read from the reply's data under specialId.
        return Long.parseLong(OrderApiProvider.getInstance().thirdPartyOrder(p).toBlocking().first().getData().get("specialId").toString());
    }

    /** lisi's new cab order, moved to a status. */
    private long order(int status) {
        signIn("lisi");
        long id = book("西湖");
        // The status is set straight on the server, skipping the approval flow.
        server.setCabStatus(id, status);
        return id;
    }

    /** The order as the cab list reads it. */
    private SpecialsOrderBean bean(long id) {
        // Only page 0 is searched, so an order not on it fails with the no order error.
        for (SpecialsOrderBean b : OrderApiProvider.getInstance().getSpecials(app.getToken(), "0").toBlocking().first().getData().getList()) {
            if (b.getSpecialId() == id) {
                return b;
            }
        }
        throw new AssertionError("no order " + id);
    }

    private void agree() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
    }

    /** Lets a reload still on its way land (the list's receiver is registered twice, so each broadcast reloads twice). */
    private void settle() {
        try {
            // Real time, not looper time: replies arrive on request threads, and idle then runs
            // what they posted.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** The cab tab of the order list screen, selected. */
    private CabOrderListFragment cabTab(OrderListActivity orders) {
        ((RadioButton) orders.findViewById(R.id.tab_order_cab)).toggle();
        idle();
        // The tab's fragment is found by type among those the activity's fragment manager holds.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof CabOrderListFragment) {
                return (CabOrderListFragment) f;
            }
        }
        throw new AssertionError("no cab tab");
    }

    @Test
    public void cabListLoadsTenOrdersAPageAndSaysWhenThereAreNoMore() {
        signIn("lisi");
        // Eleven orders are one more than a page, and their distinct destinations let the pages be
        // checked for duplicates.
        for (int i = 0; i < 11; i++) {
            book("西湖" + i);
        }
        CabOrderListFragment cabs = cabTab(openFromMain(OrderListActivity.class, 3, R.id.homeOrder, "102"));
        // The adapter may not exist before the first reply, hence the null check.
        waitFor(() -> cabs.adapter != null && cabs.adapter.getCount() == 10);
        // Pulling from the end loads page two, which adds the eleventh order.
        cabs.getPullRefreshList().pullFromEnd();
        waitFor(() -> cabs.adapter.getCount() == 11);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            shown.add(((SpecialsOrderBean) cabs.adapter.getItem(i)).getToAddr());
        }
        assertEquals(11, shown.size());
        // A third pull finds nothing more, so the no-more toast shows and the count stays at 11.
        cabs.getPullRefreshList().pullFromEnd();
        idleFor(2000);
        assertEquals(app.getString(R.string.app_noMore), lastToast());
        assertEquals(11, cabs.adapter.getCount());
    }

    @Test
    public void cabListOpensEachStatusAndReloadsOnBroadcastAndOnReturn() {
        long id = order(0);
        OrderListActivity orders = openFromMain(OrderListActivity.class, 3, R.id.homeOrder, "102");
        ListView list = cabTab(orders).getPullRefreshList().getRefreshableView();
        waitFor(() -> shown(orders).contains("待审批\n杭州东站\n西湖"));
        // The screen opened for each status from 0 to 4; statuses 1 and 2 open the same screen.
        Class<?>[] screens = {OrderCabCancelBeforeApprovalActivity.class, OrderCabCancelApprovalActivity.class,
                OrderCabCancelApprovalActivity.class, OrderCabOnwayActivity.class, OrderCabDetailActivity.class};
        for (int status = 0; status <= 4; status++) {
            if (status > 0) {
                // Settling first keeps a reload from the previous round from overwriting the list
                // after the new status is set.
                settle();
                server.setCabStatus(id, status);
                // An empty JSON payload is enough to make the list reload.
                app.sendBroadcast(new Intent("jianghuai.specialsorder").putExtra("order_extra", "{}"));
            }
            String text = new String[]{"待审批", "已审批", "待接单", "已接单", "已完成"}[status];
            waitFor(() -> {
                // Moving the clock a little each round lets delayed posts run as well.
                idleFor(20);
                return shown(orders).contains(text + "\n杭州东站");
            });
            list.performItemClick(null, 0, 0);
            Intent opened = nextStarted();
            assertEquals(screens[status].getName(), opened.getComponent().getClassName());
            assertEquals(id, ((SpecialsOrderBean) opened.getParcelableExtra("specialsOrderBean")).getSpecialId());
            if (status == 4) {
                settle();
                // Returning RESULT_OK from the detail screen reloads the list, which then shows
                // status 5 as cancelled.
                server.setCabStatus(id, 5);
                shadowOf(orders).receiveResult(opened, Activity.RESULT_OK, null);
                waitFor(() -> shown(orders).contains("已取消\n杭州东站"));
            }
        }
    }

    @Test
    public void waitingForApprovalShowsTheOrderAndCancels() {
        long id = order(0);
        OrderCabCancelBeforeApprovalActivity a = start(OrderCabCancelBeforeApprovalActivity.class,
                OrderCabCancelBeforeApprovalActivity.newIntent(bean(id)));
        assertTrue(shown(a), shown(a).contains("2030-01-02 09:30\n出发地点\n杭州东站\n目的地\n西湖\n车型\n专车快线"));
        click(a, R.id.btn_submit);
        agree();
        waitForToast("取消成功！");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Cancelling sets the order's server status to 5.
        assertEquals(5, server.order(id).get("status").getAsInt());
    }

    @Test
    public void waitingForPickupMovesOnWhenTheDriverTakesTheOrderAndCancels() {
        signIn("lisi");
        long id = book("西湖");
        // the manager's approval dispatches the order, which gets its driver
        AuditApiProvider.getInstance().submitAudit(server.issueToken("zhangsan"), "" + (id + 1), "2").toBlocking().first();
        OrderCabCancelApprovalActivity a = start(OrderCabCancelApprovalActivity.class, OrderCabCancelApprovalActivity.newIntent(bean(id)));
        assertTrue(shown(a), shown(a).contains("2030-01-02 09:30\n杭州东站\n西湖"));
        // A broadcast about another order, id + 100, must start no screen; the one for this order
        // then moves on to the on-the-way screen.
        app.sendBroadcast(new Intent("jianghuai.specialsorder").putExtra("order_extra", "{\"specialId\":" + (id + 100) + ",\"status\":3}"));
        idle();
        assertEquals(null, nextStarted());
        app.sendBroadcast(new Intent("jianghuai.specialsorder").putExtra("order_extra", "{\"specialId\":" + id + ",\"status\":3}"));
        idle();
        Intent onway = nextStarted();
        assertEquals(OrderCabOnwayActivity.class.getName(), onway.getComponent().getClassName());
        String driver = shown(start(OrderCabOnwayActivity.class, onway));
        // The plate ends with the order id modulo 1000, so id 1042 gives T842.
        assertTrue(driver, driver.contains("陈师傅  ·  \n浙A·T8" + id % 1000 + "\n黑色"));
        a.findViewById(R.id.right_btn).performClick();
        agree();
        waitForToast("取消行程成功");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(5, server.order(id).get("status").getAsInt());
    }

    @Test
    public void onTheWayShowsDriverAndCarOnTheMapCallsAndCancels() {
        long id = order(3);
        OrderCabOnwayActivity a = start(OrderCabOnwayActivity.class, OrderCabOnwayActivity.newIntent(bean(id)));
        assertTrue(shown(a), shown(a).startsWith("行程中\n行程取消\n陈师傅  ·  \n浙A·T8" + id % 1000 + "\n黑色\n专车快线"));
        MapView map = a.findViewById(R.id.map);
        // The car marker appears asynchronously, and its latitude is checked next.
        waitFor(() -> map.getMap().getMarkers().size() == 1);
        assertEquals(30.2946, map.getMap().getMarkers().get(0).getPosition().latitude, 1e-6);
        click(a, R.id.cab_driverPhone);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getDataString());
        a.findViewById(R.id.right_btn).performClick();
        agree();
        waitForToast("取消行程成功");
        assertEquals(5, server.order(id).get("status").getAsInt());
    }

    @Test
    public void onTheWayFitsTheCarWhenItComesBeforeTheFirstLocationFix() {
        long id = order(3);
        // paused at once, so no fix arrives before the car's position
        OrderCabOnwayActivity a = Robolectric.buildActivity(OrderCabOnwayActivity.class,
                OrderCabOnwayActivity.newIntent(bean(id))).create().start().resume().pause().get();
        MapView map = a.findViewById(R.id.map);
        waitFor(() -> map.getMap().getMarkers().size() == 1);
        // The camera target equals the car's latitude, so the map was fitted to the car with no
        // location fix.
        assertEquals(30.2946, map.getMap().getCameraPosition().target.latitude, 1e-6);
    }

    @Test
    public void cabOrderScreensShowTheSameOrderWhenRecreated() {
        SpecialsOrderBean order = bean(order(4));
        // Each screen gets the same order under specialsOrderBean and must show the same text
        // after recreate, with the type name labelling a failure.
        for (Class<? extends Activity> type : List.of(OrderCabCancelBeforeApprovalActivity.class,
                OrderCabCancelApprovalActivity.class, OrderCabOnwayActivity.class, OrderCabDetailActivity.class)) {
            ActivityController<? extends Activity> screen =
                    Robolectric.buildActivity(type, new Intent(app, type).putExtra("specialsOrderBean", order)).setup();
            String before = shown(screen.get());
            assertEquals(type.getName(), before, shown(screen.recreate().get()));
        }
    }

    @Test
    public void finishedTripIsRatedOnceThenShownReadOnly() {
        long id = order(4);
        OrderCabDetailActivity a = start(OrderCabDetailActivity.class, OrderCabDetailActivity.newIntent(bean(id)));
        assertTrue(shown(a), shown(a).contains("杭州东站\n目的地\n西湖\n出发时间\n01月02日 09:30\n到达时间\n"));
        assertTrue(shown(a), shown(a).contains("\n费用\n39.55元\n用时\n24分钟\n里程\n8公里\n[请输入您的评价]\n提交"));
        // Submitting checks the rating first and then the comment, each refused with its own
        // toast.
        click(a, R.id.btn_submit);
        assertEquals("请评分", lastToast());
        ((RatingBar) a.findViewById(R.id.order_score)).setRating(4);
        click(a, R.id.btn_submit);
        assertEquals("请填写评论", lastToast());
        setText(a, R.id.order_assess_update, "准时");
        click(a, R.id.btn_submit);
        waitForToast("提交评价成功");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The score reaches the server as it was set on the bar.
        assertEquals(4, server.order(id).get("score").getAsInt());
        OrderCabDetailActivity rated = start(OrderCabDetailActivity.class, OrderCabDetailActivity.newIntent(bean(id)));
        // Opened again after rating, the bar is indicator only and the comment ends the screen's
        // text.
        assertTrue(((RatingBar) rated.findViewById(R.id.order_score)).isIndicator());
        assertTrue(shown(rated), shown(rated).endsWith("8公里\n准时"));
    }
}

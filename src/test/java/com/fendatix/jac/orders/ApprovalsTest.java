/*
 * Covers the approval flow on the server's seeded request 1003: the manager's pending list, the
 * detail screen that agrees or declines, and the member's order detail afterwards. Each screen is
 * started by hand from the intent the previous one fired, and results go back through
 * receiveResult, so the for-result round trip runs step by step. The server's state field is
 * checked after each step: 2 after agreeing, 3 after declining and 4 once the member has
 * cancelled.
 */
package com.fendatix.jac.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.home.ApprovalDetailActivity;
import com.fendatix.dk.ui.home.ApprovalListActivity;
import com.fendatix.dk.ui.home.OrderBussinessDetailActivity;
import com.fendatix.jac.AppTestBase;
import com.fendatix.jac.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class ApprovalsTest extends AppTestBase {

    /**
     * Lets 600 ms of scheduler time pass, then polls until the adapter exists and holds exactly
     * the expected number of rows. An adapter that is not yet set counts as not ready.
     */
    private void waitForRows(Activity activity, int rows) {
        idleFor(600);
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getCount() == rows);
    }

    /** The manager decides the only pending order from the list; the list reloads on OK. */
    private ApprovalDetailActivity decide(int button) {
        signIn("zhangsan");
        ApprovalListActivity approvals = start(ApprovalListActivity.class, ApprovalListActivity.newIntent());
        waitForRows(approvals, 1);
        // The shown text is the failure message, so a mismatch prints what the list actually held.
        assertTrue(shown(approvals), shown(approvals).contains("李四"));
        list(approvals).performItemClick(list(approvals).getChildAt(0), 0, 0);
        idle();
        // The row opens the detail for a result, so the test reads that request rather than a
        // plain start.
        ShadowActivity.IntentForResult next = shadowOf(approvals).getNextStartedActivityForResult();
        assertEquals(ApprovalDetailActivity.class.getName(), next.intent.getComponent().getClassName());
        ApprovalDetailActivity detail = start(ApprovalDetailActivity.class, next.intent);
        waitFor(() -> shown(detail).contains("浙A·E2202"));
        click(detail, button);
        waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // RESULT_OK with no data is enough to make the list reload. The only pending request has
        // now been decided, so the list drops to zero rows.
        shadowOf(approvals).receiveResult(next.intent, Activity.RESULT_OK, null);
        waitForRows(approvals, 0);
        return detail;
    }

    /** What the member sees in his own order detail. */
    private String ownerSees(long id) {
        signIn("lisi");
        // Loads the order through the API with the member's token, then opens the member's detail
        // with it and returns the text that detail shows.
        UnitOrderBean order = OrderApiProvider.getInstance().getOrderById(app.getToken(), "" + id).toBlocking().first().getData().get("map");
        return shown(start(OrderBussinessDetailActivity.class, OrderBussinessDetailActivity.createIntent(order)));
    }

    @Test
    public void managerAgreesAndTheMemberSeesHisOrderBooked() {
        decide(R.id.btn_agree);
        assertEquals("同意，提交成功！", lastToast());
        assertEquals(2, server.order(1003).get("state").getAsInt());
        assertTrue(ownerSees(1003).contains("已预定"));
    }

    @Test
    public void managerDisagreesAndTheMemberSeesItRejected() {
        decide(R.id.btn_disagree);
        assertEquals("不同意，提交成功！", lastToast());
        assertEquals(3, server.order(1003).get("state").getAsInt());
        assertTrue(ownerSees(1003).contains("审批未通过"));
    }

    @Test
    public void decidedTabsListPassedAndRejectedOrders() {
        signIn("zhangsan");
        ApprovalListActivity approvals = start(ApprovalListActivity.class, ApprovalListActivity.newIntent());
        waitForRows(approvals, 1);
        // Each decided tab is recognised by text from one of the seeded decided orders.
        click(approvals, R.id.tab_approval_passed);
        waitFor(() -> shown(approvals).contains("用车4小时"));
        click(approvals, R.id.tab_approval_unpassed);
        waitFor(() -> shown(approvals).contains("紧急公务"));
    }

    @Test
    public void voidedOrderFromAPushShowsTheDialogAndGoesToTheMainScreen() {
        signIn("lisi");
        // The member cancels first, so the manager then opens a request that is no longer pending.
        OrderApiProvider.getInstance().cancelUnitOrderSubmit(app.getToken(), "1003").toBlocking().first();
        signIn("zhangsan");
        UnitOrderBean pushed = new UnitOrderBean();
        pushed.setId(1003L);
        // Only the request id is set and orderId is 0, as the pushed case supplies.
        pushed.setOrderId(0L);
        ApprovalDetailActivity detail = start(ApprovalDetailActivity.class, ApprovalDetailActivity.createIntent(pushed, false));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该订单已被用户取消，无需审批！"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Confirming leads to the main screen at tab index 3. The -1 default would expose a
        // missing extra.
        assertEquals(3, main.getIntExtra("tabIndex", -1));
        // The state stays 4, the cancelled value, so the dialog itself sends no decision.
        assertEquals(4, server.order(1003).get("state").getAsInt());
    }

    @Test
    public void recreatedDetailKeepsItsOrderAndWhereBackLeads() {
        signIn("zhangsan");
        UnitOrderBean pushed = new UnitOrderBean();
        pushed.setId(1003L);
        pushed.setOrderId(0L);
        ActivityController<ApprovalDetailActivity> detail = Robolectric.buildActivity(ApprovalDetailActivity.class,
                ApprovalDetailActivity.createIntent(pushed, false)).setup();
        waitFor(() -> shown(detail.get()).contains("浙A·E2202"));
        // After recreation the order must come back from saved state and be shown again.
        detail.recreate();
        waitFor(() -> shown(detail.get()).contains("浙A·E2202"));
        // Back from a detail opened this way starts the main screen instead of only finishing.
        click(detail.get(), R.id.left_btn);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}

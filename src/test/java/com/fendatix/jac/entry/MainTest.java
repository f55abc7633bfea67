/*
 * Checks the main screen's tabs and index tab by starting MainActivity through its intent
 * factories and reading the visible fragment with shown. Approvals needed by some tests go
 * straight through the audit API as the approver zhangsan, so the operate and home tabs see a
 * changed order without driving the approval screen. The controller-based tests use
 * ActivityController to step through the lifecycle, save state and deliver a new intent.
 */
package com.fendatix.jac.entry;

import static com.fendatix.jac.entry.LoginTest.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.fendatix.dk.api.AuditApiProvider;
import com.fendatix.dk.fragment.HomeFragment;
import com.fendatix.dk.fragment.MainCommonFragment;
import com.fendatix.dk.fragment.OperateFragment;
import com.fendatix.dk.fragment.OperateOrderListFragment;
import com.fendatix.dk.fragment.OrderBussinessIndexFragment;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.bussiness.BussinessListActivity;
import com.fendatix.dk.ui.home.ApprovalListActivity;
import com.fendatix.dk.ui.home.MessageListActivity;
import com.fendatix.dk.ui.splash.SplashActivity;
import com.fendatix.jac.AppTestBase;
import com.fendatix.jac.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main screen: its tabs, the index tab, the update check and double back to exit. */
public class MainTest extends AppTestBase {

    static Fragment shown(MainActivity main) {
        Fragment found = null;
        // Null entries are skipped, and only fragments that are both added and not hidden count.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isAdded() && !f.isHidden()) {
                // Fails as soon as a second visible fragment appears, so the result is the single
                // shown fragment or null.
                assertEquals(null, found);
                found = f;
            }
        }
        return found;
    }

    /** The unit's manager approves an order, as the approval screen would. */
    static void approve(String managerToken, long orderId) {
        // Blocks on the first emission so that the order is approved before the test goes on.
        AuditApiProvider.getInstance().submitAudit(managerToken, "" + orderId, "2").toBlocking().first();
    }

    @Test
    public void indexTabShowsBannersAndLeadsToRentalAndMessages() {
        signIn("lisi");
        start(SplashActivity.class);
        waitFor(() -> app.getBanners() != null && app.getBanners().size() == 3);
        idleFor(2000);
        // Main is started from the intent the signed-in splash opens after its 2000 ms delay.
        MainActivity main = start(MainActivity.class, nextStarted());
        assertTrue(shown(main) instanceof MainCommonFragment);
        assertEquals("企业共享用车", ((TextView) main.findViewById(R.id.title_text)).getText().toString());
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The banner pager holds the three banners the splash fetched.
        assertEquals(3, pager.getAdapter().getCount());
        waitFor(() -> app.getMemberInfo() != null);
        assertEquals("李四", app.getMemberInfo().getName());
        click(main, R.id.btn_main_rental);
        Intent rental = nextStarted();
        assertOpens(BussinessListActivity.class, rental);
        // The rental button asks the list for type 1, the value CompanyCarsTest opens it with.
        assertEquals(1, rental.getIntExtra("type", 0));
        click(main, R.id.btn_main_approval);
        // For lisi the approval button leads to messages, whereas for the approver zhangsan it
        // opens the approval list.
        assertOpens(MessageListActivity.class, nextStarted());
        assertFalse(main.isFinishing());
    }

    @Test
    public void approvalButtonOpensApprovalsForAnApprover() {
        signIn("zhangsan");
        MainActivity main = start(MainActivity.class, MainActivity.newIntent());
        waitFor(() -> app.getMemberInfo() != null);
        click(main, R.id.btn_main_approval);
        assertOpens(ApprovalListActivity.class, nextStarted());
    }

    @Test
    public void tabsShowTheirFragmentsAndOperateDependsOnCurrentOrders() {
        signIn("lisi");
        MainActivity main = start(MainActivity.class, MainActivity.newIntentForTab(2));
        assertTrue(shown(main) instanceof OrderBussinessIndexFragment);
        click(main, R.id.tab_main_operate);
        // With no current order, the operate tab shows the order list fragment.
        waitFor(() -> shown(main) instanceof OperateOrderListFragment);
        click(main, R.id.tab_main_home);
        assertTrue(shown(main) instanceof HomeFragment);
        approve(server.issueToken("zhangsan"), 1003);
        click(main, R.id.tab_main_operate);
        // Once 1003 is approved, operate shows OperateFragment instead.
        waitFor(() -> shown(main) instanceof OperateFragment);
    }

    @Test
    public void operateTabAnsweredAfterTheScreenWasLeftIsShownOnReturn() {
        signIn("lisi");
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, MainActivity.newIntentForTab(2)).setup();
        controller.get().findViewById(R.id.tab_main_operate).performClick();
        // The operate click starts a request, and the screen is paused, its state saved and then
        // stopped before the answer arrives.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // The loading dialog closing marks the answer landing while the screen is stopped.
        waitFor(() -> !controller.get().loadingDialog.isShowing());
        controller.restart().resume();
        // After restart and resume, the answered tab is the one shown.
        assertTrue(shown(controller.get()) instanceof OperateOrderListFragment);
    }

    @Test
    public void newIntentReselectsTab() {
        signIn("lisi");
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, MainActivity.newIntentWithToken(app.getToken())).setup();
        idle();
        assertTrue(shown(controller.get()) instanceof MainCommonFragment);
        // A new intent for tab 3 switches the visible fragment on the same screen instance.
        controller.newIntent(MainActivity.newIntentForTabAndOrder(3, 1));
        idle();
        assertTrue(shown(controller.get()) instanceof HomeFragment);
    }

    @Test
    public void backTwiceExits() {
        signIn("lisi");
        MainActivity main = start(MainActivity.class, MainActivity.newIntent());
        main.onBackPressed();
        idle();
        assertEquals("再按一次退出程序！", lastToast());
        // The first back only shows the toast, and a second back right after finishes the screen.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        idle();
        assertTrue(main.isFinishing());
    }
}

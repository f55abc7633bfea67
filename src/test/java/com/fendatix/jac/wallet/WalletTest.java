/*
 * Robolectric tests of the wallet, coupon, recharge, refund and coupon-exchange screens, run
 * against the server object the base class provides. Each test signs in a member, then opens or
 * starts a screen and drives it with clicks and text. It then checks what is shown, which activity
 * starts next, the result code, and the money and coupon figures read back from the server.
 * Started intents come one at a time from nextStarted(), so a click that starts a screen must have
 * its intent read before the next click that starts one. PayTask answers unpaid unless a test
 * calls answerPaidForTest(true).
 */
package com.fendatix.jac.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fendatix.dk.api.PaymentApiProvider;
import com.fendatix.dk.bean.CouponItemBean;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.user.BuyCouponActivity;
import com.fendatix.dk.ui.user.BuyCouponCheckoutActivity;
import com.fendatix.dk.ui.user.ConsumerRecordListActivity;
import com.fendatix.dk.ui.user.CouponExchangeActivity;
import com.fendatix.dk.ui.user.RechargeActivity;
import com.fendatix.dk.ui.user.RefoundDetailActivity;
import com.fendatix.dk.ui.user.UserCouponActivity;
import com.fendatix.dk.ui.user.UserMoneyActivity;
import com.fendatix.jac.AppTestBase;
import com.fendatix.jac.R;
import com.velvaro.quick.android.util.TextUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Native graphics: the amount fields draw their label into a bitmap sized by font metrics. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTest extends AppTestBase {

    /**
     * Runs after every test because PayTask keeps its answer in a static flag, so a paid answer
     * set by one test would otherwise carry into the next.
     */
    @After
    public void unpaid() {
        PayTask.answerPaidForTest(false);
    }

    /**
     * Reads the balance from the server's member record, not from the screen, so a check shows
     * what was actually booked.
     */
    private double money(String user) {
        return server.member(user).get("money").getAsDouble();
    }

    private double coupon(String user) {
        return server.member(user).get("coupon").getAsDouble();
    }

    private void waitForShown(Activity screen, String text) {
        waitFor(() -> shown(screen).contains(text));
    }

    /** Waits for the balance, which counts up to its value after each load. */
    private void waitForBalance(Activity wallet, String balance) {
        // waitFor keeps calling this check until it is true.
        waitFor(() -> {
            // Runs the main looper for 100 ms before each look, so the counting-up text can move
            // on between checks.
            idleFor(100);
            return balance.equals(text(wallet, R.id.text_money));
        });
    }

    /**
     * Fails with a NullPointerException when nothing was started, because nextStarted() then gives
     * null.
     */
    private String startedClass() {
        return nextStarted().getComponent().getClassName();
    }

    /** Presses the confirm button of the alert dialog the screen has just shown. */
    private void confirm() {
        // Takes the newest dialog, so call this right after the action that shows the alert.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_agree).performClick();
        // Lets the click's handlers, and any request they start, run before the caller checks the
        // result.
        idle();
    }

    /** Waits for the submit's request to end and the background pay thread's answer to reach the screen. */
    private void settle() throws InterruptedException {
        // The newest dialog closing marks the end of the submit request.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The pay answer comes from another thread, which the looper cannot wait on, so a fixed
        // 300 ms sleep comes before idle() runs what that thread posted.
        Thread.sleep(300);
        idle();
    }

    @Test
    public void labelBitmapHoldsTheWholeIconBelowTheText() {
        Bitmap icon = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.RED);
        Bitmap label = TextUtils.getTextBitmap(app, "金额", Color.BLACK, 30, icon);
        // The icon is 20 px tall, so each of the label's bottom 20 rows must be red at its middle
        // column; a label cut too short would leave text or background in one of those rows.
        for (int y = label.getHeight() - 20; y < label.getHeight(); y++) {
            assertEquals("row " + y, Color.RED, label.getPixel(label.getWidth() / 2, y));
        }
    }

    @Test
    public void walletShowsBalanceAndCouponsAndOpensItsScreens() {
        signIn("zhangsan");
        UserMoneyActivity wallet = openFromMain(UserMoneyActivity.class, 3, R.id.homeMoney, "101");
        waitFor(() -> "50.0元".equals(((TextView) wallet.findViewById(R.id.subvalue)).getText().toString()));
        // Lets the balance finish counting up before it is read.
        idleFor(1500);
        assertEquals("500.00", ((TextView) wallet.findViewById(R.id.text_money)).getText().toString());
        click(wallet, R.id.btn_recharge);
        assertEquals(RechargeActivity.class.getName(), startedClass());
        click(wallet, R.id.money_view);
        Intent records = nextStarted();
        // Type 0 opens the balance entries, the same type recordsListTheMembersBalanceEntries
        // starts the list with; the coupon detail uses type 1.
        assertEquals(0, records.getIntExtra("type", -1));
        click(wallet, R.id.tabview_coupon);
        assertEquals(UserCouponActivity.class.getName(), startedClass());

        // a child that changed the coupons (here an exchange made meanwhile) returns OK: the wallet reloads
        PaymentApiProvider.getInstance(wallet).exchangeCoupon(new java.util.HashMap<>(java.util.Map.of(
                "access_token", app.getToken(), "couponNumber", "JC20160002", "validCode", "1234"))).toBlocking().first();
        // The exchange takes the coupon value shown from 50.0元 to 150.0元 once the OK result
        // reloads the screen. The records intent serves only as the request being answered.
        shadowOf(wallet).receiveResult(records, Activity.RESULT_OK, null);
        waitForShown(wallet, "150.0元");
        // The title's back button starts MainActivity rather than only finishing.
        wallet.findViewById(R.id.view_title).findViewById(R.id.left_btn).performClick();
        assertEquals(MainActivity.class.getName(), startedClass());
    }

    @Test
    public void refundIsConfirmedAppliedShownAgainAndCancelled() {
        signIn("lisi");
        UserMoneyActivity wallet = openFromMain(UserMoneyActivity.class, 3, R.id.homeMoney, "101");
        waitForBalance(wallet, "200.00");
        click(wallet, R.id.btn_refound);
        // Waits until the newest dialog holds the confirm button before pressing it.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree) != null);
        confirm();
        waitForToast("退款申请提交成功");
        Intent detail = nextStarted();
        assertEquals(RefoundDetailActivity.class.getName(), detail.getComponent().getClassName());
        RefoundDetailActivity applied = start(RefoundDetailActivity.class, detail);
        // The screen text is the failure message, so a failed check prints what was shown.
        assertTrue(shown(applied), shown(applied).contains("预计到账时间："));

        // back in the reloaded wallet the balance stays while the refund is open, and 退款 opens it again
        shadowOf(wallet).receiveResult(detail, shadowOf(applied).getResultCode(), null);
        idleFor(1500);
        waitForBalance(wallet, "200.00");
        click(wallet, R.id.btn_refound);
        // Waits for the start instead of reading it at once, since here the detail starts only
        // after the press's own work has run.
        Intent again = waitForStarted();
        assertEquals(RefoundDetailActivity.class.getName(), again.getComponent().getClassName());
        RefoundDetailActivity refund = start(RefoundDetailActivity.class, again);
        click(refund, R.id.btn_cancel);
        confirm();
        waitForToast("取消退款申请成功");
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
        // 200.0 is also lisi's balance before the refund, so applying and then cancelling leaves
        // the booked money unchanged.
        assertEquals(200.0, money("lisi"), 0.001);
        shadowOf(wallet).receiveResult(again, Activity.RESULT_OK, null);
        waitForBalance(wallet, "200.00");
        // Keeps the newest dialog so that a new one can be told apart. After the cancel, 退款 shows
        // a dialog again and starts no detail screen.
        Dialog cancelled = ShadowDialog.getLatestDialog();
        click(wallet, R.id.btn_refound);
        waitFor(() -> ShadowDialog.getLatestDialog() != cancelled);
        assertNull(nextStarted());
    }

    @Test
    public void refundIsRefusedWithoutBalance() {
        signIn("wangwu");
        UserMoneyActivity wallet = openFromMain(UserMoneyActivity.class, 3, R.id.homeMoney, "101");
        waitForShown(wallet, "0.0元");
        click(wallet, R.id.btn_refound);
        // Read at once with no wait, so the refusal comes without waiting on any request.
        assertEquals("您的可退款余额不足，暂不能申请退款", lastToast());
    }

    @Test
    public void recordsListTheMembersBalanceEntries() {
        signIn("zhangsan");
        ConsumerRecordListActivity list = start(ConsumerRecordListActivity.class, ConsumerRecordListActivity.newIntent(0));
        idleFor(500);
        waitForShown(list, "账户充值");
        assertTrue(shown(list), shown(list).contains("余额明细") && shown(list).contains("+500.0元"));
        // The type 0 list holds only balance entries; a coupon exchange is not among them.
        assertFalse(shown(list).contains("代金券兑换"));
    }

    @Test
    public void couponsShowTotalAndOpenBuyExchangeDetailAndWallet() {
        signIn("zhangsan");
        UserCouponActivity coupons = start(UserCouponActivity.class, UserCouponActivity.createIntent());
        idleFor(1500);
        // 50.00 is zhangsan's coupon total.
        waitFor(() -> "50.00".equals(((TextView) coupons.findViewById(R.id.text_money)).getText().toString()));
        click(coupons, R.id.btn_buy);
        assertEquals(BuyCouponActivity.class.getName(), startedClass());
        click(coupons, R.id.money_view);
        assertEquals(CouponExchangeActivity.class.getName(), startedClass());
        click(coupons, R.id.btn_detail);
        // Type 1 opens the coupon records.
        assertEquals(1, nextStarted().getIntExtra("type", -1));
        coupons.findViewById(R.id.view_title).findViewById(R.id.left_btn).performClick();
        // Back from the coupons starts the wallet screen.
        assertEquals(UserMoneyActivity.class.getName(), startedClass());
    }

    @Test
    public void buyCouponShowsOfferCountsAndGoesToCheckout() {
        signIn("zhangsan");
        BuyCouponActivity buy = start(BuyCouponActivity.class, BuyCouponActivity.createIntent());
        waitForShown(buy, "100元代金券");
        click(buy, R.id.img_count_add);
        // One press of add makes two coupons; 190.0元 is 2 × 95, the same price per coupon that
        // checkout() expects.
        waitForShown(buy, "190.0元");
        click(buy, R.id.btn_submit);
        CouponItemBean item = nextStarted().getParcelableExtra("item");
        assertEquals(2, item.getCount());

        // A checkout started with no item shows its empty layout instead of an order.
        BuyCouponCheckoutActivity empty = start(BuyCouponCheckoutActivity.class, BuyCouponCheckoutActivity.newIntent(null));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_layout).getVisibility());
    }

    /**
     * Starts from one coupon, so count − 1 presses of add reach count; the total is then awaited
     * as count × 95 + ".0元", e.g. 2 gives "190.0元".
     */
    private BuyCouponCheckoutActivity checkout(int count) {
        BuyCouponActivity buy = start(BuyCouponActivity.class, BuyCouponActivity.createIntent());
        waitForShown(buy, "100元代金券");
        for (int i = 1; i < count; i++) {
            click(buy, R.id.img_count_add);
        }
        waitForShown(buy, count * 95 + ".0元");
        click(buy, R.id.btn_submit);
        BuyCouponCheckoutActivity pay = start(BuyCouponCheckoutActivity.class, nextStarted());
        // Waits until an amount in 元 is shown before the caller presses submit.
        waitForShown(pay, "元");
        return pay;
    }

    @Test
    public void checkoutByBalanceMovesMoneyToCoupons() {
        signIn("zhangsan");
        BuyCouponCheckoutActivity pay = checkout(2);
        click(pay, R.id.btn_submit);
        waitForToast("购买成功");
        assertEquals(UserCouponActivity.class.getName(), startedClass());
        // Two coupons cost 190, so zhangsan's 500 falls to 310, and his 50 in coupons rises by 200
        // to 250.
        assertEquals(310.0, money("zhangsan"), 0.001);
        assertEquals(250.0, coupon("zhangsan"), 0.001);
    }

    @Test
    public void checkoutWithShortBalanceGoesToAlipayWhichMustAnswerPaid() throws Exception {
        signIn("wangwu");
        BuyCouponCheckoutActivity pay = checkout(1);
        click(pay, R.id.layout_acount);
        click(pay, R.id.btn_submit);
        settle();
        // PayTask answered unpaid, so no coupon is credited and no screen starts.
        assertEquals(0.0, coupon("wangwu"), 0.001);
        assertNull(nextStarted());

        PayTask.answerPaidForTest(true);
        click(pay, R.id.btn_submit);
        waitForToast("购买成功");
        assertEquals(UserCouponActivity.class.getName(), startedClass());
        // Once paid, wangwu's coupons rise by 100 while his balance stays at 0.0.
        assertEquals(100.0, coupon("wangwu"), 0.001);
        assertEquals(0.0, money("wangwu"), 0.001);

        pay.findViewById(R.id.view_title).findViewById(R.id.left_btn).performClick();
        idle();
        // Back from the checkout sets RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void rechargeRefusesBadAmountAndCreditsOnlyWhenPaid() throws Exception {
        signIn("lisi");
        RechargeActivity recharge = start(RechargeActivity.class, RechargeActivity.newIntent());
        setText(recharge, R.id.edit_amount, "");
        click(recharge, R.id.btn_submit);
        // An empty amount is refused with a toast shown at once.
        assertEquals("请输入正确的金额", lastToast());

        setText(recharge, R.id.edit_amount, "100");
        click(recharge, R.id.btn_submit);
        settle();
        // The unpaid answer leaves lisi's balance at 200 and keeps the screen open for another
        // try.
        assertEquals(200.0, money("lisi"), 0.001);
        assertFalse(recharge.isFinishing());

        PayTask.answerPaidForTest(true);
        click(recharge, R.id.btn_submit);
        waitForToast("充值成功");
        // Recharging 100 onto lisi's 200 gives 300.
        assertEquals(300.0, money("lisi"), 0.001);
        assertEquals(Activity.RESULT_OK, shadowOf(recharge).getResultCode());
    }

    @Test
    public void exchangeNeedsNumberAndRightCode() {
        signIn("lisi");
        CouponExchangeActivity exchange = start(CouponExchangeActivity.class, CouponExchangeActivity.newIntent());
        click(exchange, R.id.btn_submit);
        // Submitting with no coupon number is refused with a toast shown at once.
        assertEquals("请输入卡号", lastToast());
        setText(exchange, R.id.edit_coupon_number, "JC20160001");
        setText(exchange, R.id.edit_valid_code, "0000");
        click(exchange, R.id.btn_submit);
        waitForToast("券号或验证码错误");
        setText(exchange, R.id.edit_valid_code, "8866");
        click(exchange, R.id.btn_submit);
        waitForToast("兑换成功");
        // The coupon total read from the server is 50.0 after the exchange.
        assertEquals(50.0, coupon("lisi"), 0.001);
        assertEquals(Activity.RESULT_OK, shadowOf(exchange).getResultCode());
    }
}

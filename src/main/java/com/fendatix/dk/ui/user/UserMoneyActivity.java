/*
 * Runs the wallet screen: it shows the member's balance and coupon value, opens the recharge,
 * spending-record and coupon screens, and drives the refund flow. All three network calls share
 * one shape. Each subscribes on the io scheduler, shows the loading dialog on subscribe, drops
 * results that checkResult rejects, delivers on the main thread, and hides the dialog on
 * completion or error. Member info loads on start and again whenever a child screen returns
 * RESULT_OK. A refund first looks up any existing refund. If one exists its details open;
 * otherwise the shared confirmation dialog asks before applyRefund is sent.
 */
package com.fendatix.dk.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.MemberApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.MemberInfoBean;
import com.fendatix.dk.bean.RefoundBean;
import com.fendatix.dk.databinding.UserMoneyBinding;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.widget.RiseNumberTextView;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.FloatUtils;

/**
 * 用户钱包界面
 */
public class UserMoneyActivity extends DkBaseActivity implements View.OnClickListener {

    /**
     * Filled by UserMoneyActivity$$ViewBinder when ButterKnife.bind runs in onInitData, and set
     * back to null by its unbind.
     */
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.text_money)
    RiseNumberTextView text_money;
    @Bind(R.id.subvalue)
    TextView txtCoupon;

    /**
     * Data-binding handle for the layout. MemberInfoObserver pushes each loaded MemberInfoBean
     * into it.
     */
    UserMoneyBinding binding;

    /**
     * Builds a plain launch intent from the global application context, with no extras.
     */
    public static Intent createIntent(){
        return new Intent(GlobalContext.getInstance(),UserMoneyActivity.class);
    }

    /**
     * Refund confirmation dialog, built lazily by showRefundDialog and kept for reuse. Both of its
     * buttons dismiss it without clearing this field.
     */
    Dialog dialog;

    @Bind(R.id.tabview_coupon)
    LinearLayout tabviewCoupon;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        setContentView(R.layout.activity_home_user_money);

        // DataBindingUtil sets the content view again and returns the binding. ButterKnife.bind
        // has to run after it so the bound fields point at the views now on screen.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_user_money);
        ButterKnife.bind(this);

        mTitle.showLeftButton();
        // The back icon is handled by BackClickListener.
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new BackClickListener(this));
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("我的钱包");
        // First load. The same call repeats in onActivityResult.
        loadUserInfo(GlobalContext.getInstance().getToken());
    }

    /**
     * doOnSubscribe sits below subscribeOn, so the loading dialog opens on the calling main
     * thread. The request and the checkResult filter run on the io scheduler. A result the filter
     * rejects never reaches onNext, but onCompleted still hides the dialog.
     */
    private void loadUserInfo(String token) {
        MemberApiProvider.getInstance().getMemberInfo(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new MemberInfoLoadingAction(this))
                .filter(new MemberInfoFilter(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MemberInfoObserver(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning RESULT_OK triggers a reload, whatever the request code. Every
        // launch, the refund detail's too, uses 0x65 (101).
        if (resultCode == RESULT_OK) {
            loadUserInfo(GlobalContext.getInstance().getToken());
        }
    }


    @Override
    @OnClick({R.id.tabview_coupon, R.id.money_view, R.id.btn_refound, R.id.btn_recharge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge:
                startActivityForResult(RechargeActivity.newIntent(), 0x65);
                break;
            case R.id.money_view:
                startActivityForResult(ConsumerRecordListActivity.newIntent(0), 0x65);
                break;
            case R.id.btn_refound: {
                // Reads the balance that the last MemberInfoObserver.onNext cached in
                // GlobalContext, not a fresh one. A balance of exactly 0 is refused too.
                MemberInfoBean member = GlobalContext.getInstance().getMemberInfo();
                if (member.getMoney() <= 0) {
                    toastS("您的可退款余额不足，暂不能申请退款");
                } else {
                    // Checks for an existing refund first. RefundLookupSubscriber then opens its
                    // details or asks for confirmation.
                    MemberApiProvider.getInstance().getRefund(GlobalContext.getInstance().getToken())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new RefundLookupLoadingAction(this))
                            .filter(new RefundLookupFilter(this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RefundLookupSubscriber(this));
                }
                break;
            }
            case R.id.tabview_coupon:{
                startActivityForResult(UserCouponActivity.createIntent(),0x65);
                break;
            }
        }

    }


    /**
     * Builds the dialog on the first call and shows it; later calls reuse it. On the first call
     * show() runs at once, so isShowing() is true and the second show is skipped. After a dismiss,
     * that second check shows the dialog again.
     */
    final void showRefundDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyleBottom);
            View content = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.include_public_alert_dialog, null);
            ((TextView) content.findViewById(R.id.dialog_content)).setText("提交退款申请以后，在退款期间内\n将无法再租用车辆了,\n您确定要提交退款申请吗？");
            Button btn_agree = (Button) content.findViewById(R.id.btn_agree);
            Button btn_disagree = (Button) content.findViewById(R.id.btn_disagree);
            btn_agree.setText("确认提交");
            btn_disagree.setText("暂不提交");
            // Confirm sends the refund application and dismisses the dialog. Cancel only dismisses
            // it.
            btn_agree.setOnClickListener(new RefundConfirmClickListener(this));
            btn_disagree.setOnClickListener(new RefundCancelClickListener(this));
            dialog.setContentView(content);
            dialog.show();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    static class BackClickListener implements OnBackClickListener {
        final UserMoneyActivity activity;

        BackClickListener(UserMoneyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBackClick(View view) {
            // Back opens MainActivity on tab index 3 rather than calling finish().
            activity.startActivity(MainActivity.newIntentForTab(3));
        }
    }

    static class MemberInfoObserver implements Observer<CommonResultBean<MemberInfoBean>> {
        final UserMoneyActivity activity;

        MemberInfoObserver(UserMoneyActivity activity) {
            this.activity = activity;
        }

        /**
         * Completion and error both hide the loading dialog opened by MemberInfoLoadingAction.
         */
        @Override
        public void onCompleted() {
            activity.hideLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            activity.hideLoadingDialog();
            activity.toastL(R.string.error_network);
        }

        @Override
        public void onNext(CommonResultBean<MemberInfoBean> result) {
            // The member record sits under the key "map" of the result data. Saving it to
            // GlobalContext is what lets the refund check in onClick read a current balance.
            MemberInfoBean memberInfo = result.getData().get("map");
            activity.binding.setMemberInfo(memberInfo);
            GlobalContext.getInstance().saveMemberInfo(memberInfo);
            activity.text_money.setVisibility(View.VISIBLE);
            // The view is made visible first, and the number and the 1000 ms duration are set
            // before start() begins the count-up.
            activity.text_money.setNumber(FloatUtils.formatFloat(memberInfo.getMoney()));
            activity.text_money.setDuration(1000L);
            activity.text_money.start();
            // The coupon value is formatted into the order_checkout_fee string resource.
            activity.txtCoupon.setText(String.format(activity.getResources().getString(R.string.order_checkout_fee), memberInfo.getCoupon()));
        }
    }

    static class MemberInfoFilter implements Func1<CommonResultBean<MemberInfoBean>, Boolean> {
        final UserMoneyActivity activity;

        MemberInfoFilter(UserMoneyActivity activity) {
            this.activity = activity;
        }

        @Override
        public Boolean call(CommonResultBean<MemberInfoBean> result) {
            // Returning false drops the result before observeOn, so onNext never sees it.
            // checkResult decides what is acceptable.
            return activity.checkResult(result);
        }
    }

    static class MemberInfoLoadingAction implements Action0 {
        final UserMoneyActivity activity;

        MemberInfoLoadingAction(UserMoneyActivity activity) {
            this.activity = activity;
        }

        /**
         * Shows the loading dialog. MemberInfoObserver hides it on completion or error.
         */
        @Override
        public void call() {
            activity.showLoadingDialog();
        }
    }

    static class RefundLookupSubscriber extends Subscriber<CommonResultBean<RefoundBean>> {
        final UserMoneyActivity activity;

        RefundLookupSubscriber(UserMoneyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {
            activity.hideLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            activity.hideLoadingDialog();
            activity.toastL(R.string.error_network);
        }

        @Override
        public void onNext(CommonResultBean<RefoundBean> result) {
            // The lookup reads key "data", while the apply response in RefundApplySubscriber reads
            // "map". A refund with an id above 0 already exists, so its details open. A null
            // refund, or an id of 0 or below, leads to the confirmation dialog.
            RefoundBean refound = result.getData().get("data");
            if ((refound != null) && (refound.getRefundId() > 0)) {
                activity.startActivityForResult(RefoundDetailActivity.createIntent(refound), 0x65);
            } else {
                activity.showRefundDialog();
            }
        }
    }

    static class RefundLookupFilter implements Func1<CommonResultBean<RefoundBean>, Boolean> {
        final UserMoneyActivity activity;

        RefundLookupFilter(UserMoneyActivity activity) {
            this.activity = activity;
        }

        @Override
        public Boolean call(CommonResultBean<RefoundBean> result) {
            return activity.checkResult(result);
        }
    }

    static class RefundLookupLoadingAction implements Action0 {
        final UserMoneyActivity activity;

        RefundLookupLoadingAction(UserMoneyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call() {
            // Loading dialog for the refund lookup. RefundLookupSubscriber hides it.
            activity.showLoadingDialog();
        }
    }

    static class RefundConfirmClickListener implements View.OnClickListener {
        final UserMoneyActivity activity;

        RefundConfirmClickListener(UserMoneyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Sends the refund application and dismisses the confirmation dialog right after
            // subscribing. The loading dialog from RefundApplyLoadingAction covers the request.
            MemberApiProvider.getInstance().applyRefund(GlobalContext.getInstance().getToken()).subscribeOn(Schedulers.io())
                    .doOnSubscribe(new RefundApplyLoadingAction(this)).filter(new RefundApplyFilter(this))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new RefundApplySubscriber(this));
            activity.dialog.dismiss();
        }

        static class RefundApplySubscriber extends Subscriber<CommonResultBean<RefoundBean>> {
            final RefundConfirmClickListener listener;

            RefundApplySubscriber(RefundConfirmClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onCompleted() {
                listener.activity.hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                listener.activity.hideLoadingDialog();
                listener.activity.toastL(R.string.error_network);
            }

            @Override
            public void onNext(CommonResultBean<RefoundBean> result) {
                RefoundBean refound = result.getData().get("map");
                // Only a returned refund with an id above 0 counts as success. In that case the
                // toast shows and the detail opens with 0x65, so a RESULT_OK from it reloads the
                // wallet. Otherwise nothing happens beyond hiding the loading dialog.
                if ((refound != null) && (refound.getRefundId() > 0)) {
                    listener.activity.toastS("退款申请提交成功");
                    listener.activity.startActivityForResult(RefoundDetailActivity.createIntent(refound), 0x65);
                }
            }
        }

        static class RefundApplyFilter implements Func1<CommonResultBean<RefoundBean>, Boolean> {
            final RefundConfirmClickListener listener;

            RefundApplyFilter(RefundConfirmClickListener listener) {
                this.listener = listener;
            }

            @Override
            public Boolean call(CommonResultBean<RefoundBean> result) {
                return listener.activity.checkResult(result);
            }
        }

        static class RefundApplyLoadingAction implements Action0 {
            final RefundConfirmClickListener listener;

            RefundApplyLoadingAction(RefundConfirmClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void call() {
                // Loading dialog for the submit request. RefundApplySubscriber hides it.
                listener.activity.showLoadingDialog();
            }
        }
    }

    static class RefundCancelClickListener implements View.OnClickListener {
        final UserMoneyActivity activity;

        RefundCancelClickListener(UserMoneyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Only dismisses. The dialog object stays in the field for the next showRefundDialog
            // call.
            activity.dialog.dismiss();
        }
    }
}

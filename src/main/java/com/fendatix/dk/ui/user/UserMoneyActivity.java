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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.MemberApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.MemberInfoBean;
import com.fendatix.dk.databinding.UserMoneyBinding;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.RiseNumberTextView;
import com.fendatix.jac.R;

/**
 * 用户钱包界面
 */
public class UserMoneyActivity extends DkBaseActivity implements View.OnClickListener {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.text_money)
    RiseNumberTextView text_money;
    @Bind(R.id.subvalue)
    TextView txtCoupon;

    UserMoneyBinding binding;

    /**
     * Built from the application context and carries no extras.
     */
    public static Intent createIntent(){
        return new Intent(GlobalContext.getInstance(),UserMoneyActivity.class);
    }

    /**
     * Refund confirmation dialog, created on first need and reused afterwards.
     */
    Dialog dialog;

    @Bind(R.id.tabview_coupon)
    LinearLayout tabviewCoupon;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        setContentView(R.layout.activity_home_user_money);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_user_money);
        // Bind after the layout is set, because the bound views must already exist in the content.
        ButterKnife.bind(this);

        mTitle.showLeftButton();
        // The back icon is handled by UserMoneyActivity$1.
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new UserMoneyActivity$1(this));
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("我的钱包");
        // Loads member info on open. The refund button later relies on the copy this load saves
        // globally.
        loadUserInfo(GlobalContext.getInstance().getToken());
    }

    private void loadUserInfo(String token) {
        MemberApiProvider.getInstance().getMemberInfo(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new UserMoneyActivity$4(this))
                .filter(new UserMoneyActivity$3(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserMoneyActivity$2(this));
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
                MemberInfoBean member = GlobalContext.getInstance().getMemberInfo();
                // Reads the member info saved by the last load. A zero or negative balance blocks
                // the request.
                if (member.getMoney() <= 0) {
                    toastS("您的可退款余额不足，暂不能申请退款");
                } else {
                    // Checks for an existing refund first. UserMoneyActivity$5 then opens its
                    // details or asks for confirmation.
                    MemberApiProvider.getInstance().getRefund(GlobalContext.getInstance().getToken())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new UserMoneyActivity$7(this))
                            .filter(new UserMoneyActivity$6(this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UserMoneyActivity$5(this));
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
     * Creates the dialog on the first call and shows it. Later calls only reshow it if it is
     * hidden, so it never opens twice.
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
            btn_agree.setOnClickListener(new UserMoneyActivity$8(this));
            btn_disagree.setOnClickListener(new UserMoneyActivity$9(this));
            dialog.setContentView(content);
            dialog.show();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}

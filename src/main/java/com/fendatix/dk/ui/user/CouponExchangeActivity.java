/*
 * Redeems a coupon from a card number and validation code that the user types in. onInitData sets
 * the layout, binds the views and sets up the title bar. The submit click checks both inputs, then
 * posts them with the access token through PaymentApiProvider.exchangeCoupon. The request runs on
 * an io thread with a loading dialog shown on subscribe, and checkResult screens the results. On
 * success the activity returns RESULT_OK and finishes.
 */
package com.fendatix.dk.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.functions.Func1;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.PaymentApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.ui.widget.CustomEditText;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;

import java.util.HashMap;

/**
 * 类描述：优惠券兑换
 */
public class CouponExchangeActivity extends DkBaseActivity implements View.OnClickListener {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.edit_coupon_number)
    CustomEditText txtCouponNumber;
    @Bind(R.id.edit_valid_code)
    CustomEditText txtValidCode;

    /**
     * Carries no extras; a caller can read the RESULT_OK that is set after a successful exchange.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), CouponExchangeActivity.class);
    }

    @Override
    @OnClick(R.id.btn_submit)
    public void onClick(View v) {
        // Only btn_submit is wired to this handler, and any other ID does nothing.
        switch (v.getId()) {
            case R.id.btn_submit:
                // Both inputs are trimmed, so input of only whitespace counts as empty and is
                // rejected below.
                String couponNumber = txtCouponNumber.getText().toString().trim();
                String validCode = txtValidCode.getText().toString().trim();
                // The card number is checked first, so with both fields empty only the card number
                // prompt appears.
                if (TextUtils.isEmpty(couponNumber)) {
                    toastS("请输入卡号");
                } else if (TextUtils.isEmpty(validCode)) {
                    toastS("请输入验证码");
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("access_token", GlobalContext.getInstance().getToken());
                    params.put("couponNumber", couponNumber);
                    params.put("validCode", validCode);
                    PaymentApiProvider.getInstance(this).exchangeCoupon(params)
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    showLoadingDialog();
                                }
                            })
                            .filter(new Func1<CommonResultBean, Boolean>() {
                                @Override
                                public Boolean call(CommonResultBean result) {
                                    // A result rejected here skips onNext, and only onCompleted
                                    // runs to hide the dialog.
                                    return checkResult(result);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<CommonResultBean>() {
                                @Override
                                public void onCompleted() {
                                    // Hides the dialog on normal completion whether or not onNext
                                    // ran; onError hides it on its own path, since onCompleted
                                    // does not follow an error.
                                    hideLoadingDialog();
                                }

                                @Override
                                public void onNext(CommonResultBean result) {
                                    toastS("兑换成功");
                                    // RESULT_OK tells the caller that the exchange went through.
                                    setResult(RESULT_OK);
                                    finishActivity();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoadingDialog();
                                    toastL(R.string.error_network);
                                }
                            });
                }
                break;
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Here super.onInitData runs before setContentView, the reverse of the list activity, but
        // ButterKnife.bind must still follow the layout.
        setContentView(R.layout.activity_user_coupon_exchange);
        ButterKnife.bind(this);
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitleResource(R.string.money_exchange_coupon);
    }
}

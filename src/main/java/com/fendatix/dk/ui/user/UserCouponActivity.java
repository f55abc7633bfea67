/*
 * Shows the member's coupon balance as a counting-up number and links to the exchange, purchase
 * and record screens. loadCoupon fetches member info with the stored token, caches the returned
 * entry in GlobalContext and animates the coupon value into text_money. It runs on init, on each
 * onNewIntent and whenever a screen started from onClick returns RESULT_OK, so balance changes
 * made on those screens show up here.
 */
package com.fendatix.dk.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.MemberApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.MemberInfoBean;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.widget.RiseNumberTextView;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.FloatUtils;

public class UserCouponActivity extends DkBaseActivity implements View.OnClickListener {

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), UserCouponActivity.class);
    }

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.text_money)
    RiseNumberTextView text_money;


    private void loadCoupon(String token) {
        // fetch member info; results rejected by checkResult are dropped
        MemberApiProvider.getInstance().getMemberInfo(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean<MemberInfoBean>, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean<MemberInfoBean> commonResultBean) {
                        return checkResult(commonResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean<MemberInfoBean>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean<MemberInfoBean> coinCommonResultBean) {
                        // The member record is read from the "map" key of the response data and is
                        // cached globally before the display is updated.
                        MemberInfoBean info = coinCommonResultBean.getData().get("map");
                        GlobalContext.getInstance().saveMemberInfo(info);
                        text_money.setVisibility(View.VISIBLE);
                        // The coupon amount goes through doubleValue and FloatUtils.formatFloat,
                        // and once start is called the view counts up to it over the 1000 ms set
                        // next.
                        text_money.setNumber(FloatUtils.formatFloat(info.getCoupon().doubleValue()));
                        text_money.setDuration(1000L);
                        text_money.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is hidden here because Rx does not call onCompleted
                        // after an error.
                        hideLoadingDialog();
                        toastL(R.string.error_network);
                    }
                });

    }

    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);
        setContentView(R.layout.activity_home_user_coupon);
        ButterKnife.bind(this);
        mTitle.showLeftButton();
        // Back opens UserMoneyActivity through a new intent instead of finishing this screen.
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                startActivity(UserMoneyActivity.createIntent());
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitleResource(R.string.money_coupon);
        loadCoupon(GlobalContext.getInstance().getToken());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the balance when an intent is delivered to this existing instance instead of a
        // new one being created.
        loadCoupon(GlobalContext.getInstance().getToken());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that returns RESULT_OK triggers a reload, and requestCode is not checked, so
        // the three launches below all share 101 with the same effect.
        if (resultCode == RESULT_OK)
            loadCoupon(GlobalContext.getInstance().getToken());
    }

    @OnClick({R.id.money_view, R.id.btn_buy, R.id.btn_detail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.money_view:
                startActivityForResult(CouponExchangeActivity.newIntent(), 101);
                break;
            case R.id.btn_buy:
                startActivityForResult(BuyCouponActivity.createIntent(), 101);
                break;
            case R.id.btn_detail:
                startActivityForResult(ConsumerRecordListActivity.newIntent(1), 101);
                break;
        }
    }
}

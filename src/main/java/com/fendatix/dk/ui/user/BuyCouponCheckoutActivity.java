/*
 * Lets the user buy a coupon item handed over by intent, paying either from the account balance or
 * through the Alipay SDK. onInitData reads the item and shows an empty state when the item is
 * missing; otherwise it shows the item and loads member info, and that response decides whether
 * account payment can be chosen. Submitting sends the order with the current payType. Account
 * payment ends at once, while Alipay payment runs PayTask on a worker thread and posts its result
 * to payHandler, which confirms it with the server. accountSelected and payType are shared between
 * the member-info load and the click handlers.
 */
package com.fendatix.dk.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.alipay.sdk.app.PayTask;
import com.fendatix.dk.api.MemberApiProvider;
import com.fendatix.dk.api.PaymentApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.CouponItemBean;
import com.fendatix.dk.bean.MemberInfoBean;
import com.fendatix.dk.bean.PayResult;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;

import java.util.HashMap;

/**
 * 购买优惠券
 */
public class BuyCouponCheckoutActivity extends DkBaseActivity implements View.OnClickListener {

    /**
     * These values are sent to the server as the payType request parameter.
     */
    private static final int PAY_TYPE_ACCOUNT = 1;
    private static final int PAY_TYPE_ALIPAY = 2;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @Bind(R.id.empty_img)
    ImageView emptyImageView;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.txt_item_name)
    TextView txtItemName;
    @Bind(R.id.txt_item_total_fee)
    TextView txtItemTotalFee;
    /**
     * Shows the member balance formatted with money_coupon_amount once member info arrives.
     */
    @Bind(R.id.subtitle)
    TextView txtMoney;
    @Bind(R.id.layout_acount_icon)
    ImageView acountIcon;
    @Bind(R.id.layout_alipay_icon)
    ImageView alipayIcon;
    private Dialog progressDialog;
    CouponItemBean couponItem;
    /**
     * True only when the last loaded balance is at least the item's total fee; the account option
     * in onClick checks it.
     */
    boolean accountSelected = false;
    /**
     * Until loadMemberInfo's onNext runs, this stays at account payment whatever the balance is.
     */
    int payType = PAY_TYPE_ACCOUNT;

    /**
     * Stores the item as a parcelable extra under the key item, which onInitData reads back; the
     * GlobalContext instance serves as the context.
     */
    public static Intent newIntent(CouponItemBean item) {
        Intent intent = new Intent(GlobalContext.getInstance(), BuyCouponCheckoutActivity.class);
        intent.putExtra("item", item);
        return intent;
    }

    /**
     * Called at startup and again whenever a child activity returns RESULT_OK, so both the balance
     * and the payment selection are refreshed each time.
     */
    private void loadMemberInfo() {
        String token = GlobalContext.getInstance().getToken();
        MemberApiProvider.getInstance()
                .getMemberInfo(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean<MemberInfoBean>, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean<MemberInfoBean> result) {
                        // A result that checkResult rejects is dropped here, so onNext is skipped,
                        // but onCompleted still runs and hides the dialog.
                        return checkResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean<MemberInfoBean>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean<MemberInfoBean> record) {

                        // The member record sits under the key map in the response data; it is
                        // saved globally before the UI is updated.
                        MemberInfoBean memberInfo = record.getData().get("map");

                        GlobalContext.getInstance().saveMemberInfo(memberInfo);
                        txtMoney.setText(String.format(getResources().getString(R.string.money_coupon_amount), memberInfo.getMoney()));

                        // Example: a balance of 50 against a fee of 50 selects account payment; a
                        // balance of 30 against a fee of 50 selects Alipay and blocks the account
                        // option.
                        if (memberInfo.getMoney() >= couponItem.getTotalFee()) {
                            accountSelected = true;
                            acountIcon.setImageResource(R.mipmap.icon_correct);
                            alipayIcon.setImageResource(R.mipmap.icon_correct_normal);
                            payType = PAY_TYPE_ACCOUNT;
                        } else {
                            accountSelected = false;
                            acountIcon.setImageResource(R.mipmap.icon_correct_normal);
                            alipayIcon.setImageResource(R.mipmap.icon_correct);
                            payType = PAY_TYPE_ALIPAY;
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        toastL(R.string.error_network);

                    }

                });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any child result of RESULT_OK triggers a reload, whatever the requestCode.
        if (resultCode == RESULT_OK) {
            loadMemberInfo();
        }
    }

    @Override
    @OnClick({R.id.btn_submit, R.id.layout_acount, R.id.layout_alipay})
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.btn_submit:

                // count and itemId are turned into decimal strings by concatenating them with an
                // empty string.
                HashMap<String, String> params = new HashMap<>();
                params.put("access_token", GlobalContext.getInstance().getToken());
                params.put("app", "android版本");
                params.put("count", "" + couponItem.getCount());
                params.put("itemId", "" + couponItem.getItemId());
                params.put("payType", payType + "");
                PaymentApiProvider.getInstance(this).submitBuyCoupon(params)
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
                                return checkResult(result);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CommonResultBean>() {
                            @Override
                            public void onCompleted() {
                                hideLoadingDialog();
                            }

                            @Override
                            public void onNext(CommonResultBean record) {
                                // payType is read when the response arrives, not when the order
                                // was submitted, so switching options while the request is in
                                // flight changes which branch runs.
                                if (payType == PAY_TYPE_ALIPAY) {
                                    // The urlData value from the response is handed to PayTask.pay
                                    // unchanged as the order string.
                                    final String url = record.getData().get("urlData").toString();

                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            // 构造PayTask 对象
                                            PayTask aliPay = new PayTask(BuyCouponCheckoutActivity.this);
                                            // 调用支付接口，获取支付结果
                                            String result = aliPay.pay(url);

                                            // what 1 is the case payHandler treats as a pay
                                            // result; obj carries the raw result string, which
                                            // PayResult parses.
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = result;
                                            payHandler.sendMessage(msg);
                                        }
                                    };

                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else {
                                    toastS("购买成功");
                                    startActivity(UserCouponActivity.createIntent());
                                }


                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoadingDialog();
                                toastL(R.string.error_network);

                            }

                        });

                break;
            case R.id.layout_acount:

                // Account payment can only be picked when the balance covered the fee; otherwise
                // the click does nothing and the current choice stays.
                if (accountSelected) {
                    acountIcon.setImageResource(R.mipmap.icon_correct);
                    alipayIcon.setImageResource(R.mipmap.icon_correct_normal);
                    payType = PAY_TYPE_ACCOUNT;
                }

                break;
            case R.id.layout_alipay:
                // Alipay can always be picked, whatever the balance.
                acountIcon.setImageResource(R.mipmap.icon_correct_normal);
                alipayIcon.setImageResource(R.mipmap.icon_correct);
                payType = PAY_TYPE_ALIPAY;
                break;
        }

    }

    @Override
    public void onInitData(Bundle SavedInstanceState) {
        super.onInitData(SavedInstanceState);
        setContentView(R.layout.activity_home_user_buy_coupon_checkout);
        // Must follow setContentView so that the views exist when they are looked up.
        ButterKnife.bind(this);
        // Init Action Bar
        mTitle.showLeftButton();
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                // Back always reports RESULT_OK to the caller before closing.
                setResult(RESULT_OK);
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitleResource(R.string.money_buy_coupon_checkout);
        emptyImageView.setImageResource(R.mipmap.icon_empty_order);
        emptyText.setText(R.string.list_empty_coupon);

        couponItem = getIntent().getParcelableExtra("item");
        // An item id of zero or below is treated the same as a missing item: the empty layout is
        // shown, and neither member info nor the balance is loaded.
        if (couponItem == null || couponItem.getItemId() <= 0) {
            layoutContent.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            txtItemName.setText(couponItem.getItemName());
            txtItemTotalFee.setText(String.format(getResources().getString(R.string.order_checkout_fee), couponItem.getTotalFee()));
            loadMemberInfo();
        }

    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so
     * handleMessage runs there and can touch views; the pay thread only posts to it.
     */
    Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    final String strRet = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖支付宝服务器的异步通知。

                        PaymentApiProvider.getInstance(BuyCouponCheckoutActivity.this).callbackPayment(GlobalContext.getInstance().getToken(), strRet).subscribeOn(Schedulers.io())
                                .doOnSubscribe(new Action0() {
                                    @Override
                                    public void call() {
                                        showLoadingDialog();
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<CommonResultBean>() {
                                    @Override
                                    public void onCompleted() {
                                        hideLoadingDialog();
                                    }

                                    @Override
                                    public void onNext(CommonResultBean record) {
                                        if (checkResult(record)) {
                                            toastS("购买成功");
                                            startActivity(UserCouponActivity.createIntent());
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        hideLoadingDialog();
                                        toastL(R.string.error_network);

                                    }
                                });
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // This status shows only a pending message; nothing is sent to the
                            // server.
                            toastS("支付结果确认中");
                        }
                    }
                    // Any status other than the two checked ends here with no message and no
                    // retry.
                    break;
                }
                case 2: {
                    // 检查结果为: msg.obj
                    toastS("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };
}

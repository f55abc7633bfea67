/*
 * Tops up the user's balance through Alipay. The submit click validates the amount and asks
 * PaymentApiProvider for a pay URL. If checkResult accepts the response, PayTask.pay runs with
 * that URL on a new thread, and its result string goes to payHandler as a message. On the main
 * thread payHandler parses it with PayResult, and status "9000" leads to callbackPayment with the
 * result content. Once that is accepted, the activity returns RESULT_OK and finishes; status
 * "8000" only shows that the result is being confirmed.
 */
package com.fendatix.dk.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import com.alipay.sdk.app.PayTask;
import com.fendatix.dk.api.PaymentApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.PayResult;
import com.fendatix.dk.ui.widget.CustomEditText;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.RegexUtils;

public class RechargeActivity extends DkBaseActivity implements View.OnClickListener {
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.edit_amount)
    CustomEditText editAmount;

    /**
     * Message codes read by payHandler: PAY_MSG carries the PayTask result string, and CHECK_MSG
     * carries an object that is shown in a toast.
     */
    private static final int PAY_MSG = 1;
    private static final int CHECK_MSG = 2;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), RechargeActivity.class);
    }

    @OnClick(R.id.btn_submit)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                final String token = GlobalContext.getInstance().getToken();
                // Unlike the coupon inputs the amount is not trimmed, so it reaches
                // RegexUtils.isAmount exactly as typed; empty input is rejected before the regex
                // check.
                String amount = editAmount.getText().toString();
                if (TextUtils.isEmpty(amount) || !RegexUtils.isAmount(amount)) {
                    toastS("请输入正确的金额");
                } else {
                    // The loading dialog covers only this request and is hidden in onCompleted or
                    // onError, so it is gone while the payment step runs.
                    PaymentApiProvider.getInstance(this).getPayUrl(token, amount)
                            .subscribeOn(Schedulers.io())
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
                                public void onNext(CommonResultBean res) {
                                    // Unlike the coupon flow, checkResult runs here in onNext
                                    // rather than in a filter, and a rejected response simply ends
                                    // with onCompleted.
                                    if (checkResult(res)) {
                                        // The pay order string is taken from the urlData entry of
                                        // the response data.
                                        final String payUrl = res.getData().get("urlData").toString();
                                        Runnable payRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                // PayTask.pay returns only when the payment flow
                                                // ends, so it runs on its own thread and reports
                                                // back through payHandler instead of touching views.
                                                PayTask alipay = new PayTask(RechargeActivity.this);
                                                String result = alipay.pay(payUrl);
                                                // payHandler was created on the main thread during
                                                // construction, so this message is handled there.
                                                Message msg = new Message();
                                                msg.what = PAY_MSG;
                                                msg.obj = result;
                                                payHandler.sendMessage(msg);
                                            }
                                        };
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    }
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
        setContentView(R.layout.activity_user_recharge);
        ButterKnife.bind(this);
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("充值");
    }

    /**
     * 用于处理支付宝充值结果
     */
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread, and each branch reads msg.obj as the type its sender put in
            // it.
            switch (msg.what) {
                case PAY_MSG: {
                    // PayResult splits the raw PayTask string into a status and a result content.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultContent = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only this status leads to the server callback, which sends the token and
                    // resultContent, and success is reported only after that callback passes
                    // checkResult.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        String token = GlobalContext.getInstance().getToken();
                        PaymentApiProvider.getInstance(RechargeActivity.this).callbackPayment(token, resultContent)
                                .subscribeOn(Schedulers.io())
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
                                    public void onNext(CommonResultBean commonResultBean) {
                                        // A rejected callback response leaves the activity open
                                        // without the success toast.
                                        if (checkResult(commonResultBean)) {
                                            toastS("充值成功");
                                            setResult(RESULT_OK);
                                            finishActivity();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        hideLoadingDialog();
                                        toastL(R.string.error_network);
                                    }
                                });
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // This status only shows the pending-confirmation toast and leaves the
                        // activity open; any other status falls through without any message.
                        toastS("支付结果确认中");
                    }
                    break;
                }
                case CHECK_MSG: {
                    // Shows msg.obj as text after the check-result prefix.
                    toastS("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };
}

/*
 * First step of password recovery: the user enters an 11-character phone number, requests an SMS
 * code, then submits the phone and code. A successful check opens the reset screen with the
 * returned forget_token and the phone. After a code is sent, a Timer runs CountdownTask every
 * second, and tickHandler updates the code button from countdownSeconds when it receives message
 * 0. Both network calls run on the io scheduler, pass through checkResult, and deliver on the main
 * thread.
 */
package com.fendatix.dk.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.Observer;

import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.api.AccountApiProvider;
import com.fendatix.dk.log.Logger;
import com.fendatix.jac.R;
import com.velvaro.quick.android.util.ToastUtils;

import java.util.Timer;

/**
 * 找回密码 第一步 输入手机号和验证码
 */
public class FindPwdActivity extends DkBaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_getCode)
    Button btnGetCode;//获取验证码

    @Bind(R.id.btn_nextStep)
    Button btnNext;//下一步

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.edit_userName)
    TextView txtUserNameTextView;

    @Bind(R.id.edit_code)
    TextView txtCodeTextView;

    /**
     * Created once in onInitData and cancelled in onDestroy; a cancelled java.util.Timer cannot
     * schedule again.
     */
    Timer countdownTimer;

    /**
     * A TimerTask can be scheduled only once. The tick handler therefore cancels and drops it at
     * zero, and onNext makes a new one when it is null.
     */
    CountdownTask countdownTask;

    /**
     * Seconds left before another code can be requested. It is set to 59 when a code is sent, and
     * 0 makes tickHandler restore the button.
     */
    volatile int countdownSeconds;

    /**
     * countdown tick handler
     */
    Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // At zero the button gets back its prompt text, red background and enabled state. The
            // finished task is cancelled and dropped so the next send schedules a fresh one.
            if (msg.what == 0) {
                if (countdownSeconds == 0) {
                    btnGetCode.setText(R.string.find_pwdCodeDes);
                    btnGetCode.setBackgroundResource(R.color.Text_red);
                    btnGetCode.setEnabled(true);
                    if (countdownTask != null) {
                        countdownTask.cancel();
                        countdownTask = null;
                    }
                } else {
                    // Example: with 42 seconds left, the label is "42" followed by the
                    // find_pwdRedes string.
                    btnGetCode.setText(countdownSeconds + getString(R.string.find_pwdRedes));
                }
            }
        }
    };

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_login_find_pwd);
        ButterKnife.bind(this);
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitleResource(R.string.app_findPwd);

        // The task made here is the one the first successful send schedules.
        countdownTimer = new Timer();
        countdownTask = new CountdownTask(this);
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = txtUserNameTextView.getText().toString();
                // Any length other than 11 is rejected before a request is made; the next-step
                // button applies the same check.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtils.toastS(GlobalContext.getInstance(), "请输入正确的手机号");
                    return;
                }
                sendVerifyCode(phone);
            }
        });
    }

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), FindPwdActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no task keeps running after the activity is gone.
        countdownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Every ending path calls hideLoadingDialog, so the dialog from the doOnSubscribe step is closed after
     * success, failure or error.
     */
    public void sendVerifyCode(String phone) {
        AccountApiProvider.getInstance(this).sendForgetSms(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean obj) {
                        // Results that checkResult rejects are dropped, so onNext is skipped and
                        // only onCompleted closes the dialog.
                        return checkResult(obj);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean result) {
                        try {
                            if (result.getSuccess()) {
                                // The label shows 59 at once. The task's first run comes after
                                // 1000 ms and then repeats every 1000 ms.
                                countdownSeconds = 59;
                                btnGetCode.setText(countdownSeconds + getString(R.string.find_pwdRedes));
                                // Recreated once the tick handler has dropped the previous task at
                                // zero.
                                if (countdownTask == null) {
                                    countdownTask = new CountdownTask(FindPwdActivity.this);
                                }
                                countdownTimer.schedule(countdownTask, 1000, 1000);
                                // Stays disabled until tickHandler sees zero, so another send
                                // cannot start during the countdown.
                                btnGetCode.setEnabled(false);
                                btnGetCode.setBackgroundResource(R.color.grey);
                            } else {
                                toastS(result.getText());
                            }
                        } catch (Exception e) {
                            // Any exception on the success path is only logged; the finally block
                            // still closes the dialog.
                            Logger.logWarn(e.getMessage());
                        } finally {
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures show a generic message. onCompleted does not follow
                        // onError, so the dialog must be closed here.
                        toastS(R.string.error_network);
                        hideLoadingDialog();
                    }
                });
    }

    @OnClick({R.id.btn_nextStep})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_nextStep:
                // final so the observer below can pass it to the reset screen.
                final String phone = txtUserNameTextView.getText().toString();
                String code = txtCodeTextView.getText().toString();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtils.toastS(GlobalContext.getInstance(), "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.toastS(GlobalContext.getInstance(), "请输入验证码");
                    return;
                }
                // Same pipeline shape as sendVerifyCode: loading dialog on subscribe, checkResult
                // filter, and main-thread delivery.
                AccountApiProvider.getInstance(this).verifyForgetCode(phone, code)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                showLoadingDialog();
                            }
                        })
                        .filter(new Func1<CommonResultBean, Boolean>() {
                            @Override
                            public Boolean call(CommonResultBean obj) {
                                return checkResult(obj);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CommonResultBean>() {
                            @Override
                            public void onCompleted() {
                                hideLoadingDialog();
                            }

                            @Override
                            public void onNext(CommonResultBean result) {
                                try {
                                    if (result.getSuccess()) {
                                        // If getData() or its forget_token entry is null, toString
                                        // throws; the catch logs it and the reset screen is not
                                        // opened.
                                        String forgetToken = result.getData().get("forget_token").toString();
                                        startActivity(ResetPwdActivity.newIntent(forgetToken, phone));
                                    } else {
                                        toastS(result.getText());
                                    }
                                } catch (Exception e) {
                                    Logger.logWarn(e.getMessage());
                                } finally {
                                    hideLoadingDialog();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // As in sendVerifyCode, onError is the only path that skips onNext
                                // and onCompleted, so the dialog is closed here.
                                toastS(R.string.error_network);
                                hideLoadingDialog();
                            }
                        });
                break;
            default:
                break;
        }
    }
}

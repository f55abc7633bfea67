/*
 * Second step of password recovery: the screen takes a forgetToken and a mobile number from its
 * launching intent. On submit it checks the two entered passwords and sends them with the token to
 * the account API. The token survives recreation through the saved-state bundle, while the mobile
 * number is read from the intent at submit time. The request runs on the IO scheduler and its
 * result is handled on the main thread. On success the stored token is cleared and the login
 * screen is opened.
 */
package com.fendatix.dk.ui.login;

import android.content.Intent;
import android.os.Bundle;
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

import com.fendatix.dk.api.AccountApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.log.Logger;
import com.fendatix.jac.R;
import com.velvaro.quick.android.util.ToastUtils;

/**
 * 重置密码
 */
public class ResetPwdActivity extends DkBaseActivity implements View.OnClickListener {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.edit_newPwd)
    TextView txtNewPwdTextView;
    @Bind(R.id.edit_confirmPwd)
    TextView txtConfirmPwdTextView;

    @Bind(R.id.btn_submit)
    Button btnSubmit;
    private String forgetToken;

    /**
     * Builds the launch intent with the application context. The extra keys set here are the ones
     * onInitData, onSaveInstanceState and onClick read back, so they must stay in step.
     */
    public static Intent newIntent(String forgetToken, String mobile) {
        Intent intent = new Intent(GlobalContext.getInstance(), ResetPwdActivity.class);
        intent.putExtra("forgetToken", forgetToken);
        intent.putExtra("mobile", mobile);
        return intent;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the views by id
        // in the content view.
        setContentView(R.layout.activity_login_reset_pwd);
        ButterKnife.bind(this);

        // A non-null bundle takes priority over the intent; onSaveInstanceState keeps forgetToken
        // in it.
        if (savedInstanceState != null) {
            forgetToken = savedInstanceState.getString("forgetToken");

        } else {
            forgetToken = getIntent().getStringExtra("forgetToken");
        }

        // The back icon closes only this screen; the title bar is then shown with no right-side
        // text or image.
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitleResource(R.string.app_findPwd);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("forgetToken", forgetToken);
    }

    @OnClick(R.id.btn_submit)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:

                String newPwd = txtNewPwdTextView.getText().toString();
                String confirmPwd = txtConfirmPwdTextView.getText().toString();
                // Checks run in this order, and the first failure shows one toast and returns. An
                // empty new password has length 0, so it already stops here with the length
                // message.
                if (newPwd.length() < 6) {
                    ToastUtils.toastS(GlobalContext.getInstance(), "密码长度为 6~20位");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.toastS(GlobalContext.getInstance(), "请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtils.toastS(GlobalContext.getInstance(), "请输入确认密码");
                    return;
                }
                // Rejects this one literal value even when it passes the length check and matches
                // the confirmation.
                if (newPwd.equals("123456")) {
                    ToastUtils.toastS(GlobalContext.getInstance(), "密码过于简单");
                    return;
                }

                if (newPwd.equals(confirmPwd)) {
                    // The mobile number is not kept in the saved bundle, so it comes from the
                    // intent that started the activity.
                    String mobile = getIntent().getStringExtra("mobile");

                    //重置密码
                    AccountApiProvider.getInstance(ResetPwdActivity.this)
                            .resetPassword(mobile, newPwd, confirmPwd, forgetToken)
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    // Runs on the thread that calls subscribe, which is the main
                                    // thread of the click, because doOnSubscribe sits after
                                    // subscribeOn. The dialog therefore appears before the IO
                                    // request starts.
                                    showLoadingDialog();
                                }
                            })
                            .filter(new Func1<CommonResultBean, Boolean>() {
                                @Override
                                public Boolean call(CommonResultBean data) {
                                    // Results that checkResult rejects are dropped here, so onNext
                                    // only sees results that passed it.
                                    return ResetPwdActivity.this.checkResult(data);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<CommonResultBean>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed request or a failure in the chain ends here with a
                                    // network-error toast, and the dialog opened in doOnSubscribe
                                    // is closed.
                                    toastS(R.string.error_network);
                                    hideLoadingDialog();
                                }

                                @Override
                                public void onNext(CommonResultBean data) {
                                    try {
                                        if (data.getSuccess()) {
                                            toastL("重置密码成功");
                                            // On success the global token is cleared before
                                            // LoginActivity is opened and this screen is closed.
                                            GlobalContext.getInstance().clearToken();
                                            ResetPwdActivity.this.startActivity(LoginActivity.createIntent());
                                            ResetPwdActivity.this.finishActivity();
                                        } else {
                                            // A response the filter passed but marked unsuccessful
                                            // shows its own text as the message.
                                            toastS(data.getText());
                                        }
                                    } catch (Exception e) {
                                        Logger.logWarn(e.getMessage());
                                    } finally {
                                        // finally closes the loading dialog on success, on a
                                        // server message and on any exception from handling the
                                        // result.
                                        hideLoadingDialog();
                                    }
                                }
                            });
                } else {
                    // Mismatched entries send no request.
                    ToastUtils.toastS(GlobalContext.getInstance(), "两次密码不一致");
                }
                break;
        }
    }


}

/*
 * Lets a user change their password. onInitData inflates the layout, binds the views and sets up
 * the title bar. The submit click reads the three fields, checks them locally, then sends the
 * change request with the stored token. The request runs on an IO thread while a loading dialog is
 * shown, and replies are handled on the main thread, where success or code "100" leads to the
 * login screen.
 */
package com.fendatix.dk.ui.home;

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
import rx.schedulers.Schedulers;
import rx.Observer;

import com.fendatix.dk.api.AccountApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.log.Logger;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;
import com.velvaro.quick.android.util.ToastUtils;

public class ModifyPwdActivity extends DkBaseActivity implements View.OnClickListener {
    /**
     * ButterKnife fills these fields in onInitData, so they are null until ButterKnife.bind has
     * run.
     */
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.edit_oldPwd)
    TextView        txtOldPwdTextView;
    @Bind(R.id.edit_newPwd)
    TextView        txtNewPwdTextView;
    @Bind(R.id.edit_confirmPwd)
    TextView        txtConfirmPwdTextView;

    /**
     * 创建 Intent
     */
    public static Intent createIntent() {
        // Built from the global context rather than a calling activity, so callers need no context
        // of their own.
        Intent intent = new Intent(GlobalContext.getInstance(), ModifyPwdActivity.class);
        return intent;
    }

    /**
     * ButterKnife routes clicks on btn_submit here, and the switch ignores any other view id.
     */
    @Override
    @OnClick(R.id.btn_submit)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Values are trimmed, so input made only of spaces counts as empty below.
                String oldPwd = txtOldPwdTextView.getText().toString().trim();
                String newPwd = txtNewPwdTextView.getText().toString().trim();
                String confirmPwd = txtConfirmPwdTextView.getText().toString().trim();

                // Checks run in order and stop at the first failure. Because the length test comes
                // first, an empty new password gets the length message rather than the empty-field
                // one.
                if (newPwd.length() < 6) {
                    ToastUtils.toastS(GlobalContext.getInstance(), "密码长度为 6~20位");
                    return;
                }
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.toastS(GlobalContext.getInstance(), "请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.toastS(GlobalContext.getInstance(), "请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtils.toastS(GlobalContext.getInstance(), "请再次输入密码");
                    return;
                }
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.toastS(GlobalContext.getInstance(), "两次密码不一致");
                    return;
                }
                if (newPwd.equals("123456")) {
                    ToastUtils.toastS(GlobalContext.getInstance(), "密码太过简单！");
                    return;
                }
                String token = GlobalContext.getInstance().getToken();
                // The old password and both copies of the new one are sent, along with the token
                // saved in the global context.
                AccountApiProvider.getInstance(this).modifyPassword(token, oldPwd, newPwd, confirmPwd)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> showLoadingDialog())
                        .filter(this::checkResult)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CommonResultBean>() {

                            @Override
                            public void onCompleted() {
                                hideLoadingDialog();
                            }

                            @Override
                            public void onNext(CommonResultBean commonResultBean) {
                                try {
                                    if (commonResultBean.getSuccess()) {
                                        toastL(R.string.modify_pwdSuccess);
                                        redirectToLogin();
                                    } else {
                                        // Code "100" is handled as an authorization failure and
                                        // also sends the user to login. Any other failure, one
                                        // without a code included, shows the server's own text.
                                        if ("100".equals(commonResultBean.getCode())) {
                                            toastL(R.string.app_authorizationFailed);
                                            redirectToLogin();
                                        } else {
                                            toastS(commonResultBean.getText());
                                        }
                                    }
                                } catch (Exception e) {
                                    // An exception while handling a reply is only logged, and the
                                    // finally block still closes the dialog.
                                    Logger.logWarn(e.getMessage());
                                } finally {
                                    hideLoadingDialog();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any failed request ends here. It shows the generic network
                                // message whatever the cause.
                                toastS(R.string.error_network);
                                hideLoadingDialog();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onInitData(Bundle savedInstance) {
        super.onInitData(savedInstance);
        // setContentView must come before ButterKnife.bind; otherwise the bound view fields stay
        // null.
        setContentView(R.layout.activity_home_modify_pwd_);
        ButterKnife.bind(this);
        // The back icon closes this screen and returns to the one below it.
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }
        });
        // The right-side text and image are cleared, leaving only the back icon and the title.
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitleResource(R.string.app_modifyPwd);
    }
}

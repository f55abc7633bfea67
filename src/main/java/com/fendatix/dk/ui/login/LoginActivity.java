/*
 * Login screen that checks the entered user name and password, sends them through
 * AccountApiProvider on a background thread, and on success stores the returned token, user id and
 * name before opening MainActivity. When the intent's action differs from ACTION_LOGIN and a token
 * is already stored, it goes straight to MainActivity instead. A resize listener on the root
 * layout posts messages to the handler, which hides the banner and lets the form fill the screen
 * when the layout shrinks, and restores the 40/60 split when it grows back. The push SDK is told
 * of each pause and resume.
 */
package com.fendatix.dk.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import cn.jpush.android.api.JPushInterface;

import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.widget.CustomEditText;
import com.fendatix.dk.ui.widget.CustomPwdEditText;
import com.fendatix.dk.ui.widget.OnResizeListener;
import com.fendatix.dk.ui.widget.ResizeLayout;
import com.fendatix.dk.api.AccountApiProvider;
import com.fendatix.dk.util.ShareDataPreferenceUtils;
import com.fendatix.dk.util.PushAliasManager;
import com.fendatix.jac.R;
import com.velvaro.quick.android.util.DimensUtils;
import com.velvaro.quick.java.util.StringUtils;

public class LoginActivity extends DkBaseActivity implements View.OnClickListener {

    /**
     * Only createIntent sets this action; onInitData uses it to tell an explicit login request,
     * such as the one after logout, apart from other launches that may skip straight to the main
     * screen.
     */
    private static final String ACTION_LOGIN = "com.fendatix.dk:loginactivity";
    @Bind(R.id.layout_login)
    ResizeLayout resizeLayout;
    @Bind(R.id.layout_loginBanner)
    RelativeLayout relativeLayout;
    @Bind(R.id.layout_loginContent)
    RelativeLayout loginContent;
    @Bind(R.id.txt_loginHelp)
    TextView helpTextView;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.edit_userName)
    CustomEditText editUserName;
    @Bind(R.id.edit_userPwd)
    CustomPwdEditText editUserPwd;

    /**
     * Handles the resize messages posted by the listener set in onInitData, so the layout change
     * runs as its own message rather than inside the resize callback.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESIZE:
                    // RESIZE_BIGGER: the layout grew, so the banner is shown again
                    if (msg.arg1 == RESIZE_BIGGER) {

                        // Banner and content share the vertical space by weight, 0.4 and 0.6, with
                        // zero height so that the weights alone decide the split.
                        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.4f));
                        relativeLayout.setVisibility(View.VISIBLE);
                        loginContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.6f));
                    } else {
                        // Shrinking, including any growth under 200px, hides the banner; the
                        // content then takes the full weight below a 50dp top margin, which is
                        // converted to pixels for this screen.
                        relativeLayout.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                        layoutParams.setMargins(0, DimensUtils.dp2px(LoginActivity.this, 50f), 0, 0);
                        loginContent.setLayoutParams(layoutParams);//weight属性设置为1.0    即使用整个屏幕
                    }
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * The intent is built on the application context from GlobalContext, so no activity is needed;
     * a caller outside an activity task must add its own flags, as LogoutActivity does.
     */
    public static Intent createIntent() {
        Intent intent = new Intent(GlobalContext.getInstance(), LoginActivity.class);
        intent.setAction(ACTION_LOGIN);
        return intent;
    }

    /**
     * RESIZE values travel in Message.arg1 and MSG_RESIZE in Message.what, so RESIZE_BIGGER and
     * MSG_RESIZE having the same number does not make them collide.
     */
    private static final int RESIZE_BIGGER = 0x001;
    private static final int RESIZE_SMALLER = 0x002;
    private static final int MSG_RESIZE = 0x001;

    /**
     * Subscribes once per call: the request runs on the io scheduler and results arrive on the
     * main thread. doOnSubscribe sits after subscribeOn, so the loading dialog is shown on the
     * calling main thread. If checkResult rejects the response, the filter drops it, onNext never
     * runs and onCompleted only hides the dialog, leaving the user on this screen.
     */
    private void login(final String userName, final String userPwd) {
        AccountApiProvider.getInstance(this).login(userName, userPwd)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1() {
                    public Boolean checkResult(CommonResultBean data) {
                        return LoginActivity.this.checkResult(data);
                    }

                    @Override
                    public Object call(Object o) {
                        return checkResult((CommonResultBean) o);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean data) {
                        // The data map must hold both access_token and id; if either key is
                        // missing, toString is called on null and throws here.
                        String token = data.getData().get("access_token").toString();
                        String id = data.getData().get("id").toString();
                        PushAliasManager.setAlias(id);//处理别名类
                        // The token and uid are stored before MainActivity starts, so a later
                        // launch finds the token and redirectIfLoggedIn can skip this screen; the
                        // saved user name prefills the field next time.
                        GlobalContext.getInstance().saveToken(token); // save token
                        GlobalContext.getInstance().saveUid(id);
                        ShareDataPreferenceUtils.putPreference(LoginActivity.this, "userName", userName);
                        startActivity(MainActivity.newIntentWithToken(token));
                        finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, network or otherwise, hides the dialog and shows the same
                        // network error toast.
                        hideLoadingDialog();
                        toastL(R.string.error_network);
                    }
                });
    }

    /**
     * A null or empty stored token leaves the user on the login screen. Otherwise MainActivity
     * opens with that token, this activity finishes, and both transition animations are set to
     * zero, so the switch is not animated.
     */
    private void redirectIfLoggedIn() {
        String token = GlobalContext.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            startActivity(MainActivity.newIntentWithToken(token));
            finish();
            overridePendingTransition(0, 0);
        }
    }
    @OnClick({R.id.txt_loginHelp, R.id.btn_login})
    @Override
    public void onClick(View v) {
        // Help opens SelectHelpActivity. Login trims both inputs and checks the user name first,
        // so when both are empty only the user name prompt appears.
        switch (v.getId()) {
            case R.id.txt_loginHelp:
                startActivity(SelectHelpActivity.newIntent());
                break;
            case R.id.btn_login:
                String userName = editUserName.getText().toString().trim();
                String userPwd = editUserPwd.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    toastS("请输入用户名！");
                } else if (TextUtils.isEmpty(userPwd)) {
                    toastS("请输入密码！");
                } else {
                    login(userName, userPwd);
                }
                break;
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // A null intent skips the redirect, and so does the ACTION_LOGIN action, so a login opened
        // through createIntent always shows the form even when a token is still stored.
        if (getIntent() != null && !ACTION_LOGIN.equals(getIntent().getAction())) {
            redirectIfLoggedIn();
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        editUserName = (CustomEditText) findViewById(R.id.edit_userName);
        // With the empty-string default, a first launch leaves the field blank; a saved name is
        // filled in with the cursor placed after its last character.
        Object obj =ShareDataPreferenceUtils.getPreference(LoginActivity.this, "userName", "");
        String str = obj.toString();
        if(!StringUtils.isEmpty(str)){
            editUserName.setText(str);
            editUserName.setSelection(str.length());
        }
        resizeLayout.setOnResizeListener(new OnResizeListener() {

            @Override
            public void onResize(int w, int h, int oldw, int oldh) {

                // The first layout reports zero old dimensions; it is skipped so the initial
                // sizing changes nothing.
                if (oldh == 0 || oldw == 0) {
                    return;
                }
                // a growth of at least 200px counts as the layout getting bigger
                int change;
                // For example, oldh 1000 and h 1300 differ by 300 and count as bigger; h 1100
                // differs by only 100 and, like any shrink, counts as smaller.
                if (h >= oldh && h - oldh >= 200) {
                    change = RESIZE_BIGGER;
                } else {
                    change = RESIZE_SMALLER;
                }
                Message msg = new Message();
                msg.what = MSG_RESIZE;
                msg.arg1 = change;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The push SDK's pause and resume calls follow this activity's own lifecycle callbacks.
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

}

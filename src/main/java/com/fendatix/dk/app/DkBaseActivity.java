/*
 * Base activity that locks portrait orientation, owns a loading dialog and a loading hint, and
 * reports analytics page views. checkResult is the shared gate for server replies. It returns true
 * only on success; on failure it either shows the server's text or sends the user to login.
 */
package com.fendatix.dk.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.fendatix.dk.bean.CommonDataBean;
import com.fendatix.dk.ui.login.LoginActivity;
import com.fendatix.dk.util.LoadingDialogFactory;
import com.fendatix.jac.R;
import com.umeng.analytics.MobclickAgent;
import com.velvaro.quick.android.app.BaseActivity;

abstract public class DkBaseActivity extends BaseActivity implements LoadingView {
    public Dialog loadingDialog;

    public boolean checkResult(CommonDataBean result) {
        if (result == null) {
            toastL("网络出问题啦！");
            return false;
        } else if (!result.getSuccess()) {
            // Server code 100 leads to login. Putting the constant first means equals also copes
            // with a null code.
            if ("100".equals(result.getCode())) {
                redirectToLogin();

            } else {
                toastL(result.getText());
            }
            return false;

        } else {
            return true;
        }
    }

    @Override
    public void showLoadingHint() {
        this.showLoadingHintView(R.id.layout_loadingHint);
    }

    @Override
    public void hideLoadingHint() {
        this.closeLoadingHintView(R.id.layout_loadingHint);
    }

    @Override
    public void showLoadingDialog() {
        // Recreated lazily in case this is called before onInitData has built the dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFactory.createLoadingDialog(this);
        }

        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void redirectToLogin() {
        // The token is cleared first, so the login screen starts with no stored session.
        GlobalContext.getInstance().clearToken();
        // a new task: Back from the form leaves the app instead of resuming a screen without a session
        this.startActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        loadingDialog = LoadingDialogFactory.createLoadingDialog(this);
    }

    @Override
    protected void onNetworkNotAvailable() {
        toastS(R.string.app_network_invalid);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page end is recorded before the session pause, mirroring onResume, which resumes the
        // session before starting the page. GlobalContext turns off automatic activity tracking,
        // so these calls are what supply the page names.
        MobclickAgent.onPageEnd(this.getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());
        MobclickAgent.onResume(this);
    }
}

package com.fendatix.dk.ui.login;

import rx.Observer;

import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.log.Logger;
import com.fendatix.jac.R;

/**
 * Reset result handler. Success toasts, clears the token, opens login and finishes; failure toasts
 * the server text instead.
 */
class ResetPwdActivity$2 implements Observer<CommonResultBean> {
  final ResetPwdActivity activity;

  ResetPwdActivity$2(ResetPwdActivity activity) {
    this.activity = activity;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    activity.toastS(R.string.error_network);
    activity.hideLoadingDialog();
  }

  /**
   * The finally hides the loading dialog on both branches and after any caught exception.
   */
  @Override public void onNext(CommonResultBean data) {
    try {
      if (data.getSuccess()) {
        activity.toastL("重置密码成功");
        GlobalContext.getInstance().clearToken();
        activity.startActivity(LoginActivity.createIntent());
        activity.finishActivity();
      } else {
        activity.toastS(data.getText());
      }
    } catch (Exception e) {
      Logger.logWarn(e.getMessage());
    } finally {
      activity.hideLoadingDialog();
    }
  }
}

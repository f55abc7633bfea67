package com.fendatix.dk.ui.home;

import rx.Observer;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.log.Logger;
import com.fendatix.jac.R;

/**
 * Subscriber for mark-as-read. Success needs no UI change, so only failures are reported.
 */
class MessageDetailActivity$5$1 implements Observer<CommonResultBean<String>> {
  final MessageDetailActivity$5 this$1;

  MessageDetailActivity$5$1(MessageDetailActivity$5 activity$5) {
    this.this$1 = activity$5;
  }

  @Override
  public void onCompleted() {
    this.this$1.activity.hideLoadingDialog();
  }

  @Override
  public void onNext(CommonResultBean<String> result) {
    try {
      if (!result.getSuccess()) {
        // Code "100" is an authorization failure, and the user is sent to login.
        if (result.getCode().equals("100")) {
          this.this$1.activity.toastL(R.string.app_authorizationFailed);
          this.this$1.activity.redirectToLogin();
        } else {
          this.this$1.activity.toastS(result.getText());
        }
      }
    } catch (Exception ex) {
      Logger.logWarn(ex.getMessage());
    } finally {
      // Always hides the dialog, even when handling throws.
      this.this$1.activity.hideLoadingDialog();
    }
  }

  @Override
  public void onError(Throwable e) {
    this.this$1.activity.toastS(R.string.error_network);
    this.this$1.activity.hideLoadingDialog();
  }
}

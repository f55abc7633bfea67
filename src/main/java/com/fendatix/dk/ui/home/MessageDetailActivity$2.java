package com.fendatix.dk.ui.home;

import android.os.Message;

import rx.Observer;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.log.Logger;
import com.fendatix.jac.R;

/**
 * Subscriber for the order detail. Every path hides the loading dialog.
 */
class MessageDetailActivity$2 implements Observer<CommonResultBean<UnitOrderBean>> {
  final MessageDetailActivity this$0;

  MessageDetailActivity$2(MessageDetailActivity activity) {
    this.this$0 = activity;
  }

  @Override
  public void onCompleted() {
    this.this$0.hideLoadingDialog();
  }

  @Override
  public void onNext(CommonResultBean<UnitOrderBean> result) {
    try {
      if (result.getSuccess()) {
        // The order sits under the key "map". A null data map or code throws here and is only
        // logged.
        this.this$0.order = result.getData().get("map");
        // Display goes through the handler, which also starts mark-as-read.
        Message msg = new Message();
        msg.what = 0;
        this.this$0.handler.sendMessage(msg);
      } else {
        // Code "100" is an authorization failure and sends the user to login.
        if (result.getCode().equals("100")) {
          this.this$0.toastL(R.string.app_authorizationFailed);
          this.this$0.redirectToLogin();
        } else {
          this.this$0.toastS(result.getText());
        }
      }
    } catch (Exception ex) {
      Logger.logWarn(ex.getMessage());
    } finally {
      this.this$0.hideLoadingDialog();
    }
  }

  @Override
  public void onError(Throwable e) {
    this.this$0.toastS(R.string.error_network);
    this.this$0.hideLoadingDialog();
  }
}

package com.fendatix.dk.ui.home;

import rx.functions.Action0;

class MessageDetailActivity$4 implements Action0 {
  final MessageDetailActivity this$0;

  MessageDetailActivity$4(MessageDetailActivity activity) {
    this.this$0 = activity;
  }

  @Override
  public void call() {
    // Paired with hideLoadingDialog in every path of the detail subscriber.
    this.this$0.showLoadingDialog();
  }
}

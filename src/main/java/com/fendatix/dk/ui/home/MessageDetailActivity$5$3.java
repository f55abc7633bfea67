package com.fendatix.dk.ui.home;

import rx.functions.Action0;

class MessageDetailActivity$5$3 implements Action0 {
  final MessageDetailActivity$5 this$1;

  MessageDetailActivity$5$3(MessageDetailActivity$5 activity$5) {
    this.this$1 = activity$5;
  }

  @Override
  public void call() {
    // Paired with hideLoadingDialog in each path of MessageDetailActivity$5$1.
    this.this$1.activity.showLoadingDialog();
  }
}

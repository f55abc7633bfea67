package com.fendatix.dk.ui.home;

import c.d.b_2;

class MessageDetailActivity$4 implements b_2 {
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

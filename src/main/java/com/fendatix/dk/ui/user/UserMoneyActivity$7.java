package com.fendatix.dk.ui.user;

import rx.functions.Action0;

class UserMoneyActivity$7 implements Action0 {
  final UserMoneyActivity activity;

  UserMoneyActivity$7(UserMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call() {
    // Loading dialog for the refund lookup. UserMoneyActivity$5 hides it.
    activity.showLoadingDialog();
  }
}

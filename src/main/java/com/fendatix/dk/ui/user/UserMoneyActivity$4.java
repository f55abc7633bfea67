package com.fendatix.dk.ui.user;

import rx.functions.Action0;

class UserMoneyActivity$4 implements Action0 {
  final UserMoneyActivity activity;

  UserMoneyActivity$4(UserMoneyActivity activity) {
    this.activity = activity;
  }

  /**
   * Shows the loading dialog. UserMoneyActivity$2 hides it on completion or error.
   */
  @Override
  public void call() {
    activity.showLoadingDialog();
  }
}

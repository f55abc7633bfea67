package com.fendatix.dk.ui.user;

import c.d.b_2;

class UserMoneyActivity$4 implements b_2 {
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

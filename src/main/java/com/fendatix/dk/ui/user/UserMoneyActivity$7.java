package com.fendatix.dk.ui.user;

import c.d.b_2;

class UserMoneyActivity$7 implements b_2 {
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

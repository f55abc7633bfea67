package com.fendatix.dk.ui.user;

import rx.functions.Action0;

class UserMoneyActivity$8$3 implements Action0 {
  final UserMoneyActivity$8 listener;

  UserMoneyActivity$8$3(UserMoneyActivity$8 listener) {
    this.listener = listener;
  }

  @Override
  public void call() {
    // Loading dialog for the submit request. UserMoneyActivity$8$1 hides it.
    listener.activity.showLoadingDialog();
  }
}

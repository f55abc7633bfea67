package com.fendatix.dk.ui.login;

import rx.functions.Action0;

/**
 * No-argument callback that shows the activity's loading dialog when invoked.
 */
class ResetPwdActivity$4 implements Action0 {
  final ResetPwdActivity activity;

  ResetPwdActivity$4(ResetPwdActivity activity) {
    this.activity = activity;
  }

  @Override public void call() {
    activity.showLoadingDialog();
  }
}

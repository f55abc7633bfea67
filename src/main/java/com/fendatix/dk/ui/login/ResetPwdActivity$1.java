package com.fendatix.dk.ui.login;

import android.view.View;

import com.fendatix.dk.ui.widget.OnBackClickListener;

/**
 * Back-icon listener; a tap finishes the activity it holds.
 */
class ResetPwdActivity$1 implements OnBackClickListener {
  final ResetPwdActivity activity;

  ResetPwdActivity$1(ResetPwdActivity activity) {
    this.activity = activity;
  }

  @Override public void onBackClick(View view) {
    activity.finishActivity();
  }
}

package com.fendatix.dk.ui.user;

import android.view.View;

class UserMoneyActivity$9 implements View.OnClickListener {
  final UserMoneyActivity activity;

  UserMoneyActivity$9(UserMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Cancel only dismisses. The dialog stays in its field for reuse.
    activity.dialog.dismiss();
  }
}

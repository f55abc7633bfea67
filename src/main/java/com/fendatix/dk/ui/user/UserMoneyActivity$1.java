package com.fendatix.dk.ui.user;

import android.view.View;

import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.widget.OnBackClickListener;

class UserMoneyActivity$1 implements OnBackClickListener {
  final UserMoneyActivity activity;

  UserMoneyActivity$1(UserMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBackClick(View view) {
    // The title bar back icon opens MainActivity on tab 3. This screen does not finish here.
    activity.startActivity(MainActivity.newIntentForTab(3));
  }
}

/*
 * Opens a details screen chosen by the tapped view's integer tag. Tag 105 starts
 * IdentityInfoActivity, and 106 leaves the switch to start DriverInfoActivity. Any other tag,
 * including the -1 fallback given to IntegerUtils, returns without acting.
 */
package com.fendatix.dk.ui.user;

import android.view.View;

import com.fendatix.dk.ui.home.DriverInfoActivity;
import com.fendatix.dk.ui.home.IdentityInfoActivity;
import com.fendatix.dk.ui.widget.OnTagClickListener;
import com.velvaro.quick.java.util.IntegerUtils;

class UserInfoClickListener implements OnTagClickListener {
  final UserInfoActivity activity;

  UserInfoClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    switch (IntegerUtils.getInteger(view.getTag(), -1)) {
      default:
        return;
      case 105:
        activity.startActivity(IdentityInfoActivity.newIntent());
        return;
      case 106:
    }
    activity.startActivity(DriverInfoActivity.newIntent());
  }
}

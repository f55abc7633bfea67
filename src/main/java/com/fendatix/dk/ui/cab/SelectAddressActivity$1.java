package com.fendatix.dk.ui.cab;

import android.view.View;

import com.fendatix.dk.ui.widget.OnBackClickListener;

/**
 * Title back arrow: closes the screen without setting a result.
 */
class SelectAddressActivity$1 implements OnBackClickListener {
  final SelectAddressActivity activity;

  SelectAddressActivity$1(SelectAddressActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onBackClick(View view)
  {
    activity.finishActivity();
  }
}

package com.fendatix.dk.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards btn_submit clicks to the activity's onClick. The debouncing base drops rapid repeat
 * taps.
 */
class BuyCouponCheckoutActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final BuyCouponCheckoutActivity$$ViewBinder binder;
  final BuyCouponCheckoutActivity activity;

  BuyCouponCheckoutActivity$$ViewBinder$1(BuyCouponCheckoutActivity$$ViewBinder binder, BuyCouponCheckoutActivity activity) {
    
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.onClick(view);
  }
}

package com.fendatix.dk.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards layout_alipay clicks to the activity's onClick. The debouncing base drops rapid repeat
 * taps.
 */
class BuyCouponCheckoutActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  final BuyCouponCheckoutActivity$$ViewBinder binder;
  final BuyCouponCheckoutActivity activity;

  BuyCouponCheckoutActivity$$ViewBinder$3(BuyCouponCheckoutActivity$$ViewBinder binder, BuyCouponCheckoutActivity activity) {
    
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.onClick(view);
  }
}

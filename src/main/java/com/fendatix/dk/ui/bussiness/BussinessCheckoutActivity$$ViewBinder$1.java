package com.fendatix.dk.ui.bussiness;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to the activity's onClick, which dispatches on the view id.
 */
class BussinessCheckoutActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final /* synthetic */ BussinessCheckoutActivity$$ViewBinder this$0;
  final /* synthetic */ BussinessCheckoutActivity val$target;
  
  BussinessCheckoutActivity$$ViewBinder$1(final BussinessCheckoutActivity$$ViewBinder this$0, final BussinessCheckoutActivity val$target) {
    super();
    this.this$0 = this$0;
    this.val$target = val$target;
  }
  
  @Override
  public void doClick(final View view) {
    this.val$target.onClick(view);
  }
}

package com.fendatix.dk.ui.cab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on the map entry to SelectAddressActivity.onClick, which switches on the
 * view id.
 */
class SelectAddressActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final SelectAddressActivity$$ViewBinder binder;
  final SelectAddressActivity target;

  SelectAddressActivity$$ViewBinder$1(SelectAddressActivity$$ViewBinder binder, SelectAddressActivity target)
  {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onClick(view);
  }
}

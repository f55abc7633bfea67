package com.fendatix.dk.ui.cab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as the map listener, but for the favourites entry; both share the id switch in onClick.
 */
class SelectAddressActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final SelectAddressActivity$$ViewBinder binder;
  final SelectAddressActivity target;

  SelectAddressActivity$$ViewBinder$2(SelectAddressActivity$$ViewBinder binder, SelectAddressActivity target)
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

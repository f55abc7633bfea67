package com.fendatix.dk.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a quick second tap on money_view is ignored; forwards to onClick.
 */
class UserMoneyActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final UserMoneyActivity$$ViewBinder binder;

  final UserMoneyActivity target;

  UserMoneyActivity$$ViewBinder$2(UserMoneyActivity$$ViewBinder binder, UserMoneyActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}

package com.fendatix.dk.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener holding the binder and the activity; each click is forwarded to the activity's onClick.
 */
class SelectHelpActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final SelectHelpActivity$$ViewBinder binder;
  final SelectHelpActivity activity;

  SelectHelpActivity$$ViewBinder$2(SelectHelpActivity$$ViewBinder binder, SelectHelpActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}

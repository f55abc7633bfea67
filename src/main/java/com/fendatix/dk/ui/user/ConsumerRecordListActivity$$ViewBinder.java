/*
 * Connects ConsumerRecordListActivity's title to its layout: bind looks up the required view with
 * ID view_title in source and casts it into mTitle, and unbind clears that reference again.
 */
package com.fendatix.dk.ui.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.jac.R;

public class ConsumerRecordListActivity$$ViewBinder<T extends ConsumerRecordListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
  }
}

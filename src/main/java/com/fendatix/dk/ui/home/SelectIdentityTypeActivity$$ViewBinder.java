/*
 * Binds the title view and the identity type list into SelectIdentityTypeActivity's fields by
 * resource id. findRequiredView fails if either view is absent from the layout. unbind clears both
 * fields again.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.jac.R;

public class SelectIdentityTypeActivity$$ViewBinder<T extends com.fendatix.dk.ui.home.SelectIdentityTypeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The string names the target field, so an error for a missing view says which binding failed.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.listview_selectIdentityType, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview_selectIdentityType, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.listView = null;
  }
}

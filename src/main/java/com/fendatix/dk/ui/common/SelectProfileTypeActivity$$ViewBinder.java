/*
 * Binds the title view and the list view of the profile type screen into the activity by id, each
 * as required, and nulls both fields on unbind.
 */
package com.fendatix.dk.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.jac.R;

public class SelectProfileTypeActivity$$ViewBinder<T extends SelectProfileTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.listview_selectIdentityType, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview_selectIdentityType, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.listView = null;
  }
}

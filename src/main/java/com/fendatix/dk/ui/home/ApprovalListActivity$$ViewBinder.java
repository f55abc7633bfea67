/*
 * Binds the approval list screen's title bar and tab radio group to its fields once the content
 * view is set. Each lookup is required, so binding fails if either id is missing, and unbind
 * clears both references.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.jac.R;

public class ApprovalListActivity$$ViewBinder<T extends ApprovalListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tab_radiogroup, "field 'm_radioGroup'");
    target.m_radioGroup = finder.castView(view, R.id.tab_radiogroup, "field 'm_radioGroup'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.m_radioGroup = null;
  }
}

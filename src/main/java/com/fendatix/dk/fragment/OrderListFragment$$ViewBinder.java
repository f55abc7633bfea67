/*
 * Sets OrderListFragment's m_radioGroup to the tab_radiogroup view in the given source when
 * ButterKnife binds that fragment, and clears the field on unbind.
 */
package com.fendatix.dk.fragment;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.jac.R;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the source has no tab_radiogroup view; the quoted field name is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.tab_radiogroup, "field 'm_radioGroup'");
    target.m_radioGroup = finder.castView(view, R.id.tab_radiogroup, "field 'm_radioGroup'");
  }

  @Override
  public void unbind(T target) {
    // Clears the field so the fragment keeps no reference to the view after unbinding.
    target.m_radioGroup = null;
  }
}

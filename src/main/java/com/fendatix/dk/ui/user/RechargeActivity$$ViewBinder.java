/*
 * Binds RechargeActivity's submit button, title and amount field by view ID, and each view is
 * required. The submit button is stored in btnSubmit and also gets a debouncing click listener
 * that calls the activity's onClick, so rapid repeated taps do not each start a payment request.
 * unbind clears the three fields.
 */
package com.fendatix.dk.ui.user;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.dk.ui.widget.CustomEditText;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.jac.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error about a missing view
    // mentions both uses.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.edit_amount, "field 'editAmount'");
    target.editAmount = finder.castView(view, R.id.edit_amount, "field 'editAmount'");
  }

  @Override
  public void unbind(T target) {
    target.btnSubmit = null;
    target.mTitle = null;
    target.editAmount = null;
  }
}

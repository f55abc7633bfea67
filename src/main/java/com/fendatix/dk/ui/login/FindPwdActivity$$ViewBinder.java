/*
 * Wires FindPwdActivity's views by resource id. The code button, next button, title and the two
 * text inputs are each required, and only the next button gets a click handler. That handler is
 * routed through a debouncing listener to the activity's onClick. unbind nulls all five fields so
 * the activity no longer holds the views.
 */
package com.fendatix.dk.ui.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class FindPwdActivity$$ViewBinder<T extends com.fendatix.dk.ui.login.FindPwdActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // btnGetCode gets no listener here; the activity sets its own in onInitData.
    view = finder.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode'");
    target.btnGetCode = finder.castView(view, R.id.btn_getCode, "field 'btnGetCode'");
    view = finder.findRequiredView(source, R.id.btn_nextStep, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_nextStep, "field 'btnNext'");
    // Reuses the view just found for btn_nextStep. The debouncing wrapper guards against a rapid
    // double tap firing onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.edit_userName, "field 'txtUserNameTextView'");
    target.txtUserNameTextView = finder.castView(view, R.id.edit_userName, "field 'txtUserNameTextView'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'txtCodeTextView'");
    target.txtCodeTextView = finder.castView(view, R.id.edit_code, "field 'txtCodeTextView'");
  }

  @Override
  public void unbind(T target) {
    target.btnGetCode = null;
    target.btnNext = null;
    target.mTitle = null;
    target.txtUserNameTextView = null;
    target.txtCodeTextView = null;
  }
}

/*
 * Connects the reset-password layout to ResetPwdActivity. bind looks up the title, both password
 * inputs and the submit button by id, and casts each into the activity's fields. It also routes
 * submit clicks to the activity's onClick. unbind clears those same four fields.
 */
package com.fendatix.dk.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The debouncing listener drops a click that follows another too quickly, so a quick double
    // tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    target.txtNewPwdTextView = finder.castView(finder.findRequiredView(source, R.id.edit_newPwd, "field 'txtNewPwdTextView'"), R.id.edit_newPwd, "field 'txtNewPwdTextView'");
    target.txtConfirmPwdTextView = finder.castView(finder.findRequiredView(source, R.id.edit_confirmPwd, "field 'txtConfirmPwdTextView'"), R.id.edit_confirmPwd, "field 'txtConfirmPwdTextView'");
  }

  @Override public void unbind(T target) {
    target.btnSubmit = null;
    target.mTitle = null;
    target.txtNewPwdTextView = null;
    target.txtConfirmPwdTextView = null;
  }
}

/*
 * Copies the title bar, the identity-number input and the submit button from the inflated layout
 * into the activity's fields on bind, and nulls the same three fields on unbind so the activity
 * stops holding those views.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.jac.R;

public class IdentityNumberEditActivity$$ViewBinder<T extends IdentityNumberEditActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, naming the quoted field in its
    // message.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.edit_identityNumber, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_identityNumber, "field 'editText'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.editText = null;
    target.btnSubmit = null;
  }
}

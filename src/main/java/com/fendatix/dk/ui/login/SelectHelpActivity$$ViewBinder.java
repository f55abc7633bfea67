/*
 * Binds the help dialog layout into SelectHelpActivity. Four views are each looked up by id as
 * required views and cast into the activity's fields: the find-password button, the
 * customer-service button, the cancel button and the dialog container. Each one gets a click
 * listener that forwards to the activity's single onClick, which tells them apart by view id.
 * unbind nulls the same four fields.
 */
package com.fendatix.dk.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class SelectHelpActivity$$ViewBinder<T extends SelectHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_findPwd, "field 'btnFindPwd' and method 'onClick'");
    target.btnFindPwd = finder.castView(view, R.id.btn_findPwd, "field 'btnFindPwd'");
    // Each listener drops clicks that come too quickly after another, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_customerService, "field 'btnCustomerService' and method 'onClick'");
    target.btnCustomerService = finder.castView(view, R.id.btn_customerService, "field 'btnCustomerService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnLoginCancel' and method 'onClick'");
    target.btnLoginCancel = finder.castView(view, R.id.btn_cancel, "field 'btnLoginCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The container gets a click listener too, so a tap on the dialog area outside the buttons
    // also reaches onClick.
    view = finder.findRequiredView(source, R.id.layout_dialog, "field 'dialogLayout' and method 'onClick'");
    target.dialogLayout = finder.castView(view, R.id.layout_dialog, "field 'dialogLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnFindPwd = null;
    target.btnCustomerService = null;
    target.btnLoginCancel = null;
    target.dialogLayout = null;
  }
}

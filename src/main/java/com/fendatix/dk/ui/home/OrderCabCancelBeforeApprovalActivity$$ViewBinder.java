/*
 * Wires the activity's views from its layout into the target's fields and routes submit-button
 * clicks to the target's onClick, while unbind clears the same eight fields. bind must run after
 * the content view is set, because each lookup is a required one and ButterKnife throws if an id
 * is absent from the source.
 */
package com.fendatix.dk.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.jac.R;

/**
 * The type parameter lets the same binder serve subclasses of the activity, since every field is
 * assigned through T.
 */
public class OrderCabCancelBeforeApprovalActivity$$ViewBinder<T extends com.fendatix.dk.ui.home.OrderCabCancelBeforeApprovalActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One reused local holds each found view before it is cast to the field's type; the
    // description string names the field in any failure message.
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.layout_cab, "field 'layoutCab'");
    target.layoutCab = finder.castView(view, R.id.layout_cab, "field 'layoutCab'");
    view = finder.findRequiredView(source, R.id.cab_startTime, "field 'cabStartTime'");
    target.cabStartTime = finder.castView(view, R.id.cab_startTime, "field 'cabStartTime'");
    view = finder.findRequiredView(source, R.id.cab_from, "field 'cabFrom'");
    target.cabFrom = finder.castView(view, R.id.cab_from, "field 'cabFrom'");
    view = finder.findRequiredView(source, R.id.cab_to, "field 'cabTo'");
    target.cabTo = finder.castView(view, R.id.cab_to, "field 'cabTo'");
    view = finder.findRequiredView(source, R.id.cab_type, "field 'cabType'");
    target.cabType = finder.castView(view, R.id.cab_type, "field 'cabType'");
    view = finder.findRequiredView(source, R.id.cab_profile, "field 'cabProfile'");
    target.cabProfile = finder.castView(view, R.id.cab_profile, "field 'cabProfile'");
    // The submit button both fills btnAgree and gets a click listener, so its lookup message names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = finder.castView(view, R.id.btn_submit, "field 'btnAgree'");
    // ButterKnife's debouncing listener ignores clicks that arrive in rapid succession before
    // forwarding to the target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the view references, so the target must not touch them after
    // unbind.
    target.mTitle = null;
    target.layoutCab = null;
    target.cabStartTime = null;
    target.cabFrom = null;
    target.cabTo = null;
    target.cabType = null;
    target.cabProfile = null;
    target.btnAgree = null;
  }
}

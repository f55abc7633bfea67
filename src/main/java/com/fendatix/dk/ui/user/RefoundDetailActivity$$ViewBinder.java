/*
 * Wires RefoundDetailActivity's views for ButterKnife. bind looks up four required views in the
 * source and casts each into a field of the target. It then gives the contact and cancel views
 * debounced click listeners, and both forward to target.onClick, where the view id picks the
 * action. unbind clears only the four field references and leaves the listeners on their views.
 */
package com.fendatix.dk.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class RefoundDetailActivity$$ViewBinder<T extends RefoundDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the member in the error ButterKnife raises when this id is
    // missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.temp_view, "field 'tempView'");
    target.tempView = finder.castView(view, R.id.temp_view, "field 'tempView'");
    view = finder.findRequiredView(source, R.id.add_time, "field 'addTime'");
    target.addTime = finder.castView(view, R.id.add_time, "field 'addTime'");
    view = finder.findRequiredView(source, R.id.finish_time, "field 'finishTime'");
    target.finishTime = finder.castView(view, R.id.finish_time, "field 'finishTime'");
    view = finder.findRequiredView(source, R.id.contact, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.tempView = null;
    target.addTime = null;
    target.finishTime = null;
  }
}

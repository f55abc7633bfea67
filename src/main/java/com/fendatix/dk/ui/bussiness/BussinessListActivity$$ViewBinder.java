/*
 * Generated ButterKnife binder that connects BussinessListActivity to its inflated views. bind
 * looks up three TextView-type fields by id and stores them on the activity. It also attaches one
 * debounced click listener to each of three layout ids, and every listener forwards to the
 * activity's single onClick. unbind clears only the fields and leaves the click listeners on the
 * views.
 */
package com.fendatix.dk.ui.bussiness;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.fendatix.jac.R;

public class BussinessListActivity$$ViewBinder<T extends BussinessListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.unit_start_time, "field 'startTimeTextView'");
    target.startTimeTextView = finder.castView(view, R.id.unit_start_time, "field 'startTimeTextView'");
    view = finder.findRequiredView(source, R.id.unit_dur, "field 'endTimeTextView'");
    target.endTimeTextView = finder.castView(view, R.id.unit_dur, "field 'endTimeTextView'");
    // findRequiredView throws when an id is missing from the layout. These three bindings differ
    // only in the id, so onClick must switch on v.getId() to tell them apart.
    view = finder.findRequiredView(source, R.id.layout_takeTime, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_carTimeDur, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_network_error, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the three view fields are nulled here. The listeners set in bind stay attached and still
   * hold target.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.startTimeTextView = null;
    target.endTimeTextView = null;
  }
}

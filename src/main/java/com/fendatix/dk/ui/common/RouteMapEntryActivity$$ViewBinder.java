/*
 * Binds the five clickable views of the route map entry screen into the activity's fields and
 * sends every click to the activity's single onClick method. On unbind it clears those fields
 * again. Each view is looked up as required, cast to its field's type, and given a debouncing
 * listener.
 */
package com.fendatix.dk.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class RouteMapEntryActivity$$ViewBinder<T extends RouteMapEntryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The same three steps run for each view: find it, assign it, attach the listener.
   * findRequiredView fails when the id is absent from the layout, and the description string names
   * the field and method in that error. Each listener captures target, so clicks reach the
   * activity instance that was bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener drops a click that comes too soon after one it already handled, so
    // a quick double tap opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onClick'");
    target.btnLocation = finder.castView(view, R.id.btn_location, "field 'btnLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.first_panel, "field 'firstPanel' and method 'onClick'");
    target.firstPanel = finder.castView(view, R.id.first_panel, "field 'firstPanel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.second_panel, "field 'secondPanel' and method 'onClick'");
    target.secondPanel = finder.castView(view, R.id.second_panel, "field 'secondPanel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.third_panel, "field 'thirdPanel' and method 'onClick'");
    target.thirdPanel = finder.castView(view, R.id.third_panel, "field 'thirdPanel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the view fields are nulled here; the listeners attached in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.btnLocation = null;
    target.firstPanel = null;
    target.secondPanel = null;
    target.thirdPanel = null;
  }
}

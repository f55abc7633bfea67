/*
 * Connects the fields of a RouteMapActivity to the views in its current layout through
 * ButterKnife's Finder. Both buttons also forward their clicks to the activity's single onClick
 * method. bind has to run after the layout is set, because each findRequiredView call fails when
 * its id is not found. The quoted description names the field, and the method where there is one,
 * for that failure message. unbind releases the views again.
 */
package com.fendatix.dk.ui.common;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class RouteMapActivity$$ViewBinder<T extends RouteMapActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The back button is both a field and a click source, so the view is looked up once and reused
    // for the cast and the listener.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener drops rapid repeat taps before passing the view to the activity's
    // onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onClick'");
    target.btnLocation = finder.castView(view, R.id.btn_location, "field 'btnLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView checks the found view against the type of the field it is stored in.
    target.txtRoad = finder.castView(finder.findRequiredView(source, R.id.road, "field 'txtRoad'"), R.id.road, "field 'txtRoad'");
    target.txtTime = finder.castView(finder.findRequiredView(source, R.id.time, "field 'txtTime'"), R.id.time, "field 'txtTime'");
    target.txtLength = finder.castView(finder.findRequiredView(source, R.id.length, "field 'txtLength'"), R.id.length, "field 'txtLength'");
    target.slidingDrawer = finder.castView(finder.findRequiredView(source, R.id.sliding, "field 'slidingDrawer'"), R.id.sliding, "field 'slidingDrawer'");
    target.handleLayout = finder.castView(finder.findRequiredView(source, R.id.handle, "field 'handleLayout'"), R.id.handle, "field 'handleLayout'");
    target.imgViewAbove = finder.castView(finder.findRequiredView(source, R.id.above_arror, "field 'imgViewAbove'"), R.id.above_arror, "field 'imgViewAbove'");
    target.imgViewBelow = finder.castView(finder.findRequiredView(source, R.id.below_arror, "field 'imgViewBelow'"), R.id.below_arror, "field 'imgViewBelow'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
  }

  /**
   * Nulls the same ten fields that bind set, so the activity stops holding the views; the click
   * listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.btnLocation = null;
    target.txtRoad = null;
    target.txtTime = null;
    target.txtLength = null;
    target.slidingDrawer = null;
    target.handleLayout = null;
    target.imgViewAbove = null;
    target.imgViewBelow = null;
    target.listView = null;
  }
}

/*
 * Copies the five views of the cancel-approval screen from a layout source into the activity's
 * fields, looking each one up by resource id and casting it to the field's type, and clears those
 * same fields again on unbind.
 */
package com.fendatix.dk.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.jac.R;

public class OrderCabCancelApprovalActivity$$ViewBinder<T extends com.fendatix.dk.ui.home.OrderCabCancelApprovalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required: if the layout lacks one of these ids, binding fails, and the quoted
    // field name is the text that describes the missing view.
    target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    target.mapView = finder.castView((View) finder.findRequiredView(source, R.id.map, "field 'mapView'"), R.id.map, "field 'mapView'");
    target.carStart = finder.castView((View) finder.findRequiredView(source, R.id.order_start, "field 'carStart'"), R.id.order_start, "field 'carStart'");
    target.carFrom = finder.castView((View) finder.findRequiredView(source, R.id.order_from, "field 'carFrom'"), R.id.order_from, "field 'carFrom'");
    target.carTo = finder.castView((View) finder.findRequiredView(source, R.id.order_to, "field 'carTo'"), R.id.order_to, "field 'carTo'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views, so they must not be used
    // after unbind.
    target.mTitle = null;
    target.mapView = null;
    target.carStart = null;
    target.carFrom = null;
    target.carTo = null;
  }
}

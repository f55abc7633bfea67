/*
 * Copies the camera, gallery and cancel buttons and the dialog's root layout from the inflated
 * layout into the activity's fields, and nulls all four on unbind. The button with id btn_cancel
 * is stored in the field btnLoginCancel.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.jac.R;

public class ImageChooserActivity$$ViewBinder<T extends ImageChooserActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_camera, "field 'btn_camera'");
    target.btn_camera = finder.castView(view, R.id.btn_camera, "field 'btn_camera'");
    view = finder.findRequiredView(source, R.id.btn_fromphoto, "field 'btn_fromphoto'");
    target.btn_fromphoto = finder.castView(view, R.id.btn_fromphoto, "field 'btn_fromphoto'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnLoginCancel'");
    target.btnLoginCancel = finder.castView(view, R.id.btn_cancel, "field 'btnLoginCancel'");
    // The root layout is bound as well so that taps on the area around the buttons can close the
    // chooser.
    view = finder.findRequiredView(source, R.id.layout_dialog, "field 'dialogLayout'");
    target.dialogLayout = finder.castView(view, R.id.layout_dialog, "field 'dialogLayout'");
  }

  @Override public void unbind(T target) {
    target.btn_camera = null;
    target.btn_fromphoto = null;
    target.btnLoginCancel = null;
    target.dialogLayout = null;
  }
}

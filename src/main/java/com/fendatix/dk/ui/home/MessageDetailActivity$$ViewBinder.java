/*
 * Binds the views of MessageDetailActivity's layout to its fields and releases them again. bind
 * looks up each view by id in source, casts it to the field's type and stores it on target, and
 * unbind sets the same ten fields back to null. ButterKnife.bind in MessageDetailActivity reaches
 * this class, so the ids here must match the @Bind annotations there.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.jac.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing from source. A
    // layout that lacks any of these ids therefore stops binding at that point instead of leaving
    // a null field behind.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.layout_common, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout_common, "field 'layout'");
    view = finder.findRequiredView(source, R.id.layout_agreeButton, "field 'agreeButtonLayout'");
    target.agreeButtonLayout = finder.castView(view, R.id.layout_agreeButton, "field 'agreeButtonLayout'");
    view = finder.findRequiredView(source, R.id.approval_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.approval_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.approval_user, "field 'txtUser'");
    target.txtUser = finder.castView(view, R.id.approval_user, "field 'txtUser'");
    view = finder.findRequiredView(source, R.id.approval_profile, "field 'txtProfile'");
    target.txtProfile = finder.castView(view, R.id.approval_profile, "field 'txtProfile'");
    view = finder.findRequiredView(source, R.id.approval_type, "field 'txtType'");
    target.txtType = finder.castView(view, R.id.approval_type, "field 'txtType'");
    view = finder.findRequiredView(source, R.id.approval_carno, "field 'txtCarno'");
    target.txtCarno = finder.castView(view, R.id.approval_carno, "field 'txtCarno'");
    view = finder.findRequiredView(source, R.id.approval_start, "field 'txtStart'");
    target.txtStart = finder.castView(view, R.id.approval_start, "field 'txtStart'");
    view = finder.findRequiredView(source, R.id.approval_dur, "field 'txtDur'");
    target.txtDur = finder.castView(view, R.id.approval_dur, "field 'txtDur'");
  }

  /**
   * After this runs every bound field is null, so the views must not be used again until bind
   * runs.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.layout = null;
    target.agreeButtonLayout = null;
    target.imageView = null;
    target.txtUser = null;
    target.txtProfile = null;
    target.txtType = null;
    target.txtCarno = null;
    target.txtStart = null;
    target.txtDur = null;
  }
}

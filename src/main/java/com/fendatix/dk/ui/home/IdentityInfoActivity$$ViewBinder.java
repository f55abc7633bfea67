/*
 * Wires the identity screen's table, title bar, photo view and submit button to the activity's
 * fields by resource id. Each lookup is required, so a layout lacking one of these ids makes
 * binding fail with the quoted field name. unbind sets all four fields back to null.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.jac.R;

public class IdentityInfoActivity$$ViewBinder<T extends IdentityInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tableView_identity, "field 'userInfoIdentity'");
    target.userInfoIdentity = finder.castView(view, R.id.tableView_identity, "field 'userInfoIdentity'");
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.identityImgView, "field 'identityImgView'");
    target.identityImgView = finder.castView(view, R.id.identityImgView, "field 'identityImgView'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
  }

  @Override public void unbind(T target) {
    target.userInfoIdentity = null;
    target.mTitle = null;
    target.identityImgView = null;
    target.btn_submit = null;
  }
}

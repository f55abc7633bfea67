/*
 * Binds the settings screen: bind finds the title bar and the two tables settingPic and
 * settingCache by id, casts each and assigns it to the matching target field, so all three must
 * exist in the inflated layout. unbind clears the same three fields, so the activity no longer
 * holds the views once unbound.
 */
package com.fendatix.dk.ui.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.UITableView;
import com.fendatix.jac.R;

public class SettingActivity$$ViewBinder<T extends com.fendatix.dk.ui.setting.SettingActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.settingPic, "field 'settingPic'");
    target.settingPic = finder.castView(view, R.id.settingPic, "field 'settingPic'");
    view = finder.findRequiredView(source, R.id.settingCache, "field 'settingCache'");
    target.settingCache = finder.castView(view, R.id.settingCache, "field 'settingCache'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.settingPic = null;
    target.settingCache = null;
  }
}

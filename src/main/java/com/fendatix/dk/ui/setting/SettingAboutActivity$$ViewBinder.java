/*
 * Binds the about screen: bind finds the title bar and the settingAbout table by id, casts each
 * and assigns it to the target's field, and it fails with the quoted field name if either id is
 * missing from source. unbind sets both fields back to null.
 */
package com.fendatix.dk.ui.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.UITableView;
import com.fendatix.jac.R;

public class SettingAboutActivity$$ViewBinder<T extends com.fendatix.dk.ui.setting.SettingAboutActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.settingAbout, "field 'settingAbout'");
    target.settingAbout = finder.castView(view, R.id.settingAbout, "field 'settingAbout'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.settingAbout = null;
  }
}

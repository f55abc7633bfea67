/*
 * Binds the navigation screen's views: bind finds the title bar and the web view by id in source,
 * casts each to its field's type and stores it on the target. unbind clears both fields.
 */
package com.fendatix.dk.ui.opreate;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.jac.R;

public class OperateAddressNavgateActivity$$ViewBinder<T extends com.fendatix.dk.ui.opreate.OperateAddressNavgateActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent, and the quoted field name goes into
    // that error's message.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.address_navgate_wb, "field 'navgateWebView'");
    target.navgateWebView = finder.castView(view, R.id.address_navgate_wb, "field 'navgateWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.navgateWebView = null;
  }
}

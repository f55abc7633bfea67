/*
 * Binds the cache-clearing action sheet: bind finds the clear button, the cancel button and the
 * surrounding dialog layout and stores each on the target. Each view gets a debouncing listener
 * that forwards to target.onClick and filters rapid repeat taps. unbind clears the three fields
 * but leaves the listeners on the views.
 */
package com.fendatix.dk.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class SettingCacheActivity$$ViewBinder<T extends com.fendatix.dk.ui.setting.SettingCacheActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onClick'");
    target.btnClear = finder.castView(view, R.id.btn_clear, "field 'btnClear'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnLoginCancel' and method 'onClick'");
    target.btnLoginCancel = finder.castView(view, R.id.btn_cancel, "field 'btnLoginCancel'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // The outer dialog layout is clickable too, so a tap outside the buttons also reaches onClick.
    view = finder.findRequiredView(source, R.id.layout_dialog, "field 'dialogLayout' and method 'onClick'");
    target.dialogLayout = finder.castView(view, R.id.layout_dialog, "field 'dialogLayout'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.btnClear = null;
    target.btnLoginCancel = null;
    target.dialogLayout = null;
  }
}

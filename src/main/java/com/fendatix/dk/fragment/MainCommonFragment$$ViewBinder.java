/*
 * Binds the main common screen's views into a MainCommonFragment. bind looks up the title and
 * slide show views by id, casts them into the target's fields, and gives each of the four main
 * buttons a debounced click listener that forwards to the target's onClick. unbind clears only the
 * two view fields, so the listeners stay on the views.
 */
package com.fendatix.dk.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.SlideShowView;
import com.fendatix.jac.R;

public class MainCommonFragment$$ViewBinder<T extends MainCommonFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = (CustomTitleView) finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.slide, "field 'slideview'");
    target.slideview = (SlideShowView) finder.castView(view, R.id.slide, "field 'slideview'");
    view = finder.findRequiredView(source, R.id.btn_main_approval, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All four
    // buttons share target.onClick, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_main_rental, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_main_cab, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_main_charging, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.slideview = null;
  }
}

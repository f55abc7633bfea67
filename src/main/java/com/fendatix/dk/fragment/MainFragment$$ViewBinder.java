/*
 * Fills a MainFragment's slide show, radial menu and background image fields from the inflated
 * view. bind casts each found view to its field type, and unbind sets all three fields back to
 * null. findRequiredView throws when an id is absent and names the field in the message.
 */
package com.fendatix.dk.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.dk.ui.widget.SemiCircularRadialMenu;
import com.fendatix.dk.ui.widget.SlideShowView;
import com.fendatix.jac.R;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slide, "field 'slideview'");
    target.slideview = (SlideShowView) finder.castView(view, R.id.slide, "field 'slideview'");
    view = finder.findRequiredView(source, R.id.radial_menu, "field 'mMenu'");
    target.mMenu = (SemiCircularRadialMenu) finder.castView(view, R.id.radial_menu, "field 'mMenu'");
    view = finder.findRequiredView(source, R.id.img_bg, "field 'img'");
    target.img = (ImageView) finder.castView(view, R.id.img_bg, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.slideview = null;
    target.mMenu = null;
    target.img = null;
  }
}

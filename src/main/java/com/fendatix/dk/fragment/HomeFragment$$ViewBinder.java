/*
 * Connects HomeFragment's view fields to the views of its inflated layout, and later releases
 * them. bind looks up each id with findRequiredView, which fails if the view is absent, and casts
 * the view into the target's field. For the four clickable views it also installs a debouncing
 * listener that forwards to the fragment's onClick. unbind nulls every field so the fragment keeps
 * no views. bind must run before any field is used.
 */
package com.fendatix.dk.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = finder.findRequiredView(source, R.id.btn_loginOut, "field 'btnLoginOut' and method 'onClick'");
    target.btnLoginOut = finder.castView(view, R.id.btn_loginOut, "field 'btnLoginOut'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on a button runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnBack is bound without a listener, so its clicks are never routed to onClick from here.
    target.btnBack = finder.castView(finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onClick'");
    target.btnMsg = finder.castView(view, R.id.btn_msg, "field 'btnMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeTop = finder.castView(finder.findRequiredView(source, R.id.homeTop, "field 'homeTop'"), R.id.homeTop, "field 'homeTop'");
    target.homeMoney = finder.castView(finder.findRequiredView(source, R.id.homeMoney, "field 'homeMoney'"), R.id.homeMoney, "field 'homeMoney'");
    target.homeOrder = finder.castView(finder.findRequiredView(source, R.id.homeOrder, "field 'homeOrder'"), R.id.homeOrder, "field 'homeOrder'");
    target.homeSetting = finder.castView(finder.findRequiredView(source, R.id.homeSetting, "field 'homeSetting'"), R.id.homeSetting, "field 'homeSetting'");
    target.homeModifyPwd = finder.castView(finder.findRequiredView(source, R.id.homeModifyPwd, "field 'homeModifyPwd'"), R.id.homeModifyPwd, "field 'homeModifyPwd'");
    view = finder.findRequiredView(source, R.id.view_avatar, "field 'viewAvatar' and method 'onClick'");
    target.viewAvatar = finder.castView(view, R.id.view_avatar, "field 'viewAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeName = finder.castView(finder.findRequiredView(source, R.id.home_name, "field 'homeName'"), R.id.home_name, "field 'homeName'");
    // dot_msg is clickable as well as a label; its clicks reach the same onClick as btn_msg.
    view = finder.findRequiredView(source, R.id.dot_msg, "field 'dot_msg' and method 'onClick'");
    target.dot_msg = finder.castView(view, R.id.dot_msg, "field 'dot_msg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.btnLoginOut = null;
    target.btnBack = null;
    target.btnMsg = null;
    target.homeTop = null;
    target.homeMoney = null;
    target.homeOrder = null;
    target.homeSetting = null;
    target.homeModifyPwd = null;
    target.viewAvatar = null;
    target.homeName = null;
    target.dot_msg = null;
  }
}

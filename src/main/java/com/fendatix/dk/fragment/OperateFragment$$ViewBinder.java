/*
 * Connects OperateFragment's layout to its fields and to its click handler. bind looks up five
 * text views and six controls by id and casts each into the matching target field. It gives every
 * control a DebouncingOnClickListener that forwards to target.onClick, so a single method
 * dispatches on the clicked view's id. unbind nulls the same eleven fields.
 */
package com.fendatix.dk.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class OperateFragment$$ViewBinder<T extends OperateFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from the source, and castView throws if the view
   * cannot be assigned to the field's type; in either error the quoted description names the
   * field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_car_no, "field 'tvCarNo'");
    target.tvCarNo = finder.castView(view, R.id.tv_car_no, "field 'tvCarNo'");
    view = finder.findRequiredView(source, R.id.carType, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.carType, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.tv_endurance1, "field 'tvEndurance1'");
    target.tvEndurance1 = finder.castView(view, R.id.tv_endurance1, "field 'tvEndurance1'");
    view = finder.findRequiredView(source, R.id.tv_endurance2, "field 'tvEndurance2'");
    target.tvEndurance2 = finder.castView(view, R.id.tv_endurance2, "field 'tvEndurance2'");
    view = finder.findRequiredView(source, R.id.tv_endurance3, "field 'tvEndurance3'");
    target.tvEndurance3 = finder.castView(view, R.id.tv_endurance3, "field 'tvEndurance3'");
    // The same view local is used both for the field assignment and for the listener registration,
    // so the listener goes on exactly the view just stored in the field.
    view = finder.findRequiredView(source, R.id.btn_operate_open, "field 'btn_operate_open' and method 'onClick'");
    target.btn_operate_open = finder.castView(view, R.id.btn_operate_open, "field 'btn_operate_open'");
    // DebouncingOnClickListener drops a click that arrives before ButterKnife re-enables clicks on
    // the main thread, so a quick double tap on a remote-operation button normally sends one
    // request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_operate_lock, "field 'btn_operate_lock' and method 'onClick'");
    target.btn_operate_lock = finder.castView(view, R.id.btn_operate_lock, "field 'btn_operate_lock'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_operate_whistle, "field 'btn_operate_whistle' and method 'onClick'");
    target.btn_operate_whistle = finder.castView(view, R.id.btn_operate_whistle, "field 'btn_operate_whistle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_operate_search, "field 'btn_operate_search' and method 'onClick'");
    target.btn_operate_search = finder.castView(view, R.id.btn_operate_search, "field 'btn_operate_search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The ids btn_return and btn_continue are stored in fields named btn_operate_return and
    // btn_operate_continue, which the fragment declares as TextView rather than Button.
    view = finder.findRequiredView(source, R.id.btn_return, "field 'btn_operate_return' and method 'onClick'");
    target.btn_operate_return = finder.castView(view, R.id.btn_return, "field 'btn_operate_return'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_continue, "field 'btn_operate_continue' and method 'onClick'");
    target.btn_operate_continue = finder.castView(view, R.id.btn_continue, "field 'btn_operate_continue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clearing every field drops the target's references to the inflated views; any access to these
   * fields before the next bind gets null.
   */
  @Override public void unbind(T target) {
    target.tvCarNo = null;
    target.tvCarType = null;
    target.tvEndurance1 = null;
    target.tvEndurance2 = null;
    target.tvEndurance3 = null;
    target.btn_operate_open = null;
    target.btn_operate_lock = null;
    target.btn_operate_whistle = null;
    target.btn_operate_search = null;
    target.btn_operate_return = null;
    target.btn_operate_continue = null;
  }
}

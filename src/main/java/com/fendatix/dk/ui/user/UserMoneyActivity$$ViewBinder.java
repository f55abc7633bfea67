/*
 * Binds UserMoneyActivity's views for ButterKnife. bind looks up each required view in the source
 * and casts four of them into the activity's fields. It also hangs debounced click listeners on
 * four views, and each one forwards to the activity's onClick, which switches on the view id.
 * unbind clears the four fields but leaves the listeners on the views.
 */
package com.fendatix.dk.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class UserMoneyActivity$$ViewBinder<T extends UserMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description strings only feed the error raised when a view id is missing from the
    // layout or has the wrong type.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'text_money'");
    target.text_money = finder.castView(view, R.id.text_money, "field 'text_money'");
    // The coupon tab is both a field and a click target, so it is cast into its field and also
    // gets a listener.
    view = finder.findRequiredView(source, R.id.tabview_coupon, "field 'tabviewCoupon' and method 'onClick'");
    target.tabviewCoupon = finder.castView(view, R.id.tabview_coupon, "field 'tabviewCoupon'");
    view.setOnClickListener(new CouponClickListener(this, target));
    view = finder.findRequiredView(source, R.id.subvalue, "field 'txtCoupon'");
    target.txtCoupon = finder.castView(view, R.id.subvalue, "field 'txtCoupon'");
    // These three views are click targets only, and no field keeps them.
    view = finder.findRequiredView(source, R.id.money_view, "method 'onClick'");
    view.setOnClickListener(new MoneyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_refound, "method 'onClick'");
    view.setOnClickListener(new RefundClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    view.setOnClickListener(new RechargeClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners still hold the target.
    target.mTitle = null;
    target.text_money = null;
    target.tabviewCoupon = null;
    target.txtCoupon = null;
  }

  /**
   * DebouncingOnClickListener blocks clicks on every debounced view until a re-enable posted to
   * the view runs, so a quick double tap reaches doClick once. The four listener classes differ
   * only in name.
   */
  static class CouponClickListener extends DebouncingOnClickListener {
    final UserMoneyActivity$$ViewBinder binder;

    final UserMoneyActivity target;

    CouponClickListener(UserMoneyActivity$$ViewBinder binder, UserMoneyActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }

  static class MoneyClickListener extends DebouncingOnClickListener {
    final UserMoneyActivity$$ViewBinder binder;

    final UserMoneyActivity target;

    MoneyClickListener(UserMoneyActivity$$ViewBinder binder, UserMoneyActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }

  static class RefundClickListener extends DebouncingOnClickListener {
    final UserMoneyActivity$$ViewBinder binder;

    final UserMoneyActivity target;

    RefundClickListener(UserMoneyActivity$$ViewBinder binder, UserMoneyActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }

  static class RechargeClickListener extends DebouncingOnClickListener {
    final UserMoneyActivity$$ViewBinder binder;

    final UserMoneyActivity target;

    RechargeClickListener(UserMoneyActivity$$ViewBinder binder, UserMoneyActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }
}

/*
 * Wires a BuyCouponCheckoutActivity's view fields and click handlers to the views found in a
 * source, by resource id, and clears those fields again on unbind. bind looks up each id through
 * the Finder, which fails with the quoted field or method description when a required view is
 * absent, then casts the view into the matching field. The three clickable views get debounced
 * listeners that all route into the activity's single onClick, which tells them apart by view id.
 * unbind only nulls the fields that bind assigned.
 */
package com.fendatix.dk.ui.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

/**
 * T is bounded by BuyCouponCheckoutActivity so that its package-visible fields can be assigned
 * directly.
 */
public class BuyCouponCheckoutActivity$$ViewBinder<T extends BuyCouponCheckoutActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The same local is reused for every lookup, and source is whatever object the Finder searches
    // for views.
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.empty_img, "field 'emptyImageView'");
    target.emptyImageView = finder.castView(view, R.id.empty_img, "field 'emptyImageView'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.txt_item_name, "field 'txtItemName'");
    target.txtItemName = finder.castView(view, R.id.txt_item_name, "field 'txtItemName'");
    view = finder.findRequiredView(source, R.id.txt_item_total_fee, "field 'txtItemTotalFee'");
    target.txtItemTotalFee = finder.castView(view, R.id.txt_item_total_fee, "field 'txtItemTotalFee'");
    // txtMoney is bound to the subtitle id, and both the lookup and the cast use that id, so any
    // change must be made to both calls.
    view = finder.findRequiredView(source, R.id.subtitle, "field 'txtMoney'");
    target.txtMoney = finder.castView(view, R.id.subtitle, "field 'txtMoney'");
    view = finder.findRequiredView(source, R.id.layout_acount_icon, "field 'acountIcon'");
    target.acountIcon = finder.castView(view, R.id.layout_acount_icon, "field 'acountIcon'");
    view = finder.findRequiredView(source, R.id.layout_alipay_icon, "field 'alipayIcon'");
    target.alipayIcon = finder.castView(view, R.id.layout_alipay_icon, "field 'alipayIcon'");
    // Click targets are looked up but not kept in fields; the message names the onClick method, so
    // a missing view reports which handler needed it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new SubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_acount, "method 'onClick'");
    view.setOnClickListener(new AccountClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_alipay, "method 'onClick'");
    view.setOnClickListener(new AlipayClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the ten bound fields are cleared; the listeners set in bind stay attached to their
    // views and still hold the target.
    target.mTitle = null;
    target.emptyLayout = null;
    target.emptyImageView = null;
    target.emptyText = null;
    target.layoutContent = null;
    target.txtItemName = null;
    target.txtItemTotalFee = null;
    target.txtMoney = null;
    target.acountIcon = null;
    target.alipayIcon = null;
  }

  /**
   * All three listener classes have the same body; DebouncingOnClickListener calls doClick, so
   * they differ only in the view each is attached to.
   */
  static class SubmitClickListener extends DebouncingOnClickListener {
    final BuyCouponCheckoutActivity$$ViewBinder binder;
    final BuyCouponCheckoutActivity activity;

    SubmitClickListener(BuyCouponCheckoutActivity$$ViewBinder binder, BuyCouponCheckoutActivity activity) {

      this.binder = binder;
      this.activity = activity;
    }

    /**
     * Passes the clicked view on, so its id picks the branch in the activity's onClick.
     */
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  static class AccountClickListener extends DebouncingOnClickListener {
    final BuyCouponCheckoutActivity$$ViewBinder binder;
    final BuyCouponCheckoutActivity activity;

    AccountClickListener(BuyCouponCheckoutActivity$$ViewBinder binder, BuyCouponCheckoutActivity activity) {

      this.binder = binder;
      this.activity = activity;
    }

    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  static class AlipayClickListener extends DebouncingOnClickListener {
    final BuyCouponCheckoutActivity$$ViewBinder binder;
    final BuyCouponCheckoutActivity activity;

    AlipayClickListener(BuyCouponCheckoutActivity$$ViewBinder binder, BuyCouponCheckoutActivity activity) {

      this.binder = binder;
      this.activity = activity;
    }

    public void doClick(View view) {
      activity.onClick(view);
    }
  }
}

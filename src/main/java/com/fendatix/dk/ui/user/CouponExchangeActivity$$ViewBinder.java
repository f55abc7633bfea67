/*
 * Binds CouponExchangeActivity's title and its card number and validation code fields by view ID,
 * and each view is required. Clicks on btn_submit reach the activity's onClick through a
 * debouncing listener. unbind clears the three field references, while the click listener stays on
 * the button.
 */
package com.fendatix.dk.ui.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.dk.ui.widget.CustomEditText;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.jac.R;

public class CouponExchangeActivity$$ViewBinder<T extends CouponExchangeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.edit_coupon_number, "field 'txtCouponNumber'");
    target.txtCouponNumber = finder.castView(view, R.id.edit_coupon_number, "field 'txtCouponNumber'");
    view = finder.findRequiredView(source, R.id.edit_valid_code, "field 'txtValidCode'");
    target.txtValidCode = finder.castView(view, R.id.edit_valid_code, "field 'txtValidCode'");
    // The submit button has no field and only its click is bound; DebouncingOnClickListener drops
    // further clicks that come in quick succession.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.txtCouponNumber = null;
    target.txtValidCode = null;
  }
}

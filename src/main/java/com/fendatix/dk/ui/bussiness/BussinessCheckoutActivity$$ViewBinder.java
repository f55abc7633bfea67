/*
 * Wires the checkout screen's views to its activity. bind looks up each required view by resource
 * id in the source, casts it, and stores it in the matching field of the target. It also attaches
 * debounced click listeners to the unit, personal and submit buttons, and each of them forwards to
 * the activity's onClick. unbind nulls the same view fields, but the listeners stay on the views.
 * bind has to run after the layout is set, because every lookup is required and fails with the
 * quoted description when the id is absent.
 */
package com.fendatix.dk.ui.bussiness;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.jac.R;

/**
 * Generic over T, so any subclass of the activity can use the same binder. The activity's view
 * fields have no access modifier, so this class in the same package can assign them directly.
 */
public class BussinessCheckoutActivity$$ViewBinder<T extends BussinessCheckoutActivity> implements ViewBinder<T> {
  /**
   * source is where views are searched, and finder decides how that search is done. The activity
   * passes itself through ButterKnife.bind(this), so the search covers the activity's content
   * view.
   */
  public void bind(final Finder finder, final T target, final Object source) {
    // Every field below uses the same two steps. findRequiredView fails with the quoted
    // description if the id is missing, then castView checks that the view has the field's
    // declared type.
    target.mTitle = finder.<CustomTitleView>castView((View)finder.<View>findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    target.txtCartype = finder.<TextView>castView((View)finder.<View>findRequiredView(source, R.id.checkout_cartype, "field 'txtCartype'"), R.id.checkout_cartype, "field 'txtCartype'");
    target.txtCarno = finder.<TextView>castView((View)finder.<View>findRequiredView(source, R.id.checkout_carno, "field 'txtCarno'"), R.id.checkout_carno, "field 'txtCarno'");
    target.txtStartDate = finder.<TextView>castView((View)finder.<View>findRequiredView(source, R.id.checkout_start_date, "field 'txtStartDate'"), R.id.checkout_start_date, "field 'txtStartDate'");
    target.txtStartWeek = finder.<TextView>castView((View)finder.<View>findRequiredView(source, R.id.checkout_start_week, "field 'txtStartWeek'"), R.id.checkout_start_week, "field 'txtStartWeek'");
    target.txtFinishDate = finder.<TextView>castView((View)finder.<View>findRequiredView(source, R.id.checkout_finish_date, "field 'txtFinishDate'"), R.id.checkout_finish_date, "field 'txtFinishDate'");
    target.txtFinishWeek = finder.<TextView>castView((View)finder.<View>findRequiredView(source, R.id.checkout_finish_week, "field 'txtFinishWeek'"), R.id.checkout_finish_week, "field 'txtFinishWeek'");
    target.spinnerOption = finder.<Spinner>castView((View)finder.<View>findRequiredView(source, R.id.checkout_option, "field 'spinnerOption'"), R.id.checkout_option, "field 'spinnerOption'");
    // btn_unit is both a field and a click target, so the view is looked up once and reused for
    // the cast and the listener. Its description names both uses so a failure points at either.
    final View view = finder.<View>findRequiredView(source, R.id.btn_unit, "field 'unitLayout' and method 'onClick'");
    target.unitLayout = finder.<LinearLayout>castView(view, R.id.btn_unit, "field 'unitLayout'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
    // doClick passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(final View p0) {
        target.onClick(p0);
      }
    });
    target.unitImg = finder.<ImageView>castView((View)finder.<View>findRequiredView(source, R.id.btn_unit_img, "field 'unitImg'"), R.id.btn_unit_img, "field 'unitImg'");
    target.unitText = finder.<TextView>castView((View)finder.<View>findRequiredView(source, R.id.btn_unit_text, "field 'unitText'"), R.id.btn_unit_text, "field 'unitText'");
    // Same field-plus-listener pattern as the unit button, here for the personal trip choice.
    final View view2 = finder.<View>findRequiredView(source, R.id.btn_personal, "field 'personalLayout' and method 'onClick'");
    target.personalLayout = finder.<LinearLayout>castView(view2, R.id.btn_personal, "field 'personalLayout'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(final View p0) {
        target.onClick(p0);
      }
    });
    target.personalImg = finder.<ImageView>castView((View)finder.<View>findRequiredView(source, R.id.btn_personal_img, "field 'personalImg'"), R.id.btn_personal_img, "field 'personalImg'");
    target.personalText = finder.<TextView>castView((View)finder.<View>findRequiredView(source, R.id.btn_personal_text, "field 'personalText'"), R.id.btn_personal_text, "field 'personalText'");
    // These two containers are the ones the activity shows for business trips and hides for
    // personal ones.
    target.profileViewTitle = finder.<LinearLayout>castView((View)finder.<View>findRequiredView(source, R.id.profile_view_title, "field 'profileViewTitle'"), R.id.profile_view_title, "field 'profileViewTitle'");
    target.profileViewContent = finder.<LinearLayout>castView((View)finder.<View>findRequiredView(source, R.id.profile_view_content, "field 'profileViewContent'"), R.id.profile_view_content, "field 'profileViewContent'");
    target.checkFee = finder.<TextView>castView((View)finder.<View>findRequiredView(source, R.id.checkout_fee, "field 'checkFee'"), R.id.checkout_fee, "field 'checkFee'");
    target.layoutWrap = finder.<LinearLayout>castView((View)finder.<View>findRequiredView(source, R.id.wrap_layout, "field 'layoutWrap'"), R.id.wrap_layout, "field 'layoutWrap'");
    target.layoutExchange = finder.<LinearLayout>castView((View)finder.<View>findRequiredView(source, R.id.layout_exchange, "field 'layoutExchange'"), R.id.layout_exchange, "field 'layoutExchange'");
    // The submit button is bound only for its click and gets no field, so unbind has nothing of it
    // to clear.
    finder.<View>findRequiredView(source, R.id.btn_submit, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(final View p0) {
        target.onClick(p0);
      }
    });
  }
  
  /**
   * Clears every field that bind set, in the same order. The three click listeners are not removed
   * by this method.
   */
  public void unbind(final T target) {
    target.mTitle = null;
    target.txtCartype = null;
    target.txtCarno = null;
    target.txtStartDate = null;
    target.txtStartWeek = null;
    target.txtFinishDate = null;
    target.txtFinishWeek = null;
    target.spinnerOption = null;
    target.unitLayout = null;
    target.unitImg = null;
    target.unitText = null;
    target.personalLayout = null;
    target.personalImg = null;
    target.personalText = null;
    target.profileViewTitle = null;
    target.profileViewContent = null;
    target.checkFee = null;
    target.layoutWrap = null;
    target.layoutExchange = null;
  }
}

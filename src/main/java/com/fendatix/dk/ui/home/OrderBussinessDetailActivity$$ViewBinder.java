/*
 * Connects the order detail screen's view fields to the views in a layout and releases them again.
 * bind looks up each id in the source through the Finder, which fails for any view that is absent.
 * It then casts the view to the field's type and stores it on the target. unbind sets the same
 * seventeen fields back to null. The fields are null before bind and after unbind, and bind must
 * run only once the layout holding these ids is in place.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.jac.R;

/**
 * T is bounded to OrderBussinessDetailActivity so this binder can write that class's
 * package-visible fields directly.
 */
public class OrderBussinessDetailActivity$$ViewBinder<T extends com.fendatix.dk.ui.home.OrderBussinessDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is cast and stored on the target
    // right after it is found.
    View view;
    // The quoted field name is only the description used in the error when the id is missing; it
    // does not affect which view is found.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    // castView fits the found view to the field's declared type, such as TextView, Button or
    // LinearLayout, and uses the same id and description if that fails.
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.order_id, "field 'txtOrderID'");
    target.txtOrderID = finder.castView(view, R.id.order_id, "field 'txtOrderID'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'txtOrderStatus'");
    target.txtOrderStatus = finder.castView(view, R.id.order_status, "field 'txtOrderStatus'");
    view = finder.findRequiredView(source, R.id.order_profile, "field 'txtOrderProfile'");
    target.txtOrderProfile = finder.castView(view, R.id.order_profile, "field 'txtOrderProfile'");
    view = finder.findRequiredView(source, R.id.order_carModel, "field 'txtOrderCarModel'");
    target.txtOrderCarModel = finder.castView(view, R.id.order_carModel, "field 'txtOrderCarModel'");
    view = finder.findRequiredView(source, R.id.order_carNo, "field 'txtOrderCarNo'");
    target.txtOrderCarNo = finder.castView(view, R.id.order_carNo, "field 'txtOrderCarNo'");
    view = finder.findRequiredView(source, R.id.order_start, "field 'txtOrderStart'");
    target.txtOrderStart = finder.castView(view, R.id.order_start, "field 'txtOrderStart'");
    view = finder.findRequiredView(source, R.id.order_finish, "field 'txtOrderFinish'");
    target.txtOrderFinish = finder.castView(view, R.id.order_finish, "field 'txtOrderFinish'");
    view = finder.findRequiredView(source, R.id.order_carOutlets, "field 'txtOrderOutlets'");
    target.txtOrderOutlets = finder.castView(view, R.id.order_carOutlets, "field 'txtOrderOutlets'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_continue, "field 'btnContinue'");
    target.btnContinue = finder.castView(view, R.id.btn_continue, "field 'btnContinue'");
    view = finder.findRequiredView(source, R.id.ll_btn_parent, "field 'llBtnParent'");
    target.llBtnParent = finder.castView(view, R.id.ll_btn_parent, "field 'llBtnParent'");
    view = finder.findRequiredView(source, R.id.btn_cancel_approval, "field 'btnCancelApproval'");
    target.btnCancelApproval = finder.castView(view, R.id.btn_cancel_approval, "field 'btnCancelApproval'");
    view = finder.findRequiredView(source, R.id.ll_btn_parent2, "field 'llBtnParent2'");
    target.llBtnParent2 = finder.castView(view, R.id.ll_btn_parent2, "field 'llBtnParent2'");
    view = finder.findRequiredView(source, R.id.btn_continue2, "field 'btnContinue2'");
    target.btnContinue2 = finder.castView(view, R.id.btn_continue2, "field 'btnContinue2'");
    view = finder.findRequiredView(source, R.id.order_payNeed, "field 'orderPayneed'");
    target.orderPayneed = finder.castView(view, R.id.order_payNeed, "field 'orderPayneed'");
    view = finder.findRequiredView(source, R.id.order_profile_content, "field 'profileContent'");
    target.profileContent = finder.castView(view, R.id.order_profile_content, "field 'profileContent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the target's references to its views; it must list the same
    // fields that bind assigns.
    target.mTitle = null;
    target.txtOrderID = null;
    target.txtOrderStatus = null;
    target.txtOrderProfile = null;
    target.txtOrderCarModel = null;
    target.txtOrderCarNo = null;
    target.txtOrderStart = null;
    target.txtOrderFinish = null;
    target.txtOrderOutlets = null;
    target.btnCancel = null;
    target.btnContinue = null;
    target.llBtnParent = null;
    target.btnCancelApproval = null;
    target.llBtnParent2 = null;
    target.btnContinue2 = null;
    target.orderPayneed = null;
    target.profileContent = null;
  }
}

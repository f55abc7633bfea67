/*
 * Binds BuyCouponActivity's views by resource id into its fields and routes four clickable views
 * to its single onClick method, while unbind clears those fields again. bind must run after the
 * activity's layout is in place, because every lookup is required. findRequiredView throws an
 * exception naming the field or method when an id is missing, and castView casts the found view to
 * the field's declared type. The quoted descriptions serve only those error messages.
 */
package com.fendatix.dk.ui.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class BuyCouponActivity$$ViewBinder<T extends BuyCouponActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup, so each assignment below overwrites the
        // previous view.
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
        view = finder.findRequiredView(source, R.id.txt_count_number, "field 'txtCount'");
        target.txtCount = finder.castView(view, R.id.txt_count_number, "field 'txtCount'");
        view = finder.findRequiredView(source, R.id.txt_item_name, "field 'txtItemName'");
        target.txtItemName = finder.castView(view, R.id.txt_item_name, "field 'txtItemName'");
        view = finder.findRequiredView(source, R.id.txt_item_price, "field 'txtItemPrice'");
        target.txtItemPrice = finder.castView(view, R.id.txt_item_price, "field 'txtItemPrice'");
        view = finder.findRequiredView(source, R.id.txt_item_total_fee, "field 'txtItemTotalFee'");
        target.txtItemTotalFee = finder.castView(view, R.id.txt_item_total_fee, "field 'txtItemTotalFee'");
        // layoutBenefit is both stored and clickable, so a single lookup serves both uses and its
        // description names the field and the method.
        view = finder.findRequiredView(source, R.id.layout_benefit, "field 'layoutBenefit' and method 'onClick'");
        target.layoutBenefit = finder.castView(view, R.id.layout_benefit, "field 'layoutBenefit'");
        // DebouncingOnClickListener ignores clicks that arrive before its queued re-enable runs on
        // the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        // btn_submit, img_count_dec and img_count_add are not kept in fields. All four listeners
        // call the same target.onClick, which has to tell them apart by the view passed in.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_count_dec, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_count_add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners stay attached to their views.
        target.mTitle = null;
        target.emptyLayout = null;
        target.emptyImageView = null;
        target.emptyText = null;
        target.layoutContent = null;
        target.txtCount = null;
        target.txtItemName = null;
        target.txtItemPrice = null;
        target.txtItemTotalFee = null;
        target.layoutBenefit = null;
        target.txtTitle = null;
    }
}

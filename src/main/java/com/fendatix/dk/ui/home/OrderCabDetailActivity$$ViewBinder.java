/*
 * Binds each view field of OrderCabDetailActivity to the view found under its resource id, and
 * clears those fields again on unbind. bind looks up each id through the Finder, whose
 * findRequiredView throws when a view is absent. It then casts the view to the field's declared
 * type and stores it directly on the target. The driver phone button and the submit button also
 * get a debouncing click listener that forwards to the target's single onClick. bind only works
 * once the target's content view has been inflated, because every lookup searches the source.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

/**
 * The type bound lets this binder assign the package-private view fields of OrderCabDetailActivity
 * or any subclass without reflection.
 */
public class OrderCabDetailActivity$$ViewBinder<T extends OrderCabDetailActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One local View is reused for every lookup. Each castView checks the found view against
        // the field's type and uses the description string in the error it raises on a mismatch.
        View view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.cab_carTypeInfo, "field 'carTypeInfo'");
        target.carTypeInfo = finder.castView(view, R.id.cab_carTypeInfo, "field 'carTypeInfo'");
        view = finder.findRequiredView(source, R.id.cab_driverName, "field 'driverName'");
        target.driverName = finder.castView(view, R.id.cab_driverName, "field 'driverName'");
        view = finder.findRequiredView(source, R.id.cab_driverNumber, "field 'driverNumber'");
        target.driverNumber = finder.castView(view, R.id.cab_driverNumber, "field 'driverNumber'");
        view = finder.findRequiredView(source, R.id.cab_carColor, "field 'carColor'");
        target.carColor = finder.castView(view, R.id.cab_carColor, "field 'carColor'");
        // The description names both the field and onClick because this one view fills the field
        // and also receives the click listener attached below.
        view = finder.findRequiredView(source, R.id.cab_driverPhone, "field 'driverPhone' and method 'onClick'");
        target.driverPhone = finder.castView(view, R.id.cab_driverPhone, "field 'driverPhone'");
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it after
        // the previous one, so a quick double tap triggers the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same onClick, which tells the phone button and the
                // submit button apart by view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.order_from, "field 'orderFrom'");
        target.orderFrom = finder.castView(view, R.id.order_from, "field 'orderFrom'");
        view = finder.findRequiredView(source, R.id.order_to, "field 'orderTo'");
        target.orderTo = finder.castView(view, R.id.order_to, "field 'orderTo'");
        view = finder.findRequiredView(source, R.id.order_startTime, "field 'orderStartTime'");
        target.orderStartTime = finder.castView(view, R.id.order_startTime, "field 'orderStartTime'");
        view = finder.findRequiredView(source, R.id.order_toTime, "field 'orderToTime'");
        target.orderToTime = finder.castView(view, R.id.order_toTime, "field 'orderToTime'");
        view = finder.findRequiredView(source, R.id.order_fee, "field 'orderFee'");
        target.orderFee = finder.castView(view, R.id.order_fee, "field 'orderFee'");
        view = finder.findRequiredView(source, R.id.order_duration, "field 'orderDuration'");
        target.orderDuration = finder.castView(view, R.id.order_duration, "field 'orderDuration'");
        view = finder.findRequiredView(source, R.id.order_kilo, "field 'orderKilo'");
        target.orderKilo = finder.castView(view, R.id.order_kilo, "field 'orderKilo'");
        view = finder.findRequiredView(source, R.id.order_score, "field 'orderScore'");
        target.orderScore = finder.castView(view, R.id.order_score, "field 'orderScore'");
        view = finder.findRequiredView(source, R.id.order_assess, "field 'orderAssess'");
        target.orderAssess = finder.castView(view, R.id.order_assess, "field 'orderAssess'");
        view = finder.findRequiredView(source, R.id.order_assess_layout, "field 'orderAssessLayout'");
        target.orderAssessLayout = finder.castView(view, R.id.order_assess_layout, "field 'orderAssessLayout'");
        view = finder.findRequiredView(source, R.id.order_assess_update, "field 'orderAssessUpdate'");
        target.orderAssessUpdate = finder.castView(view, R.id.order_assess_update, "field 'orderAssessUpdate'");
        // Same field-plus-listener pattern as the phone button, so a tap on the submit button
        // reaches onClick through a debounced path.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'assessSubmit' and method 'onClick'");
        target.assessSubmit = finder.castView(view, R.id.btn_submit, "field 'assessSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // resizeLayout, routeDetail and orderLayout are the views the resize handler toggles, so
        // they must exist in the same layout.
        view = finder.findRequiredView(source, R.id.layout_order, "field 'resizeLayout'");
        target.resizeLayout = finder.castView(view, R.id.layout_order, "field 'resizeLayout'");
        view = finder.findRequiredView(source, R.id.ll_route_detail, "field 'routeDetail'");
        target.routeDetail = finder.castView(view, R.id.ll_route_detail, "field 'routeDetail'");
        view = finder.findRequiredView(source, R.id.fl_order, "field 'orderLayout'");
        target.orderLayout = finder.castView(view, R.id.fl_order, "field 'orderLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field assigned in bind, so the activity stops holding its views. The click
        // listeners stay set on the views themselves.
        target.mTitle = null;
        target.carTypeInfo = null;
        target.driverName = null;
        target.driverNumber = null;
        target.carColor = null;
        target.driverPhone = null;
        target.orderFrom = null;
        target.orderTo = null;
        target.orderStartTime = null;
        target.orderToTime = null;
        target.orderFee = null;
        target.orderDuration = null;
        target.orderKilo = null;
        target.orderScore = null;
        target.orderAssess = null;
        target.orderAssessLayout = null;
        target.orderAssessUpdate = null;
        target.assessSubmit = null;
        target.resizeLayout = null;
        target.routeDetail = null;
        target.orderLayout = null;
    }
}

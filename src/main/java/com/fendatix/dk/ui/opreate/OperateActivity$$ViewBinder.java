/*
 * Connects OperateActivity's fields to the views in its inflated layout and sends clicks on the
 * back button and six other controls to the activity's single onClick. bind must run after the
 * layout is in place, because each lookup searches source for the id. unbind clears the same
 * twelve fields that bind assigns.
 */
package com.fendatix.dk.ui.opreate;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

@SuppressWarnings("unchecked")
public class OperateActivity$$ViewBinder<T extends OperateActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T activity, Object source) {
        // view is reused for each control that needs both a field and a listener. The found view
        // is cast into the field and then given its click handler.
        View view;
        // If R.id.btn_back is missing from the layout, findRequiredView throws an error that
        // includes this description string. A layout without any of these ids therefore fails at
        // bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        activity.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap reaches
        // onClick once. doClick only forwards the view, and onClick chooses the action from its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        // Views that only display data are found and cast in a single expression and get no
        // listener.
        activity.tvCarNo = finder.castView(finder.findRequiredView(source, R.id.tv_car_no, "field 'tvCarNo'"), R.id.tv_car_no, "field 'tvCarNo'");
        activity.tvCarType = finder.castView(finder.findRequiredView(source, R.id.carType, "field 'tvCarType'"), R.id.carType, "field 'tvCarType'");

        // The three endurance views each hold one digit, filled by the activity's bindCarInfo.
        activity.tvEndurance1 = finder.castView(finder.findRequiredView(source, R.id.tv_endurance1, "field 'tvEndurance1'"), R.id.tv_endurance1, "field 'tvEndurance1'");
        activity.tvEndurance2 = finder.castView(finder.findRequiredView(source, R.id.tv_endurance2, "field 'tvEndurance2'"), R.id.tv_endurance2, "field 'tvEndurance2'");
        activity.tvEndurance3 = finder.castView(finder.findRequiredView(source, R.id.tv_endurance3, "field 'tvEndurance3'"), R.id.tv_endurance3, "field 'tvEndurance3'");

        view = finder.findRequiredView(source, R.id.btn_operate_open, "field 'btn_operate_open' and method 'onClick'");
        activity.btn_operate_open = finder.castView(view, R.id.btn_operate_open, "field 'btn_operate_open'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_operate_lock, "field 'btn_operate_lock' and method 'onClick'");

        activity.btn_operate_lock = finder.castView(view, R.id.btn_operate_lock, "field 'btn_operate_lock'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });


        view = finder.findRequiredView(source, R.id.btn_operate_whistle, "field 'btn_operate_whistle' and method 'onClick'");
        activity.btn_operate_whistle = finder.castView(view, R.id.btn_operate_whistle, "field 'btn_operate_whistle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_operate_search, "field 'btn_operate_search' and method 'onClick'");
        activity.btn_operate_search = finder.castView(view, R.id.btn_operate_search, "field 'btn_operate_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });


        // The id is btn_return but the field is btn_operate_return. The description uses the field
        // name, and that name is what a binding error shows.
        view = finder.findRequiredView(source, R.id.btn_return, "field 'btn_operate_return' and method 'onClick'");
        activity.btn_operate_return = finder.castView(view, R.id.btn_return, "field 'btn_operate_return'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        // The id btn_continue and the field btn_operate_continue have different names, as in the
        // return binding above.
        view = finder.findRequiredView(source, R.id.btn_continue, "field 'btn_operate_continue' and method 'onClick'");
        activity.btn_operate_continue = finder.castView(view, R.id.btn_continue, "field 'btn_operate_continue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

    }

    /**
     * Nulls exactly the fields that bind assigns. Listeners already attached to the views are not
     * removed here.
     */
    @Override
    public void unbind(T target) {
        target.btnBack = null;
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

/*
 * Fills OrderBussinessContinueActivity's fields with its continue button, title, the six text
 * views for car and time details, and the hour radio group, all looked up by required id. No click
 * or change listener is attached here, so btnContinue and hourGroup get none from this class.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.jac.R;

public class OrderBussinessContinueActivity$$ViewBinder<T extends OrderBussinessContinueActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each pair finds the view, failing with the quoted field name if the id is absent, then
        // casts it to the field's declared type.
        view = finder.findRequiredView(source, R.id.btn_continue, "field 'btnContinue'");
        target.btnContinue = finder.castView(view, R.id.btn_continue, "field 'btnContinue'");
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.carId, "field 'tvcarId'");
        target.tvcarId = finder.castView(view, R.id.carId, "field 'tvcarId'");
        view = finder.findRequiredView(source, R.id.carType, "field 'tvcarType'");
        target.tvcarType = finder.castView(view, R.id.carType, "field 'tvcarType'");
        view = finder.findRequiredView(source, R.id.useDuration, "field 'tvUserDuration'");
        target.tvUserDuration = finder.castView(view, R.id.useDuration, "field 'tvUserDuration'");
        view = finder.findRequiredView(source, R.id.startTime, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.startTime, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.endTime, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.endTime, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.finishTime, "field 'tvFinishTime'");
        target.tvFinishTime = finder.castView(view, R.id.finishTime, "field 'tvFinishTime'");
        view = finder.findRequiredView(source, R.id.hour_radiogroup, "field 'hourGroup'");
        target.hourGroup = finder.castView(view, R.id.hour_radiogroup, "field 'hourGroup'");
    }

    @Override
    public void unbind(T target) {
        // unbind drops the nine references bind set, in the same order, leaving the views
        // themselves unchanged.
        target.btnContinue = null;
        target.mTitle = null;
        target.tvcarId = null;
        target.tvcarType = null;
        target.tvUserDuration = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvFinishTime = null;
        target.hourGroup = null;
    }
}

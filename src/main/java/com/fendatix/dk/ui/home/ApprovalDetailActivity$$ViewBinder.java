/*
 * Looks up each view of ApprovalDetailActivity's layout by id, casts it into the matching field,
 * and connects the agree and disagree buttons to the activity's onClick. The fields cover the
 * title, the layout_common and layout_cab blocks with their texts, and the two buttons; every
 * lookup is required, so the layout must hold each id whichever block is in use. unbind nulls
 * every field bind set, so the activity no longer refers to those views, but it leaves the click
 * listeners on the views.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class ApprovalDetailActivity$$ViewBinder<T extends ApprovalDetailActivity> implements ViewBinder<T> {
    /**
     * target is final so the click listeners created below can capture it and call back into its
     * onClick.
     */
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One local is reused for each lookup and holds the raw view, which is also the one that
        // receives a click listener.
        View view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        // castView checks the found view against the field's declared type and fails with the
        // quoted description when it does not match.
        target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.frame_layout, "field 'frameLayout'");
        view = finder.findRequiredView(source, R.id.layout_agreeButton, "field 'agreeButtonLayout'");
        target.agreeButtonLayout = finder.castView(view, R.id.layout_agreeButton, "field 'agreeButtonLayout'");
        view = finder.findRequiredView(source, R.id.approval_img, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.approval_img, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.layout_common, "field 'layoutCommon'");
        target.layoutCommon = finder.castView(view, R.id.layout_common, "field 'layoutCommon'");
        view = finder.findRequiredView(source, R.id.approval_user, "field 'txtUser'");
        target.txtUser = finder.castView(view, R.id.approval_user, "field 'txtUser'");
        view = finder.findRequiredView(source, R.id.approval_profile, "field 'txtProfile'");
        target.txtProfile = finder.castView(view, R.id.approval_profile, "field 'txtProfile'");
        view = finder.findRequiredView(source, R.id.approval_type, "field 'txtType'");
        target.txtType = finder.castView(view, R.id.approval_type, "field 'txtType'");
        view = finder.findRequiredView(source, R.id.approval_carno, "field 'txtCarno'");
        target.txtCarno = finder.castView(view, R.id.approval_carno, "field 'txtCarno'");
        view = finder.findRequiredView(source, R.id.approval_start, "field 'txtStart'");
        target.txtStart = finder.castView(view, R.id.approval_start, "field 'txtStart'");
        view = finder.findRequiredView(source, R.id.approval_dur, "field 'txtDur'");
        target.txtDur = finder.castView(view, R.id.approval_dur, "field 'txtDur'");
        view = finder.findRequiredView(source, R.id.approval_payNeed, "field 'txtPayNeed'");
        target.txtPayNeed = finder.castView(view, R.id.approval_payNeed, "field 'txtPayNeed'");
        view = finder.findRequiredView(source, R.id.layout_cab, "field 'layoutCab'");
        target.layoutCab = finder.castView(view, R.id.layout_cab, "field 'layoutCab'");
        view = finder.findRequiredView(source, R.id.cab_user, "field 'cabUser'");
        target.cabUser = finder.castView(view, R.id.cab_user, "field 'cabUser'");
        view = finder.findRequiredView(source, R.id.cab_startTime, "field 'cabStartTime'");
        target.cabStartTime = finder.castView(view, R.id.cab_startTime, "field 'cabStartTime'");
        view = finder.findRequiredView(source, R.id.cab_from, "field 'cabFrom'");
        target.cabFrom = finder.castView(view, R.id.cab_from, "field 'cabFrom'");
        view = finder.findRequiredView(source, R.id.cab_to, "field 'cabTo'");
        target.cabTo = finder.castView(view, R.id.cab_to, "field 'cabTo'");
        view = finder.findRequiredView(source, R.id.cab_type, "field 'cabType'");
        target.cabType = finder.castView(view, R.id.cab_type, "field 'cabType'");
        view = finder.findRequiredView(source, R.id.cab_totalfee, "field 'cabTotalfee'");
        target.cabTotalfee = finder.castView(view, R.id.cab_totalfee, "field 'cabTotalfee'");
        view = finder.findRequiredView(source, R.id.cab_profile, "field 'cabProfile'");
        target.cabProfile = finder.castView(view, R.id.cab_profile, "field 'cabProfile'");
        // The description names both the field and the method because this view serves both, so a
        // missing button fails the bind for both at once.
        view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
        target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
        // The debouncing listener drops clicks that come before it is re-enabled after a click, so
        // a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so one onClick serves both buttons.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_disagree, "field 'btnDisAgree' and method 'onClick'");
        target.btnDisAgree = finder.castView(view, R.id.btn_disagree, "field 'btnDisAgree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here; a field added to bind needs a matching line
        // here too.
        target.mTitle = null;
        target.frameLayout = null;
        target.agreeButtonLayout = null;
        target.imageView = null;
        target.layoutCommon = null;
        target.txtUser = null;
        target.txtProfile = null;
        target.txtType = null;
        target.txtCarno = null;
        target.txtStart = null;
        target.txtDur = null;
        target.txtPayNeed = null;
        target.layoutCab = null;
        target.cabUser = null;
        target.cabStartTime = null;
        target.cabFrom = null;
        target.cabTo = null;
        target.cabType = null;
        target.cabTotalfee = null;
        target.cabProfile = null;
        target.btnAgree = null;
        target.btnDisAgree = null;
    }
}

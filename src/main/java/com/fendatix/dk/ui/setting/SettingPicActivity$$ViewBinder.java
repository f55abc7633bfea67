/*
 * Binds SettingPicActivity's title view and toggle button by required id and clears both on
 * unbind; no listener is attached here.
 */
package com.fendatix.dk.ui.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.jac.R;

public class SettingPicActivity$$ViewBinder<T extends SettingPicActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
        // The cast uses the field's declared type, so the toggleButton id must belong to a view of
        // that type.
        view = finder.findRequiredView(source, R.id.toggleButton, "field 'toggleButton'");
        target.toggleButton = finder.castView(view, R.id.toggleButton, "field 'toggleButton'");
    }

    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.toggleButton = null;
    }
}

/*
 * Binds FavAddressActivity's title view: bind finds the required view_title view in the source and
 * casts it into mTitle, and unbind clears that field so the view is no longer held.
 */
package com.fendatix.dk.ui.cab;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.jac.R;

// Generated code from Butter Knife. Do not modify!
public class FavAddressActivity$$ViewBinder<T extends FavAddressActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    }

    @Override public void unbind(T target) {
        target.mTitle = null;
    }
}

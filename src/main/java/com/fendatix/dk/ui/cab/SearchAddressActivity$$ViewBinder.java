/*
 * Connects SearchAddressActivity's fields to views in its layout. bind looks up each required view
 * by id and casts it into the matching field, and it attaches a click listener to the back button.
 * unbind sets the same five fields back to null. A missing view makes findRequiredView fail, with
 * the description string naming the field.
 */
package com.fendatix.dk.ui.cab;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

// Generated code from Butter Knife. Do not modify!
public class SearchAddressActivity$$ViewBinder<T extends SearchAddressActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cab_searchBack, "field 'btn_back' and method 'onClick'");
        target.btn_back = finder.castView(view, R.id.cab_searchBack, "field 'btn_back'");
        // The debouncing listener forwards clicks to the activity's onClick, which closes the
        // screen for this id; rapid repeated taps are collapsed into one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_searchWord, "field 'txt_searcheWord'");
        target.txt_searcheWord = finder.castView(view, R.id.edit_searchWord, "field 'txt_searcheWord'");
        view = finder.findRequiredView(source, R.id.search_result_list_view, "field 'mLvResult'");
        target.mLvResult = finder.castView(view, R.id.search_result_list_view, "field 'mLvResult'");
        view = finder.findRequiredView(source, R.id.search_load_layout, "field 'loadLayout'");
        target.loadLayout = finder.castView(view, R.id.search_load_layout, "field 'loadLayout'");
        view = finder.findRequiredView(source, R.id.search_noresult_layout, "field 'noresultLayout'");
        target.noresultLayout = finder.castView(view, R.id.search_noresult_layout, "field 'noresultLayout'");
    }

    @Override public void unbind(T target) {
        target.btn_back = null;
        target.txt_searcheWord = null;
        target.mLvResult = null;
        target.loadLayout = null;
        target.noresultLayout = null;
    }
}

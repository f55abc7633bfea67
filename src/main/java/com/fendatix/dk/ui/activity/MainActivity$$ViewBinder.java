/*
 * Connects MainActivity's bottom tab radio group and its four tab buttons to the activity's
 * fields, and clears them again on unbind. bind has to run after the layout is set, because
 * findRequiredView fails when an id is absent; unbind only nulls the fields and leaves the views
 * as they are.
 */
package com.fendatix.dk.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.jac.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the target field and appears only in the error raised when the
        // view is missing or of the wrong type.
        view = finder.findRequiredView(source, R.id.tab_radiogroup, "field 'm_radioGroup'");
        target.m_radioGroup = finder.castView(view, R.id.tab_radiogroup, "field 'm_radioGroup'");
        view = finder.findRequiredView(source, R.id.tab_main_index, "field 'radioIndex'");
        target.radioIndex = finder.castView(view, R.id.tab_main_index, "field 'radioIndex'");
        view = finder.findRequiredView(source, R.id.tab_main_operate, "field 'radioOperate'");
        target.radioOperate = finder.castView(view, R.id.tab_main_operate, "field 'radioOperate'");
        view = finder.findRequiredView(source, R.id.tab_main_order, "field 'radioOrder'");
        target.radioOrder = finder.castView(view, R.id.tab_main_order, "field 'radioOrder'");
        view = finder.findRequiredView(source, R.id.tab_main_home, "field 'radioHome'");
        target.radioHome = finder.castView(view, R.id.tab_main_home, "field 'radioHome'");
    }

    @Override
    public void unbind(T target) {
        target.m_radioGroup = null;
        target.radioIndex = null;
        target.radioOperate = null;
        target.radioOrder = null;
        target.radioHome = null;
    }
}

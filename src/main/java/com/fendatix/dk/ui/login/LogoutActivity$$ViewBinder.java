/*
 * Generated ButterKnife binding for LogoutActivity. bind finds the clear button, the cancel button
 * and the dialog layout in the source, stores them in the activity's fields, and sends each one's
 * clicks to the activity's onClick through a debouncing listener; unbind nulls the three fields.
 */
package com.fendatix.dk.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.jac.R;

public class LogoutActivity$$ViewBinder<T extends com.fendatix.dk.ui.login.LogoutActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each id must be present in the layout, or findRequiredView fails with the field's name;
        // castView casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onClick'");
        target.btnClear = finder.castView(view, R.id.btn_clear, "field 'btnClear'");
        // Debouncing drops a repeat click that arrives before the previous one is handled, so one
        // double tap does not fire the clear action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnLoginCancel' and method 'onClick'");
        target.btnLoginCancel = finder.castView(view, R.id.btn_cancel, "field 'btnLoginCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_dialog, "field 'dialogLayout' and method 'onClick'");
        target.dialogLayout = finder.castView(view, R.id.layout_dialog, "field 'dialogLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.btnClear = null;
        target.btnLoginCancel = null;
        target.dialogLayout = null;
    }
}

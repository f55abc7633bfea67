/*
 * Binds SelectAddressFromMapActivity's title bar, two text views and submit button from the given
 * source by view id, and routes submit clicks to the activity's onClick; unbind clears the same
 * four fields.
 */
package com.fendatix.dk.ui.cab;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.jac.R;

public class SelectAddressFromMapActivity$$ViewBinder<T extends SelectAddressFromMapActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T t, Object source) {
        t.mTitle = (CustomTitleView) finder.castView((View) finder.findRequiredView(source,
                R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
        t.poiName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.poi_name,
                "field 'poiName'"), R.id.poi_name, "field 'poiName'");
        t.poiAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.poi_address,
                "field 'poiAddress'"), R.id.poi_address, "field 'poiAddress'");
        // One lookup serves both the field and the click listener, and findRequiredView throws
        // when the view is absent, naming both uses in the message.
        View view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        t.btnSubmit = ((Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'"));
        // Clicks reach the activity through the debouncing listener below, not by calling it
        // directly.
        view.setOnClickListener(new SubmitClickListener(this, t));
    }

    @Override
    public void unbind(T t) {
        // Only the fields are cleared here; the submit listener set in bind stays on the view.
        t.mTitle = null;
        t.poiName = null;
        t.poiAddress = null;
        t.btnSubmit = null;
    }

    /**
     * The base class drops clicks that come too soon after a previous one; doClick then passes the
     * clicked view to the activity's onClick, whose id switch handles submit.
     */
    static class SubmitClickListener extends DebouncingOnClickListener {
        final SelectAddressFromMapActivity$$ViewBinder binder;
        final SelectAddressFromMapActivity activity;

        SubmitClickListener(SelectAddressFromMapActivity$$ViewBinder binder, SelectAddressFromMapActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }
}

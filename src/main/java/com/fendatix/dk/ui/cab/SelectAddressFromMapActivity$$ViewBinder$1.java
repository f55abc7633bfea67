package com.fendatix.dk.ui.cab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards submit clicks to the activity; DebouncingOnClickListener drops rapid repeat clicks.
 */
class SelectAddressFromMapActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final SelectAddressFromMapActivity$$ViewBinder binder;
    final SelectAddressFromMapActivity activity;

    SelectAddressFromMapActivity$$ViewBinder$1(SelectAddressFromMapActivity$$ViewBinder binder, SelectAddressFromMapActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}

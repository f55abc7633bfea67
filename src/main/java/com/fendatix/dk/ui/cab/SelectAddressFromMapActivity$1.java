package com.fendatix.dk.ui.cab;

import android.view.View;

import com.fendatix.dk.ui.widget.OnBackClickListener;

/**
 * The back icon finishes without setting a result, so the caller gets RESULT_CANCELED.
 */
class SelectAddressFromMapActivity$1
        implements OnBackClickListener {
    final SelectAddressFromMapActivity activity;

    SelectAddressFromMapActivity$1(SelectAddressFromMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick(View view) {
        activity.finishActivity();
    }
}

/*
 * The implementer decides what back does; UserInfoActivity, for example, finishes itself.
 */
package com.fendatix.dk.ui.widget;

import android.view.View;

public interface OnBackClickListener {
    /**
     * Called when the left (back) button of a CustomTitleView is tapped.
     */
    void onBackClick(View v);
}

/*
 * Right-side counterpart to OnBackClickListener, receiving whichever title-bar view was tapped.
 */
package com.fendatix.dk.ui.widget;

import android.view.View;

public interface OnRightClickListener {
    /**
     * Called when the right text or image button of a CustomTitleView is tapped.
     */
    void onRightClick(View v);
}

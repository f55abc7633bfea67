/*
 * ToggleButton calls this only on taps, never from setToggleOn or setToggleOff.
 */
package com.fendatix.dk.ui.widget;

public interface OnToggleListener {
    /**
     * Called when a ToggleButton is switched; true means on.
     */
    void onToggleChanged(boolean on);
}

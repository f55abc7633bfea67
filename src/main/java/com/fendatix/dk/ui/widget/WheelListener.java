/*
 * onScrolled reports repeatedly while the wheel moves, and onSelected reports once it settles.
 */
package com.fendatix.dk.ui.widget;

public interface WheelListener {
    /**
     * Called when the wheel stops on an item.
     */
    void onSelected(int selectedIndex, WheelItem item);

    /**
     * Called while the wheel scrolls, with the item at its centre.
     */
    void onScrolled(int scrollProgress, WheelItem item);
}

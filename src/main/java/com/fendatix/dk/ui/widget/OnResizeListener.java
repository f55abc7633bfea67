/*
 * ResizeLayout calls this after its own onSizeChanged, including on the first layout.
 */
package com.fendatix.dk.ui.widget;

public interface OnResizeListener {
    /**
     * Called when a ResizeLayout changes size, with the new and the old width and height.
     */
    void onResize(int w, int h, int oldw, int oldh);
}

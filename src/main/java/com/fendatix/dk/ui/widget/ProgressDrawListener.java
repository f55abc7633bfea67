/*
 * Lets a caller draw extra marks on a TimeProgress. For example, 6:30 sits at x = 6.5 * pxPerHour,
 * which is 130 px when pxPerHour is 20.
 */
package com.fendatix.dk.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface ProgressDrawListener {
    /**
     * Called while a TimeProgress draws, to draw on its 0-24 h axis: x = hours * pxPerHour, the
     * line at y = top, with the view's paint.
     */
    void onDrawProgress(Canvas canvas, float pxPerHour, int top, Paint paint);
}

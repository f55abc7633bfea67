/*
 * Pill-shaped switch drawn entirely in onDraw: the track colour follows toggleOn, and a white knob
 * sits at the right end when on or the left end when off. Only taps notify the listener.
 */
package com.fendatix.dk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换开/关并通知OnToggleListener；setToggleOn/setToggleOff只设置状态
 */
public class ToggleButton extends View implements View.OnClickListener {
    private boolean toggleOn;
    private OnToggleListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener; calling setOnClickListener from outside would
        // replace it and stop toggling.
        setOnClickListener(this);
    }

    /**
     * The programmatic setters only redraw and never notify, so syncing state from data triggers
     * no callback.
     */
    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public void setOnToggleListener(OnToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        toggleOn = !toggleOn;
        invalidate();
        if (listener != null) listener.onToggleChanged(toggleOn);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(toggleOn ? 0xFF4EBB7F : 0xFFDADBDA);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        // For a 100x40 view the radius is 20, so the knob is centred at x 80 when on or 20 when
        // off. Its radius is 18, which leaves a 2 px rim.
        canvas.drawCircle(toggleOn ? getWidth() - radius : radius, radius, radius - 2, paint);
    }
}

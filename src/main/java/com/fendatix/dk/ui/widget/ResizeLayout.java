/*
 * LinearLayout that forwards every size change to at most one listener, set by
 * setOnResizeListener.
 */
package com.fendatix.dk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 尺寸变化（如软键盘弹出、收起）时通知OnResizeListener的LinearLayout
 */
public class ResizeLayout extends LinearLayout {
    private OnResizeListener listener;

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The listener is called after super, so the new size is already applied. Old width and
        // height are 0 on the first layout, and a null listener is simply skipped.
        if (listener != null) listener.onResize(w, h, oldw, oldh);
    }
}

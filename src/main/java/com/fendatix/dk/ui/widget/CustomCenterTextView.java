/*
 * Draws a text view whose left compound drawable and text are centred together as one block.
 * Before normal drawing, the canvas is shifted right by half of the width left over after the
 * icon, the padding and the text. With no left drawable it draws like a plain TextView.
 */
package com.fendatix.dk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomCenterTextView extends TextView {
    public CustomCenterTextView(Context context) {
        super(context);
    }

    public CustomCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                //获取textview内文本的宽度
                float textWidth = getPaint().measureText(getText().toString());
                //获取drawable与文本的间距
                int leftPadding = getCompoundDrawablePadding();
                // Example: a 300 px wide view with 100 px of text, a 40 px icon and 10 px padding
                // gives a body of 150, so the canvas moves (300 - 150) / 2 = 75 px.
                float bodyWidth = textWidth + drawableLeft.getIntrinsicWidth()+leftPadding;
                //将画布平移，使图标和文本整体居中
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        // The shift must come before super.onDraw so that the icon and the text are both drawn at
        // the moved position.
        super.onDraw(canvas);
    }
}

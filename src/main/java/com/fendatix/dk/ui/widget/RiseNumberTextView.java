/*
 * Counts a TextView up from 0 to a target value with a ValueAnimator, rewriting the text on every
 * animation frame.
 */
package com.fendatix.dk.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数字从0逐渐增加到设定值的文本框：setNumber设定目标值，start开始计数
 */
public class RiseNumberTextView extends TextView {
    /**
     * Stays 0 until setNumber is called, in which case start animates from 0 to 0 and shows
     * "0.00".
     */
    private float number;
    private long duration = 1000L;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(float number) {
        this.number = number;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Formats with two decimals in the default locale, so a target of 12.5 ends at
                // "12.50". The default interpolator eases in and out, so the value does not rise
                // linearly.
                setText(String.format("%.2f", (Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}

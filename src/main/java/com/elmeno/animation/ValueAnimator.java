package com.elmeno.animation;

import android.view.animation.Interpolator;

/**
 * Value animator run by the platform's android.animation.ValueAnimator; its listeners get this
 * object as the animation.
 */
public class ValueAnimator extends Animator {

    private final android.animation.ValueAnimator animator = new android.animation.ValueAnimator();

    public static ValueAnimator ofFloat(float... values) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.animator.setFloatValues(values);
        return valueAnimator;
    }

    public float getAnimatedFraction() {
        return animator.getAnimatedFraction();
    }

    public void addUpdateListener(final AnimatorUpdateListener listener) {
        animator.addUpdateListener(animation -> listener.onAnimationUpdate(this));
    }

    @Override
    public void addListener(final AnimatorListener listener) {
        animator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                listener.onAnimationStart(ValueAnimator.this);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                listener.onAnimationEnd(ValueAnimator.this);
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                listener.onAnimationCancel(ValueAnimator.this);
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                listener.onAnimationRepeat(ValueAnimator.this);
            }
        });
    }

    public void setStartDelay(long startDelay) {
        animator.setStartDelay(startDelay);
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public long getDuration() {
        return animator.getDuration();
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void start() {
        animator.start();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }
}

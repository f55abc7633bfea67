/*
 * An abstract fluent API for animating one view. Timing comes from the duration, start delay and
 * interpolator setters, and the listener receives the animator's callbacks. Every setter returns a
 * ViewPropertyAnimator, so calls can be chained before start() is called. cancel() is the
 * counterpart to start(). The subclass decides how the queued property changes are stored and run.
 */
package com.elmeno.view;

import android.animation.Animator.AnimatorListener;
import android.view.animation.Interpolator;

/**
 * Animates properties of one view: each call queues a property change, and the queued changes
 * start together.
 */
public abstract class ViewPropertyAnimator {

    /**
     * The time setters return the animator so they can be chained. The matching getters read back
     * what was set.
     */
    public abstract ViewPropertyAnimator setDuration(long duration);

    public abstract long getDuration();

    public abstract ViewPropertyAnimator setStartDelay(long startDelay);

    public abstract long getStartDelay();

    public abstract ViewPropertyAnimator setInterpolator(Interpolator interpolator);

    public abstract ViewPropertyAnimator setListener(AnimatorListener listener);

    public abstract void start();

    public abstract void cancel();

    /**
     * Each property comes as a pair: X(value) and XBy(value), both taking a float. The abstract
     * class gives them no meaning beyond their signatures.
     */
    public abstract ViewPropertyAnimator rotation(float value);

    public abstract ViewPropertyAnimator rotationBy(float value);

    public abstract ViewPropertyAnimator rotationX(float value);

    public abstract ViewPropertyAnimator rotationXBy(float value);

    public abstract ViewPropertyAnimator rotationY(float value);

    public abstract ViewPropertyAnimator rotationYBy(float value);

    public abstract ViewPropertyAnimator translationX(float value);

    public abstract ViewPropertyAnimator translationXBy(float value);

    public abstract ViewPropertyAnimator translationY(float value);

    public abstract ViewPropertyAnimator translationYBy(float value);

    public abstract ViewPropertyAnimator translationZ(float value);

    public abstract ViewPropertyAnimator translationZBy(float value);

    public abstract ViewPropertyAnimator scaleX(float value);

    public abstract ViewPropertyAnimator scaleXBy(float value);

    public abstract ViewPropertyAnimator scaleY(float value);

    public abstract ViewPropertyAnimator scaleYBy(float value);

    public abstract ViewPropertyAnimator alpha(float value);

    public abstract ViewPropertyAnimator alphaBy(float value);

    /**
     * Elevation and translationZ sit alongside the two-dimensional properties, so an
     * implementation has to drive View depth values too.
     */
    public abstract ViewPropertyAnimator elevation(float value);

    public abstract ViewPropertyAnimator elevationBy(float value);
}

package com.elmeno.animation;

/**
 * An animation that can be cancelled and reports its life to AnimatorListeners.
 */
public abstract class Animator {

    public abstract void cancel();

    public abstract void addListener(AnimatorListener listener);
}

package com.elmeno.animation;

public interface AnimatorUpdateListener {
    /**
     * Called on every frame of the animation.
     */
    void onAnimationUpdate(ValueAnimator animation);
}

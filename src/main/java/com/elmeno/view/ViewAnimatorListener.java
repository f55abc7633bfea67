/*
 * Connects each ValueAnimator that ViewPropertyAnimatorImpl starts back to that animator's state.
 * On every frame it looks up the animator's PropertyDeltaGroup in owner.animators, writes start +
 * delta * fraction for each queued property through owner.setPropertyValue, and invalidates the
 * view. Lifecycle events are forwarded to owner.listener. On end it removes the animator from the
 * map and, once the map is empty, drops the listener, so one listener covers every animator
 * running when it was set.
 */
package com.elmeno.view;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.view.View;

import java.util.ArrayList;

/**
 * Forwards animator events to the listener set on the owning animator and
 * applies the animated property values to its view.
 */

class ViewAnimatorListener implements AnimatorUpdateListener, AnimatorListener {
    /**
     * Animator whose listener, view and animator map are used here.
     */
    final ViewPropertyAnimatorImpl owner;

    ViewAnimatorListener(ViewPropertyAnimatorImpl _owner) {
        owner = _owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (owner.listener != null) {
            owner.listener.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The fraction has already passed through the animator's interpolator and runs from 0 to
        // 1.
        float fraction = animation.getAnimatedFraction();
        PropertyDeltaGroup propertiesAndAnimations = owner.animators
                .get(animation);
        if ((propertiesAndAnimations.propertyMask & ViewPropertyAnimatorImpl.FLAG_ALL) != 0) {
            View target = owner.viewRef.get();
            if (target != null) {
                target.invalidate();
            }
        }
        ArrayList<PropertyDelta> propertyDeltas = propertiesAndAnimations.deltas;
        if (propertyDeltas != null) {
            int deltasSize = propertyDeltas.size();
            for (int i = 0; i < deltasSize; ++i) {
                PropertyDelta delta = propertyDeltas.get(i);
                // Example: start 0.25, delta 0.75 and fraction 0.5 give 0.25 + 0.375 = 0.625.
                float value = delta.startValue + delta.deltaValue * fraction;
                owner.setPropertyValue(delta.property, value);
            }
        }
        // invalidate the view once the values are applied
        View target = owner.viewRef.get();
        if (target != null) {
            target.invalidate();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.listener != null) {
            owner.listener.onAnimationEnd(animation);
        }

        // Removing the entry here keeps owner.animators limited to running animators, which
        // queuePropertyAnimation scans.
        owner.animators.remove(animation);

        if (owner.animators.isEmpty()) {
            owner.listener = null;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (owner.listener != null) {
            owner.listener.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (owner.listener != null) {
            owner.listener.onAnimationRepeat(animation);
        }
    }

}

/*
 * Animates view properties such as alpha, translation, scale, rotation and elevation in batches,
 * reading and writing them through a PropertyAccessor. Each property call reads the current value,
 * queues a PropertyDelta in pendingDeltas and reposts animationRunner on the view. As a result,
 * calls made in the same pass of the UI thread end up in one ValueAnimator when the runnable runs,
 * or earlier if start() is called. startAnimation moves the queue into a PropertyDeltaGroup keyed
 * by a new animator in animators. ViewAnimatorListener applies the deltas each frame and removes
 * the entry on end. Duration, start delay and interpolator persist and apply to every animator
 * started afterwards.
 */
package com.elmeno.view;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import com.elmeno.view.accessor.PropertyAccessor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

class ViewPropertyAnimatorImpl extends ViewPropertyAnimator {

    //----------------------Property flags---------------------------
    private static final int FLAG_NONE = 0x0000;
    /**
     * Each flag is a distinct bit so startAnimation can OR the properties of one batch into a
     * mask. The same values serve as the property ids passed to getPropertyValue and
     * setPropertyValue.
     */
    private static final int FLAG_ALPHA = 0x0001;
    private static final int FLAG_TRANSLATION_X = 0x0002;
    private static final int FLAG_TRANSLATION_Y = 0x004;
    private static final int FLAG_SCALE_X = 0x0008;
    private static final int FLAG_SCALE_Y = 0x0010;
    private static final int FLAG_ROTATION_X = 0x0020;
    private static final int FLAG_ROTATION_Y = 0x0040;
    private static final int FLAG_ROTATION = 0x0080;
    private static final int FLAG_TRANSLATION_Z = 0x0100;
    private static final int FLAG_ELEVATION = 0x0200;
    /**
     * ViewAnimatorListener tests a group's mask against this to decide on an extra invalidate.
     */
    static final int FLAG_ALL = 0x01FF; // every flag except FLAG_ELEVATION

    private final PropertyAccessor accessor;
    /**
     * Held weakly so the animator does not keep the view alive. Once the reference is cleared
     * nothing is posted, and queued deltas wait for start().
     */
    final WeakReference<View> viewRef;

    /**
     * The has-flags record whether a value was set. startAnimation applies only the values that
     * were set, leaving the ValueAnimator defaults otherwise.
     */
    private boolean hasDuration = false;
    private long duration;

    private long startDelay = 0;
    private boolean hasStartDelay = false;

    private boolean hasInterpolator = false;
    private Interpolator interpolator;

    /**
     * Read and cleared by ViewAnimatorListener. It is set to null once the last running animator
     * ends, so it must be set again for later batches.
     */
    AnimatorListener listener = null;


    /**
     * Animator listener.
     */
    private ViewAnimatorListener listenerAdapter = new ViewAnimatorListener(this);
    /**
     * Property changes queued until the animation is started by
     * {@link #animationRunner}.
     */
    ArrayList<PropertyDelta> pendingDeltas = new ArrayList<PropertyDelta>();

    /**
     * This runnable starts the animation for the changes in {@link #pendingDeltas}.
     */
    private Runnable animationRunner = new Runnable() {

        @Override
        public void run() {
            // Posted by queuePropertyAnimation and removed again by start() and cancel().
            startAnimation();
        }
    };

    /**
     * The map of animators -> property group
     */
    HashMap<Animator, PropertyDeltaGroup> animators = new HashMap<Animator, PropertyDeltaGroup>();


    /**
     * Returns the value in the property of the specified id.
     */
    private float getPropertyValue(int propertyId) {
        // Unknown ids fall to the default branch and read as 0.
        float value;
        switch (propertyId) {
            case FLAG_ALPHA:
                value = accessor.getAlpha();
                break;
            case FLAG_TRANSLATION_X:
                value = accessor.getTranslationX();
                break;
            case FLAG_TRANSLATION_Y:
                value = accessor.getTranslationY();
                break;
            case FLAG_TRANSLATION_Z:
                value = accessor.getTranslationZ();
                break;
            case FLAG_SCALE_X:
                value = accessor.getScaleX();
                break;
            case FLAG_SCALE_Y:
                value = accessor.getScaleY();
                break;
            case FLAG_ROTATION:
                value = accessor.getRotation();
                break;
            case FLAG_ROTATION_X:
                value = accessor.getRotationX();
                break;
            case FLAG_ROTATION_Y:
                value = accessor.getRotationY();
                break;
            case FLAG_ELEVATION:
                value = accessor.getElevation();
                break;
            default:
                value = 0;
                break;
        }
        return value;
    }

    /**
     * @param propertyID The property to setup the animation for. This value must be one of the
     *                   FLAG_ constants of this class, such as FLAG_ROTATION_X.
     * @param toValue    The value being animated to.
     */
    private void animatePropertyTo(int propertyID, float toValue) {
        // The start value is read now, when the call is queued, not when the animator starts.
        // Example: alpha is 0.25 and alpha(1) is called, so the delta is 1 - 0.25 = 0.75.
        float startVal = getPropertyValue(propertyID);

        // animatePropertyTo and animatePropertyBy differ only in the delta they pass here.
        queuePropertyAnimation(propertyID, startVal, toValue - startVal);
    }

    /**
     * Animates the property identified by <code>property</code> between
     * <code>startValue</code> and <code>startValue + deltaValue</code>. This
     * method enqueues the change in {@link #pendingDeltas} and posts
     * {@link #animationRunner} to the view.
     *
     * @param property   The property to setup the animation for. This value must be one of the
     *                   FLAG_ constants of this class, such as FLAG_ROTATION_X.
     * @param startValue The initial value
     * @param deltaValue the distance this animation should cover.
     */
    private void queuePropertyAnimation(int property, float startValue,
                                        float deltaValue) {

        // Look for a running animator to cancel.
        if (animators.size() > 0) {
            // At most one matching animator is chosen, and it is cancelled after the loop.
            // Cancelling can call back into onAnimationEnd, which removes entries from animators
            // while the key set is being iterated.
            Animator toBeCanceled = null;
            Set<Animator> animatorSet = animators.keySet();
            for (Animator anim : animatorSet) {
                PropertyDeltaGroup rpg = animators.get(anim);
                if (rpg.affects(property)) {
                    // The first animator for this property whose property mask is empty gets canceled.
                    if (rpg.propertyMask == FLAG_NONE) {
                        toBeCanceled = anim;
                        break;
                    }
                }
            } // end of loop through ongoing animations


            if (toBeCanceled != null) {
                toBeCanceled.cancel();
            }
        }

        PropertyDelta animation = new PropertyDelta(property, startValue,
                deltaValue);
        pendingDeltas.add(animation);

        View v = viewRef.get();

        if (v != null) {
            // Removing before posting keeps at most one pending run, so several calls in a row
            // share one animator. For example, alpha(0) followed by translationX(100) yields one
            // animator whose mask is 0x0001 | 0x0002 = 0x0003.
            v.removeCallbacks(animationRunner);
            v.post(animationRunner);
        }
    }

    /**
     * @param propertyID The property to setup the animation for. This value must be one of the
     *                   FLAG_ constants of this class, such as FLAG_ROTATION_X.
     * @param byValue    The value to be added to the current value of the animation.
     */
    private void animatePropertyBy(int propertyID, float byValue) {
        // Example: rotation is 30 and rotationBy(90) is called, so start is 30, delta is 90 and
        // the animation ends at 120. The end point is relative to the value read now.
        float startVal = getPropertyValue(propertyID);

        queuePropertyAnimation(propertyID, startVal, byValue);
    }

    /**
     * This method is called once the animator starts to modify its animations
     * to update the properties in the supplied View.
     */
    final void setPropertyValue(int mPropertyID, float value) {
        // Called by ViewAnimatorListener on every frame; ids outside the flags are ignored.
        switch (mPropertyID) {
            case FLAG_ALPHA:
                accessor.setAlpha(value);
                break;
            case FLAG_TRANSLATION_X:
                accessor.setTranslationX(value);
                break;
            case FLAG_TRANSLATION_Y:
                accessor.setTranslationY(value);
                break;
            case FLAG_TRANSLATION_Z:
                accessor.setTranslationZ(value);
                break;
            case FLAG_SCALE_X:
                accessor.setScaleX(value);
                break;
            case FLAG_SCALE_Y:
                accessor.setScaleY(value);
                break;
            case FLAG_ROTATION:
                accessor.setRotation(value);
                break;
            case FLAG_ROTATION_X:
                accessor.setRotationX(value);
                break;
            case FLAG_ROTATION_Y:
                accessor.setRotationY(value);
                break;
            case FLAG_ELEVATION:
                accessor.setElevation(value);
                break;
            default:
                break;
        }
    }

    /**
     * This method is called to start the animation.
     */
    final void startAnimation() {
        // A single target of 1 makes the animator serve only as a 0 to 1 clock; the actual values
        // come from the deltas in ViewAnimatorListener.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{1.0f});

        // The group gets its own copy and pendingDeltas is cleared, so calls made while this
        // animator runs start a new batch instead of changing this one.
        ArrayList<PropertyDelta> deltas = (ArrayList<PropertyDelta>) pendingDeltas
                .clone();
        pendingDeltas.clear();
        // With an empty queue the mask stays FLAG_NONE and the animator still runs, only
        // invalidating the view each frame.
        int propertyMask = FLAG_NONE;
        int deltasSize = deltas.size();
        for (int i = 0; i < deltasSize; ++i) {
            PropertyDelta delta = deltas.get(i);
            propertyMask |= delta.property;
        }

        // Create animation data & store it
        animators.put(animator, new PropertyDeltaGroup(propertyMask, deltas));

        // The map entry is stored before the listeners are attached and the animator started, so
        // the first update can find its group.
        animator.addUpdateListener(listenerAdapter);
        animator.addListener(listenerAdapter);

        if (hasStartDelay)
            animator.setStartDelay(startDelay);

        if (hasDuration)
            animator.setDuration(duration);

        if(hasInterpolator)
            animator.setInterpolator(interpolator);

        animator.start();
    }

    ViewPropertyAnimatorImpl(View view) {
        this.viewRef = new WeakReference<View>(view);
        // The accessor is chosen once per view and used for every read and write.
        this.accessor = PropertyAccessor.of(view);
    }

    @Override
    public long getDuration() {
        // Without setDuration this reports the default duration of a freshly built ValueAnimator,
        // which is the same one the started animators use.
        return hasDuration ? duration : new ValueAnimator().getDuration();
    }

    @Override
    public ViewPropertyAnimator rotation(float mValue) {
        animatePropertyTo(FLAG_ROTATION, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator setDuration(long mDur) {
        // Zero is allowed; only negative values are rejected.
        if (mDur < 0) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " + mDur);
        }
        hasDuration = true;
        duration = mDur;
        return this;
    }

    @Override
    public ViewPropertyAnimator setInterpolator(Interpolator value) {
        hasInterpolator = true;
        interpolator = value;
        return this;
    }

    @Override
    public ViewPropertyAnimator setListener(AnimatorListener listener) {
        // Stored for ViewAnimatorListener; a null listener stops forwarding.
        this.listener = listener;
        return this;
    }

    @Override
    public long getStartDelay() {
        return hasStartDelay ? startDelay : 0;
    }

    @Override
    public ViewPropertyAnimator rotationBy(float mValue) {
        animatePropertyBy(FLAG_ROTATION, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator setStartDelay(long mDelay) {
        // Same rule as setDuration: zero passes and a negative value throws.
        if (mDelay < 0) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " + mDelay);
        }
        hasStartDelay = true;
        startDelay = mDelay;
        return this;
    }

    @Override
    public ViewPropertyAnimator translationZ(float mValue) {
        animatePropertyTo(FLAG_TRANSLATION_Z, mValue);
        return this;
    }

    @Override
    public void start() {
        // The queued changes start now: drop the posted start, as cancel() does
        View view = viewRef.get();
        if (view != null) {
            view.removeCallbacks(animationRunner);
        }
        // Runs synchronously on the calling thread. Without the removal above, the posted runnable
        // would later start a second, empty batch.
        startAnimation();
    }

    @Override
    public ViewPropertyAnimator translationZBy(float mValue) {
        animatePropertyBy(FLAG_TRANSLATION_Z, mValue);
        return this;
    }

    @Override
    public void cancel() {
        if (animators.size() > 0) {
            // The map is cloned first because each cancel can call onAnimationEnd, which removes
            // that animator from animators during the loop.
            Set<Animator> animatorSet = ((HashMap<Animator, PropertyDeltaGroup>) animators.clone()).keySet();
            for (Animator anim : animatorSet) {
                anim.cancel();
            }
        }
        // Queued but unstarted deltas are discarded, so nothing set before cancel() starts later.
        pendingDeltas.clear();

        // Drop a pending start of the queued changes
        View view = viewRef.get();
        if (view != null) {
            view.removeCallbacks(animationRunner);
        }
    }

    @Override
    public ViewPropertyAnimator scaleY(float mValue) {
        animatePropertyTo(FLAG_SCALE_Y, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator scaleYBy(float mValue) {
        animatePropertyBy(FLAG_SCALE_Y, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator rotationX(float mValue) {
        animatePropertyTo(FLAG_ROTATION_X, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator rotationXBy(float mValue) {
        animatePropertyBy(FLAG_ROTATION_X, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator rotationY(float mValue) {
        animatePropertyTo(FLAG_ROTATION_Y, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator rotationYBy(float mValue) {
        animatePropertyBy(FLAG_ROTATION_Y, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator alpha(float mValue) {
        animatePropertyTo(FLAG_ALPHA, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator alphaBy(float mValue) {
        animatePropertyBy(FLAG_ALPHA, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator translationX(float mValue) {
        animatePropertyTo(FLAG_TRANSLATION_X, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator translationXBy(float mValue) {
        animatePropertyBy(FLAG_TRANSLATION_X, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator translationY(float mValue) {
        animatePropertyTo(FLAG_TRANSLATION_Y, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator translationYBy(float mValue) {
        animatePropertyBy(FLAG_TRANSLATION_Y, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator scaleX(float mValue) {
        animatePropertyTo(FLAG_SCALE_X, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator scaleXBy(float mValue) {
        animatePropertyBy(FLAG_SCALE_X, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator elevation(float mValue) {
        animatePropertyTo(FLAG_ELEVATION, mValue);
        return this;
    }

    @Override
    public ViewPropertyAnimator elevationBy(float mValue) {
        animatePropertyBy(FLAG_ELEVATION, mValue);
        return this;
    }
}

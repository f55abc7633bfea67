/*
 * Checks two behaviours of ViewPropertyAnimatorImpl on a real View under Robolectric, with
 * animation frames driven by hand. Each test gets a fresh activity and view with the choreographer
 * paused. It then moves the main looper's clock in small steps, so values can be read while an
 * animation is still running.
 */
package com.elmeno.view;

import static org.junit.Assert.assertEquals;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.app.Activity;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The view animator: a later animation of a property takes it over; start() starts once. */
@RunWith(RobolectricTestRunner.class)
public class ViewPropertyAnimatorImplTest {

    private View view;
    private ViewPropertyAnimatorImpl animator;

    @Before
    public void showView() {
        // frames come as the clock advances, so an animation can be caught half-way
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new View(activity);
        activity.setContentView(view);
        animator = new ViewPropertyAnimatorImpl(view);
    }

    @After
    public void resumeFrames() {
        // The paused setting is static, so unpausing keeps it from carrying into other test
        // classes.
        ShadowChoreographer.setPaused(false);
    }

    /** Lets the time pass in steps shorter than a frame, so that each frame comes in its turn. */
    private static void idleFor(long millis) {
        for (long passed = 0; passed < millis; passed += 10) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void laterAnimationOfAPropertyTakesItOverFromARunningOne() {
        animator.setDuration(1000).alpha(0);
        idleFor(500);
        // With a 0.4 tolerance, any alpha from 0.1 to 0.9 passes, so this check only proves the
        // fade is under way, whatever curve it follows.
        assertEquals(0.5f, view.getAlpha(), 0.4f);
        animator.setDuration(200).alpha(1);
        idleFor(1000);
        // Had the first animation kept control, it would end 500 ms later and leave alpha at 0; an
        // exact 1 shows the 200 ms animation took the property over.
        assertEquals(1f, view.getAlpha(), 0.001f);
    }

    @Test
    public void explicitStartReportsOneStartAndOneEnd() {
        // One-element arrays, because the anonymous listener can only capture effectively final
        // locals.
        int[] starts = {0};
        int[] ends = {0};
        animator.setListener(new AnimatorListener() {
            public void onAnimationStart(Animator animation) {
                starts[0]++;
            }

            public void onAnimationEnd(Animator animation) {
                ends[0]++;
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setDuration(100).translationX(50);
        // start() follows the property call, and the single start and single end counted below
        // show the run is not begun twice.
        animator.start();
        // 500 ms is five times the 100 ms duration, leaving the run time to finish.
        idleFor(500);
        assertEquals(50f, view.getTranslationX(), 0.001f);
        assertEquals(1, starts[0]);
        assertEquals(1, ends[0]);
    }
}

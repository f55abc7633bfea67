/*
 * Wraps a single View and forwards each get/set pair straight to the view's property of the same
 * name. This lets callers read and write animatable values by method instead of by View. Instances
 * come only from of(). Nothing is cached, so every read reflects the view's current state,
 * including changes made directly on the view.
 */
package com.elmeno.view.accessor;

import android.view.View;

/**
 * Reads and writes the animatable properties of a view.
 */
public class PropertyAccessor {

    /**
     * Fixed for the accessor's lifetime. of() passes it through unchecked, so a null view fails
     * only on the first get or set.
     */
    private final View view;

    private PropertyAccessor(View view) {
        this.view = view;
    }

    public static PropertyAccessor of(View view) {
        return new PropertyAccessor(view);
    }

    public float getAlpha() { return view.getAlpha(); }

    public void setAlpha(float value) { view.setAlpha(value); }

    public float getTranslationX() { return view.getTranslationX(); }

    public void setTranslationX(float value) { view.setTranslationX(value); }

    public float getTranslationY() { return view.getTranslationY(); }

    public void setTranslationY(float value) { view.setTranslationY(value); }

    /**
     * getTranslationZ, setTranslationZ, getElevation and setElevation are View methods from API
     * level 21, so these accessors need that platform level at runtime.
     */
    public float getTranslationZ() { return view.getTranslationZ(); }

    public void setTranslationZ(float value) { view.setTranslationZ(value); }

    public float getScaleX() { return view.getScaleX(); }

    public void setScaleX(float value) { view.setScaleX(value); }

    public float getScaleY() { return view.getScaleY(); }

    public void setScaleY(float value) { view.setScaleY(value); }

    public float getRotation() { return view.getRotation(); }

    public void setRotation(float value) { view.setRotation(value); }

    public float getRotationX() { return view.getRotationX(); }

    public void setRotationX(float value) { view.setRotationX(value); }

    public float getRotationY() { return view.getRotationY(); }

    public void setRotationY(float value) { view.setRotationY(value); }

    public float getElevation() { return view.getElevation(); }

    public void setElevation(float value) { view.setElevation(value); }
}

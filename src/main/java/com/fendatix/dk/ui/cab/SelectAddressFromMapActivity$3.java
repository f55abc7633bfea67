package com.fendatix.dk.ui.cab;

import android.animation.ValueAnimator;

/**
 * Holds the marker at the map's horizontal centre and at the animated pixel height, so it bounces
 * above the camera target.
 */
class SelectAddressFromMapActivity$3 implements ValueAnimator.AnimatorUpdateListener {
    final SelectAddressFromMapActivity activity;

    SelectAddressFromMapActivity$3(SelectAddressFromMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        activity.marker.setPositionByPixels(activity.mapView.getWidth() / 2, Math.round(value.floatValue()));
    }
}

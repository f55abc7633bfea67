package com.fendatix.dk.ui.cab;

import com.amap.api.maps.AMap;

/**
 * Attaches the camera listener whether the zoom finishes or is cancelled, so geocoding on pan
 * starts only after the initial zoom.
 */
class SelectAddressFromMapActivity$2$1 implements AMap.CancelableCallback {
    final SelectAddressFromMapActivity$2 zoomTask;

    SelectAddressFromMapActivity$2$1(SelectAddressFromMapActivity$2 zoomTask) {
        this.zoomTask = zoomTask;
    }

    @Override
    public void onCancel() {
        this.zoomTask.activity.aMap.setOnCameraChangeListener(this.zoomTask.activity);
    }

    @Override
    public void onFinish() {
        this.zoomTask.activity.aMap.setOnCameraChangeListener(this.zoomTask.activity);
    }
}

package com.fendatix.dk.ui.cab;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;

/**
 * Posted 300 ms after a centre marker is added; zooms to 17 over 500 ms.
 */
class SelectAddressFromMapActivity$2 implements Runnable {
    final SelectAddressFromMapActivity activity;

    SelectAddressFromMapActivity$2(SelectAddressFromMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(17.0F);
        activity.aMap.animateCamera(cameraUpdate, 500L, new SelectAddressFromMapActivity$2$1(this));
    }
}

// Stand-in for the AMap map SDK's BitmapDescriptor: the image of a marker (a drawable resource id).
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}

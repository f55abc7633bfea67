// Stand-in for the AMap location SDK's AMapLocation: an android.location.Location with the nearest
// place's name and road (from the stand-in place list) and an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String poiName, road, street;
    private final AMapException exception;

    public AMapLocation(String provider, String poiName, String road, String street, AMapException exception) {
        super(provider);
        this.poiName = poiName;
        this.road = road;
        this.street = street;
        this.exception = exception;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getRoad() {
        return road;
    }

    public String getStreet() {
        return street;
    }

    public AMapException getAMapException() {
        return exception;
    }
}

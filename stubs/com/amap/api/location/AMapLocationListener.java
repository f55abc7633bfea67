// Stand-in for the AMap location SDK's AMapLocationListener: receives the fixes of
// LocationManagerProxy (a plain android.location.LocationListener besides).
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}

// Stand-in for the AMap map SDK's LocationSource: the app's provider of fixes for the map's
// my-location layer; the map activates it when the layer is switched on.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}

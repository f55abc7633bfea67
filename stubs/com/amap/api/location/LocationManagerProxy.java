// Stand-in for the AMap location SDK's LocationManagerProxy: reports fixes on the main looper at the
// position the system property amap.stub.location ("lat,lng") gives, else at a default place
// (PlaceList); a minTime of -1 asks for one fix, a positive one repeats every minTime ms.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<AMapLocationListener, Runnable> requests = new HashMap<>();

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    /**
     * minDistance is ignored, and every fix is built from PlaceList.here() with accuracy 30 and
     * error code 0. The AMap SDK instead locates the device and holds back fixes that moved less
     * than minDistance.
     */
    public void requestLocationData(final String provider, final long minTime, float minDistance,
                                    final AMapLocationListener listener) {
        removeUpdates(listener);
        Runnable fix = new Runnable() {
            @Override
            public void run() {
                if (minTime > 0) {
                    handler.postDelayed(this, minTime);
                } else {
                    requests.remove(listener);
                }
                double[] here = PlaceList.here();
                PlaceList.Place p = PlaceList.nearest(here[0], here[1]);
                AMapLocation location = new AMapLocation(provider, p.name, p.road, p.number, new AMapException(0));
                location.setLatitude(here[0]);
                location.setLongitude(here[1]);
                location.setAccuracy(30);
                location.setTime(System.currentTimeMillis());
                listener.onLocationChanged(location);
            }
        };
        requests.put(listener, fix);
        handler.post(fix);
    }

    public void removeUpdates(AMapLocationListener listener) {
        Runnable fix = requests.remove(listener);
        if (fix != null) {
            handler.removeCallbacks(fix);
        }
    }

    public void destroy() {
        for (Runnable fix : requests.values()) {
            handler.removeCallbacks(fix);
        }
        requests.clear();
    }
}

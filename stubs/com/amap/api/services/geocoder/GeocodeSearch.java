// Stand-in for the AMap services SDK's GeocodeSearch: reverse geocoding to the nearest place of the
// stand-in place list (PlaceList), answered asynchronously on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

public class GeocodeSearch {
    /** Coordinate type of the map's own system. */
    public static final String AMAP = "amap";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Radius and coordinate type are ignored here: the nearest listed place is returned however
     * far, and township is always empty.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        LatLonPoint point = query.getPoint();
        PlaceList.Place p = PlaceList.nearest(point.getLatitude(), point.getLongitude());
        final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(p.province, p.city, p.district, "",
                p.province + p.city + p.district + p.address() + p.name));
        PlaceList.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onRegeocodeSearched(result, 0);
                }
            }
        });
    }
}

// Stand-in for the AMap map SDK's AMap: the map controller of a MapView. It keeps the camera,
// markers, listeners and my-location settings and draws nothing; camera moves notify the camera
// listener, an animated move ends after its duration on the main looper, and switching the
// my-location layer on activates the LocationSource (the first fix centres the camera).
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    CameraPosition camera;
    private OnCameraChangeListener cameraListener;
    /**
     * Like infoWindowClickListener, this is stored but never called, since the stub handles no
     * touches; AMap calls it when a marker is tapped.
     */
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private boolean myLocationActive, located;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private LatLng myLocation;
    private Runnable animation;
    private CancelableCallback animationCallback;
    private Marker infoWindowMarker;
    private View infoWindow;

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = new LatLng(location.getLatitude(), location.getLongitude());
            if (myLocationType == LOCATION_TYPE_LOCATE && !located) {
                located = true;
                moveCamera(CameraUpdateFactory.changeLatLng(myLocation));
            }
        }
    };

    AMap(MapView view) {
        this.view = view;
        double[] here = PlaceList.here();
        camera = new CameraPosition(new LatLng(here[0], here[1]), 10);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        // Kept but not applied, since nothing is drawn, while AMap draws the location marker in
        // this style.
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !myLocationActive && locationSource != null) {
            myLocationActive = true;
            located = false;
            locationSource.activate(myLocationListener);
        } else if (!enabled && myLocationActive) {
            myLocationActive = false;
            locationSource.deactivate();
        }
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Moves the camera at once; a running animation is cancelled. */
    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        camera = update.apply(camera);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    /** Moves the camera when durationMs has passed on the main looper, then calls back onFinish. */
    public void animateCamera(final CameraUpdate update, long durationMs, final CancelableCallback callback) {
        // The camera jumps to the target only when the delay ends, with a single onCameraChange.
        // AMap instead moves it step by step over the duration and reports each step.
        cancelAnimation();
        animationCallback = callback;
        animation = new Runnable() {
            @Override
            public void run() {
                animation = null;
                animationCallback = null;
                moveCamera(update);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        handler.postDelayed(animation, durationMs);
    }

    private void cancelAnimation() {
        if (animation != null) {
            handler.removeCallbacks(animation);
            CancelableCallback callback = animationCallback;
            animation = null;
            animationCallback = null;
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void removeMarker(Marker marker) {
        showInfoWindow(marker, false);
        markers.remove(marker);
    }

    /** Shows (one at a time) or hides a marker's info window: the adapter's view, shown in the MapView. */
    public void showInfoWindow(Marker marker, boolean show) {
        // The adapter's view is added to the MapView as a child with no position at the marker,
        // while AMap draws the window above the marker.
        if (infoWindowMarker != null && (show || infoWindowMarker == marker)) {
            if (infoWindow != null) {
                view.removeView(infoWindow);
            }
            infoWindowMarker = null;
            infoWindow = null;
        }
        if (show) {
            infoWindowMarker = marker;
            if (infoWindowAdapter != null) {
                infoWindow = infoWindowAdapter.getInfoWindow(marker);
                if (infoWindow == null) {
                    infoWindow = infoWindowAdapter.getInfoContents(marker);
                }
            }
            if (infoWindow != null) {
                view.addView(infoWindow);
            }
        }
    }

    public boolean isInfoWindowShown(Marker marker) {
        return infoWindowMarker == marker;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    void destroy() {
        cancelAnimation();
        setMyLocationEnabled(false);
    }
}

// Stand-in for the AMap map SDK's Marker: a point on the map (position, title, icon, info window
// state); its info window is the view the map's InfoWindowAdapter gives, shown in the MapView.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private int pixelX = -1, pixelY = -1;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        // The options' anchor is not copied and so does nothing here, unlike AMap, where it places
        // the icon on the position.
        this.icon = options.icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixelX = pixelY = -1;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Pins the marker to a screen point of the map view instead of a map position. */
    public void setPositionByPixels(int x, int y) {
        pixelX = x;
        pixelY = y;
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this, true);
    }

    public void hideInfoWindow() {
        map.showInfoWindow(this, false);
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }

    public void remove() {
        map.removeMarker(this);
    }
}

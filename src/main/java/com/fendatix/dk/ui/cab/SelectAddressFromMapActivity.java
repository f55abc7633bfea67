/*
 * Lets the user pick a place on an AMap map and returns it to the caller as a PoiItem. Once the
 * map calls activate, location fixes feed the map's location layer, fill the name and address
 * texts and drop a centre marker, then a delayed zoom runs. Only when that zoom ends is the
 * activity registered for camera changes, so dragging then moves the marker and each finished move
 * starts a reverse geocode that rewrites the texts. Submit returns the marker's position with
 * those texts.
 */
package com.fendatix.dk.ui.cab;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.log.Logger;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;

public class SelectAddressFromMapActivity extends DkBaseActivity implements View.OnClickListener, AMapLocationListener, AMap.OnCameraChangeListener,
        LocationSource, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Found by id in onInitData rather than bound, and it must get the activity's lifecycle calls
     * forwarded: onCreate, onResume, onPause, onSaveInstanceState and onDestroy.
     */
    MapView mapView;
    AMap aMap;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.poi_name)
    TextView poiName;

    @Bind(R.id.poi_address)
    TextView poiAddress;
    /**
     * Handed over by the map in activate and cleared in deactivate; while it is null,
     * onLocationChanged ignores fixes.
     */
    private OnLocationChangedListener locationListener;
    private LocationManagerProxy locationManager;
    private MarkerOptions markerOptions;
    /**
     * Stays null until the first location fix, so camera callbacks before then only log; each
     * later fix replaces it with the newest marker.
     */
    Marker marker = null;
    private GeocodeSearch geocodeSearch;

    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_cab_select_from_map);
        // Binding must follow setContentView so the annotated fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new BackClickListener(this));
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("地图选点");
        mapView = (MapView) findViewById(R.id.map);
        // The map gets the saved state so it can restore itself, and this has to run before getMap
        // in initMap.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    private void initMap() {
        // The null check keeps setupMap from running twice on the same map.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
        }
    }

    private void addCenterMarker(LatLng center) {
        markerOptions = new MarkerOptions();
        // A centre anchor puts the icon's middle on the coordinate, which matches the pixel
        // position the bounce sets later.
        markerOptions.anchor(0.5F, 0.5F);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker));
        markerOptions.position(center);
        marker = aMap.addMarker(markerOptions);

        // Zooms in 300 ms later; that zoom's callback is what registers this activity for camera
        // changes.
        handler.postDelayed(new ZoomTask(this), 300);
    }

    private void setupMap() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0.0f);
        aMap.setMyLocationStyle(myLocationStyle);
        // Makes the map call activate and deactivate here, which start and stop the location
        // manager.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);
        // Starting zoom of 15; ZoomTask later animates to 17 once a fix arrives.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    private Handler handler = new Handler();

    private ValueAnimator markerAnimator = null;

    private void startMarkerBounce() {
        if (markerAnimator != null) {
            markerAnimator.start();
        } else {
            // Moves the marker in screen pixels from the vertical centre up by 30 and back. With a
            // map 800 px high the value runs from 400 to 370, then REVERSE with one repeat brings
            // it back to 400, about 300 ms in all. The range is fixed when the animator is first
            // built, and later calls replay it.
            markerAnimator = ValueAnimator.ofFloat(mapView.getHeight() / 2, (mapView.getHeight() / 2) - 30);
            markerAnimator.setInterpolator(new DecelerateInterpolator());
            markerAnimator.setDuration(150);
            markerAnimator.setRepeatCount(1);
            markerAnimator.setRepeatMode(ValueAnimator.REVERSE);
            markerAnimator.addUpdateListener(new MarkerBounceListener(this));
            markerAnimator.start();
        }
    }

    private void stopMarkerBounce() {
        // end() jumps to the final value, which puts the marker back at the centre.
        if (markerAnimator != null && markerAnimator.isRunning()) {
            markerAnimator.end();
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        // Only the first activate creates the manager and requests data, because deactivate sets
        // it to null so the next activate builds a new one.
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(this);
            locationManager.requestLocationData(
                    "lbs", -1, 10, this
            );
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes that arrive after deactivate cleared the listener are dropped.
        if (locationListener != null && aMapLocation != null) {
            locationListener.onLocationChanged(aMapLocation);
            poiName.setText(aMapLocation.getPoiName());
            // When road and street are equal the address line is left empty; otherwise road,
            // street and POI name are joined with no separator.
            poiAddress.setText(aMapLocation.getRoad().equals(aMapLocation.getStreet()) ? "" : aMapLocation.getRoad() + aMapLocation.getStreet() + aMapLocation.getPoiName());
            // A new marker is added on every fix, and each fix schedules another zoom.
            addCenterMarker(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
        }
    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        Logger.logWarn("onCameraChangeFinish:" + cameraPosition.toString());
        // Keeps the marker on the camera target while the map is dragged.
        if (marker != null)
            marker.setPosition(cameraPosition.target);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Logger.logWarn("onCameraChangeFinish:" + cameraPosition.toString());
        //逆向搜索
        LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // Search radius 50 with AMAP coordinates; the answer arrives asynchronously in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        if (marker != null) {
            marker.setPosition(cameraPosition.target);
            // The bounce runs while the lookup is pending, and a successful result ends it.
            startMarkerBounce();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops location updates when the screen leaves the foreground.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only code 0 counts as success; any other code shows a network toast and leaves the texts
        // as they were.
        if (i == 0) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                stopMarkerBounce();
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                // Removes province and city from the formatted address to make the address line,
                // and the name line also removes district and township. For example, "P C D T Road
                // 9" gives the address "D T Road 9" and the name "Road 9". replace removes every
                // occurrence, not just the first.
                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress().replace(regeocodeAddress.getProvince(), "").replace(regeocodeAddress.getCity(), "");
                poiName.setText(address.replace(regeocodeAddress.getDistrict(), "").replace(regeocodeAddress.getTownship(), ""));
                poiAddress.setText(address);
            } else {
                toastS("没有结果");
                poiName.setText("");
                poiAddress.setText("");
            }
        } else {
            toastS(R.string.app_network_invalid);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                String name = poiName.getText().toString().trim();
                String address = poiAddress.getText().toString().trim();
                // Only the name decides whether the pick is valid, and the address may be empty.
                // The point comes from the marker, so the caller gets where the marker sits rather
                // than a geocoded location.
                if (!TextUtils.isEmpty(name)) {
                    LatLonPoint latLonPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
                    // The item always has the id "1", and the caller reads it from the "PoiItem"
                    // extra with RESULT_OK.
                    PoiItem poiItem = new PoiItem("1", latLonPoint, name, address);
                    Intent intent = new Intent();
                    intent.putExtra("PoiItem", poiItem);
                    setResult(Activity.RESULT_OK, intent);
                    finishActivity();
                } else {
                    toastS("定位失败，请重新定位。");
                }
                break;
        }
    }

    /**
     * The title's back icon closes the screen through finishActivity, the same exit as submit but
     * without setting a result.
     */
    static class BackClickListener
            implements OnBackClickListener {
        final SelectAddressFromMapActivity activity;

        BackClickListener(SelectAddressFromMapActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBackClick(View view) {
            activity.finishActivity();
        }
    }

    static class ZoomTask implements Runnable {
        final SelectAddressFromMapActivity activity;

        ZoomTask(SelectAddressFromMapActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Zooms to 17 over 500 ms.
            CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(17.0F);
            activity.aMap.animateCamera(cameraUpdate, 500L, new ZoomCallback(this));
        }

        static class ZoomCallback implements AMap.CancelableCallback {
            final ZoomTask zoomTask;

            ZoomCallback(ZoomTask zoomTask) {
                this.zoomTask = zoomTask;
            }

            @Override
            public void onCancel() {
                // The listener is registered on both cancel and finish, so camera tracking starts
                // only after the first zoom animation, and that zoom itself never triggers a
                // reverse geocode.
                this.zoomTask.activity.aMap.setOnCameraChangeListener(this.zoomTask.activity);
            }

            @Override
            public void onFinish() {
                this.zoomTask.activity.aMap.setOnCameraChangeListener(this.zoomTask.activity);
            }
        }
    }

    static class MarkerBounceListener implements ValueAnimator.AnimatorUpdateListener {
        final SelectAddressFromMapActivity activity;

        MarkerBounceListener(SelectAddressFromMapActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            Float value = (Float) animation.getAnimatedValue();
            // x stays at the horizontal centre, and y comes from the animated value rounded to
            // whole pixels.
            activity.marker.setPositionByPixels(activity.mapView.getWidth() / 2, Math.round(value));
        }
    }
}

/*
 * Centres a map on a destination passed in the launch intent, fixes the user's position once, and
 * lets the user open a route list in one of three modes. onInitData reads the extras, sets up the
 * map through initMap and configureMap, shows a loading dialog and asks for a single location fix.
 * onLocationChanged stores the user's position as myPoi and draws the user marker. On the first
 * fix it also adds the destination marker and schedules a delayed zoom. The three panels pass
 * myPoi, destinationPoi, city and a mode index of 0 to 2 to RouteMapListActivity, and the MapView
 * receives every lifecycle call it needs.
 */
package com.fendatix.dk.ui.common;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.jac.R;

import java.util.Date;

public class RouteMapEntryActivity extends DkBaseActivity implements View.OnClickListener, AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener, RouteSearch.OnRouteSearchListener {

    /**
     * The destination PoiItem goes under "to" and is read back with getParcelableExtra in
     * onInitData. "city" limits bus queries and is forwarded to the list screen.
     */
    public static Intent newIntent(PoiItem poiItem, String city) {
        Intent intent = new Intent(GlobalContext.getInstance(), RouteMapEntryActivity.class);
        intent.putExtra("to", poiItem);
        intent.putExtra("city", city);
        return intent;
    }

    @Bind(R.id.btn_back)
    ImageButton btnBack;

    @Bind(R.id.btn_location)
    ImageButton btnLocation;

    @Bind(R.id.first_panel)
    LinearLayout firstPanel;

    @Bind(R.id.second_panel)
    FrameLayout secondPanel;

    @Bind(R.id.third_panel)
    FrameLayout thirdPanel;

    /**
     * Stays null until initMap fetches it from mapView, and that needs mapView.onCreate to have
     * run first.
     */
    AMap map;
    private RouteSearch routeSearch;
    private MapView mapView;
    private LocationManagerProxy locationManager;
    private MarkerOptions markerOptions;
    /**
     * Both markers stay null until a location fix succeeds; a null locationMarker is how
     * onLocationChanged tells the first fix from later ones.
     */
    private Marker destinationMarker = null;
    private Marker locationMarker = null;
    /**
     * Runs the delayed zoom; onDestroy clears its queue so the zoom cannot fire on a destroyed
     * map.
     */
    private Handler handler = new Handler();
    private ValueAnimator animator = null;
    /**
     * myPoi stays null until a fix succeeds and is rebuilt on each later fix.
     */
    private PoiItem destinationPoi, myPoi;
    private BusRouteResult busRouteResult;
    private String city;

    /**
     * The null check makes configureMap run once per activity instance.
     */
    private void initMap() {
        if (this.map == null) {
            this.map = mapView.getMap();
            configureMap();
        }
    }


    /**
     * The camera moves at the current zoom, 15 from configureMap. The method then adds a centred
     * marker titled with the destination snippet and opens its info window. After 300 ms it
     * animates the zoom to 17 over 500 ms.
     */
    private void showDestinationMarker(LatLng latLng) {
        this.map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        markerOptions = new MarkerOptions();
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marker));
        markerOptions.position(latLng);
        markerOptions.title(destinationPoi.getSnippet());
        destinationMarker = map.addMarker(markerOptions);
        destinationMarker.showInfoWindow();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(17.f);
                map.animateCamera(cameraUpdate, 500, null);
            }
        }, 300);
    }

    /**
     * The built-in location layer is off; the user's position is drawn as an ordinary marker in
     * onLocationChanged instead. routeSearch is created here, so searchBusRoute works only after
     * initMap.
     */
    private void configureMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.location_marker));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0f);// 设置圆形的边框粗细

        this.map.setMyLocationStyle(myLocationStyle);
        this.map.getUiSettings().setMyLocationButtonEnabled(false);
        this.map.getUiSettings().setZoomControlsEnabled(false);

        this.map.setMyLocationEnabled(false);// 隐藏定位层，不触发定位
        this.map.moveCamera(CameraUpdateFactory.zoomTo(15.f));
        this.map.setOnMarkerClickListener(this);
        this.map.setInfoWindowAdapter(this);
        this.map.setOnInfoWindowClickListener(this);
        this.routeSearch = new RouteSearch(this);
        this.routeSearch.setRouteSearchListener(this);
    }

    /**
     * The marker title carries the text shown. The user's location marker has no title, so its
     * window gets empty text.
     */
    public void fillInfoView(Marker marker, View view) {
        String snippet = marker.getTitle();
        TextView textView = (TextView) view.findViewById(R.id.address_text);
        if (!TextUtils.isEmpty(snippet)) {
            textView.setText(snippet);
        } else {
            textView.setText("");
        }
    }

    /**
     * Searches for a bus route in the default mode within city. The result arrives later in
     * onBusRouteSearched, not as a return value.
     */
    public void searchBusRoute(LatLonPoint start, LatLonPoint dest) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, dest);
        int busMode = RouteSearch.BusDefault;// 公交默认模式
        RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, busMode, city, 0);
        routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
    }

    /**
     * Inflates a new view from the same layout as getInfoWindow on every call.
     */
    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(
                R.layout.map_poi_address_map_layout, null);
        fillInfoView(marker, infoContent);
        return infoContent;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = getLayoutInflater().inflate(
                R.layout.map_poi_address_map_layout, null);
        fillInfoView(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        if (errorCode == 0) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                busRouteResult = result;
                BusPath busPath = busRouteResult.getPaths().get(0);
                Date startDate = new Date();

            } else {
                toastS("没有结果");
            }
        } else if (errorCode == 27) {
            toastS("网络错误");
        } else if (errorCode == 32) {
            toastS("密钥错误");
        } else {
            toastS("其他错误");
        }
    }

    /**
     * This one handler serves all five views through the generated binder. Each panel passes its
     * mode index of 0, 1 or 2, and myPoi may still be null if no fix has succeeded yet.
     */
    @OnClick({R.id.btn_back, R.id.btn_location, R.id.first_panel, R.id.second_panel, R.id.third_panel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity();
                break;
            case R.id.btn_location:
                toastS("正在为您定位");
                // The new proxy replaces the field, so the one onDestroy releases is the most
                // recently requested.
                locationManager = LocationManagerProxy.getInstance(this);
                locationManager.requestLocationData("lbs", -1, 10, this);
                break;
            case R.id.first_panel:
                startActivity(RouteMapListActivity.newIntent(myPoi, destinationPoi, city, 0));
                break;
            case R.id.second_panel:
                startActivity(RouteMapListActivity.newIntent(myPoi, destinationPoi, city, 1));
                break;
            case R.id.third_panel:
                startActivity(RouteMapListActivity.newIntent(myPoi, destinationPoi, city, 2));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The pending zoom is cancelled and location updates are stopped before super.onDestroy.
        // MapView.onDestroy runs last.
        handler.removeCallbacksAndMessages(null);
        locationManager.removeUpdates(this);
        locationManager.destroy();
        super.onDestroy();
        mapView.onDestroy();
    }


    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        map.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_route_map_entry);
        ButterKnife.bind(this);
        destinationPoi = getIntent().getParcelableExtra("to");
        city = getIntent().getStringExtra("city");
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        initMap();
        showLoadingDialog();
        locationManager = LocationManagerProxy.getInstance(this);
        locationManager.requestLocationData("lbs", -1, 10, this);// -1表示单次定位
    }


    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        hideLoadingDialog();
        if (loc != null && loc.getAMapException().getErrorCode() == 0) {
            LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
            myPoi = new PoiItem("2", new LatLonPoint(loc.getLatitude(), loc.getLongitude()), "我的位置", "我的位置");
            if (locationMarker != null) {
                locationMarker.setPosition(latLng);
                map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            } else {
                MarkerOptions options = new MarkerOptions();
                options.anchor(0.5f, 0.5f);
                options.icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.location_marker));
                options.position(latLng);
                locationMarker = map.addMarker(options);
                showDestinationMarker(new LatLng(destinationPoi.getLatLonPoint().getLatitude(), destinationPoi.getLatLonPoint().getLongitude()));

            }
        } else {
            toastS("定位失败，请打开GPS后重新定位！");
        }
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        map.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
        return true;
    }

    /**
     * MapView must get the activity's pause, resume, save and destroy calls.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onProviderDisabled(String provider) {

    }


    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

}

/*
 * Shows a route that was planned elsewhere on an AMap map. The starting Intent carries an origin,
 * a destination and a Path. onInitData binds the views, sets up the map once and, one second
 * later, draws an overlay that matches the path's concrete type. It also fills the summary text
 * and a step list inside a sliding drawer. The location button requests fixes through a
 * LocationManagerProxy, and each good fix adds or moves a marker. The activity's pause, resume,
 * save and destroy callbacks are passed on to the MapView.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.overlay.BusRouteOverlay;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.maps.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.WalkPath;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.ui.adapter.BusStepAdapter;
import com.fendatix.dk.ui.adapter.DriveStepAdapter;
import com.fendatix.dk.ui.adapter.WalkStepAdapter;
import com.fendatix.dk.util.DurationFormatter;
import com.fendatix.dk.util.TextFormatter;
import com.fendatix.jac.R;

/**
 * 路线导航页
 *
 */
public class RouteMapActivity extends DkBaseActivity implements View.OnClickListener, AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener {

    /**
     * 导航起点地址
     */
    private PoiItem fromPoi;

    /**
     * 导航终点地址
     */
    private PoiItem toPoi;

    /**
     * 路径结果
     */
    private Path path;

    /**
     * 地图视图、地图管理器
     */
    private MapView mapView;
    /**
     * Stays null until ensureMap first fetches it from the MapView.
     */
    private AMap aMap;

    /**
     * 地图定位相关
     */
    private LocationManagerProxy locationManager;
    /**
     * Replaced on each successful fix with a POI that wraps the device's coordinates.
     */
    private PoiItem currentPoi;
    /**
     * Null until the first good fix; later fixes move this marker instead of adding another.
     */
    private Marker locationMarker = null;
    private MarkerOptions markerOptions;

    /**
     * UI组件
     */
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.btn_location)
    ImageButton btnLocation;
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.handle)
    LinearLayout handleLayout;
    @Bind(R.id.road)
    TextView txtRoad;
    @Bind(R.id.time)
    TextView txtTime;
    @Bind(R.id.length)
    TextView txtLength;
    @Bind(R.id.sliding)
    SlidingDrawer slidingDrawer;
    @Bind(R.id.above_arror)
    ImageView imgViewAbove;
    @Bind(R.id.below_arror)
    ImageView imgViewBelow;

    /**
     * 助手
     */
    private Handler handler = new Handler();
    private ValueAnimator animator = null;

    /**
     * 页面初始化
     *
     * @param extras
     */
    @Override
    public void onInitData(Bundle extras) {
        super.onInitData(extras);
        // The layout has to be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_route_map);
        ButterKnife.bind(this);

        // These keys match the ones written in createIntent.
        this.fromPoi = getIntent().getParcelableExtra("from");
        this.toPoi = getIntent().getParcelableExtra("to");
        this.path = getIntent().getParcelableExtra("path");

        this.mapView = (MapView) findViewById(R.id.map);
        // MapView needs onCreate with the saved state before ensureMap asks it for the map.
        this.mapView.onCreate(extras);

        ensureMap();

        // Drawing waits 1000 ms; onDestroy clears the handler so a pending draw does not run after
        // the activity is gone.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showRoute();
            }
        }, 1000);

        // The listeners are set after this toggle, so the arrows and the list follow later open
        // and close changes.
        slidingDrawer.toggle();
        slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                // Closed drawer: the up arrow shows and the steps are hidden. The open listener
                // below does the reverse.
                imgViewAbove.setVisibility(View.VISIBLE);
                imgViewBelow.setVisibility(View.GONE);

                listView.setVisibility(View.GONE);
            }
        });
        slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                imgViewAbove.setVisibility(View.GONE);
                imgViewBelow.setVisibility(View.VISIBLE);

                listView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 绘制参数
     */
    final void showRoute() {
        /**
         * 共用部分
         */
        txtTime.setText(DurationFormatter.formatSeconds(path.getDuration()));
        // The distance is divided by 1000 before formatting, so a 2350 m path is passed as 2.35.
        txtLength.setText(String.format(getResources().getString(R.string.route_item_miles), (float) (path.getDistance() / 1000f)));

        /**
         * 公交出行
         */
        if (path instanceof BusPath) {
            // A path matches only one of the three instanceof checks. Each branch sets the road
            // summary, the step adapter and the overlay for its own type.
            BusPath busPath = (BusPath) path;
            txtRoad.setText(TextFormatter.busRouteName(busPath));
            listView.setAdapter(new BusStepAdapter(this, busPath.getSteps(), R.layout.map_slider_item));

            BusRouteOverlay busRouteOverlay = new BusRouteOverlay(this, aMap, busPath, this.fromPoi.getLatLonPoint(), this.toPoi.getLatLonPoint());
            busRouteOverlay.removeFromMap();
            busRouteOverlay.addToMap();
            // zoomToSpan runs last, so the camera fits the drawn route and replaces the zoom of 15
            // set in initMap.
            busRouteOverlay.zoomToSpan();
        }

        /**
         * 步行出行
         */
        if (path instanceof WalkPath) {
            // Same steps as the bus branch, with the walking summary, adapter and overlay.
            WalkPath walkPath = (WalkPath) path;
            txtRoad.setText(TextFormatter.walkRouteSummary(walkPath));
            listView.setAdapter(new WalkStepAdapter(this, walkPath.getSteps(), R.layout.map_slider_item));

            WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(this, aMap, walkPath, this.fromPoi.getLatLonPoint(), this.toPoi.getLatLonPoint());
            walkRouteOverlay.removeFromMap();
            walkRouteOverlay.addToMap();
            walkRouteOverlay.zoomToSpan();
        }

        /**
         * 驾车出行
         */
        if (path instanceof DrivePath) {
            // Same steps as the bus branch, with the driving summary, adapter and overlay.
            DrivePath drivePath = (DrivePath) path;
            txtRoad.setText(TextFormatter.driveRouteSummary(drivePath));
            listView.setAdapter(new DriveStepAdapter(this, drivePath.getSteps(), R.layout.map_slider_item));

            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this, aMap, drivePath, this.fromPoi.getLatLonPoint(), this.toPoi.getLatLonPoint());
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay.addToMap();
            drivingRouteOverlay.zoomToSpan();
        }
    }

    /**
     * 初始化页面调用
     */
    private void initMap() {
        // The location style uses the marker icon and a transparent, zero-width accuracy circle.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置默认缩放按钮是否显示
        // The built-in location layer stays off; the location button places its own marker in
        // onLocationChanged instead.
        aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位

        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        // The activity handles marker clicks and info-window clicks, and acts as the info-window
        // adapter.
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnInfoWindowClickListener(this);
    }

    /**
     * 设置AMap
     */
    private void ensureMap() {
        // The null check makes initMap run only for the first map fetched.
        if (aMap == null) {
            aMap = mapView.getMap();
            initMap();
        }
    }

    /**
     * Writes the marker's title into address_text, or an empty string when the title is null or
     * empty.
     */
    public void renderInfoWindow(Marker marker, View view) {
        String title = marker.getTitle();
        TextView addressView = ((TextView) (view.findViewById(R.id.address_text)));
        if (!TextUtils.isEmpty(title)) {
            addressView.setText(title);
        } else {
            addressView.setText("");
        }
    }

    /**
     * getInfoWindow and getInfoContents both return null, so AMap draws its default info window.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Both button ids reach this method through ButterKnife's click binding.
     */
    @OnClick({R.id.btn_back, R.id.btn_location})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity();
                break;
            case R.id.btn_location:
                toastS("正在为您定位");

                // Each tap fetches the proxy and registers this activity as the listener again;
                // onDestroy removes the updates and destroys the proxy.
                locationManager = LocationManagerProxy.getInstance(this);
                locationManager.requestLocationData(
                        "lbs", -1, 10, this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, including the delayed showRoute.
        handler.removeCallbacksAndMessages(null);
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        super.onDestroy();
        // The MapView is destroyed after the activity's own teardown.
        mapView.onDestroy();
    }


    @Override
    public void onInfoWindowClick(Marker marker) {
        // Recenters on the marker and keeps the current zoom.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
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
    public boolean onMarkerClick(Marker marker) {
        // Toggles the marker's info window. Returning true marks the click as handled, so AMap
        // does not apply its default marker-click behaviour as well.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }

        return true;
    }

    /**
     * 生成导航路线
     */
    public static Intent createIntent(PoiItem fromPoiItem, PoiItem toPoiItem, Path path) {
        // Uses the application context from GlobalContext, so callers need no Activity to build
        // the Intent.
        Intent intent = new Intent(GlobalContext.getInstance(), RouteMapActivity.class);
        intent.putExtra("to", toPoiItem);
        intent.putExtra("from", fromPoiItem);
        intent.putExtra("path", path);

        return intent;
    }

    /**
     * The plain Android listener callbacks are left empty; fixes arrive through the AMapLocation
     * overload below.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The loading dialog is hidden whether or not the fix succeeded.
        hideLoadingDialog();

        // A fix counts only when it is non-null and its error code is 0.
        if (aMapLocation != null && aMapLocation.getAMapException().getErrorCode() == 0) {
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            currentPoi = new PoiItem("2", new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), "我的位置", "我的位置");

            // The first good fix adds the marker and leaves the camera where it is. Every later
            // fix moves the marker and recenters the camera on it.
            if (locationMarker != null) {
                locationMarker.setPosition(latLng);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            } else {
                MarkerOptions options = new MarkerOptions();
                // An anchor of 0.5, 0.5 centers the icon on the coordinate.
                options.anchor(0.5f, 0.5f);
                options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));
                options.position(latLng);

                locationMarker = aMap.addMarker(options);
            }
        } else {
            // A null location or a non-zero error code means no fix. Any marker already placed
            // stays where it was.
            toastS("定位失败，请打开GPS后重新定位！");
        }
    }
}

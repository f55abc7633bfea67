/*
 * Shows a special-car trip that is in progress. It reads the order, fills in the driver details,
 * sets up an AMap map, and asks the server once for the car's position to place a marker and frame
 * the camera. The activity is also the map's location source: activate starts network location
 * updates, and onLocationChanged forwards good fixes to the map and keeps the last one in
 * currentLocation. When the car position arrives, that last fix is included in the camera bounds.
 * The title's right text opens a confirmation dialog, and confirming posts a forced cancellation
 * that finishes with RESULT_OK on success.
 */
package com.fendatix.dk.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.fendatix.dk.api.CarApiProvider;
import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.SpecialsOrderBean;
import com.fendatix.dk.log.Logger;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.widget.OnRightClickListener;
import com.fendatix.jac.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 专车行程中
 */
public class OrderCabOnwayActivity extends DkBaseActivity implements View.OnClickListener, AMapLocationListener, AMap.OnMapLoadedListener, LocationSource {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.cab_carTypeInfo)
    TextView carTypeInfo;
    @Bind(R.id.cab_driverName)
    TextView driverName;
    @Bind(R.id.cab_driverNumber)
    TextView driverNumber;
    @Bind(R.id.cab_carColor)
    TextView carColor;
    @Bind(R.id.cab_driverPhone)
    ImageButton driverPhone;

    /**
     * Filled in onInitData, from the saved state or the launching intent, and read by every
     * request and by fillDriverInfo, so it must be set before those run.
     */
    SpecialsOrderBean order;

    /**
     * Handed in by the map through activate and cleared in deactivate; while it is null, fixes are
     * not forwarded to the map.
     */
    private OnLocationChangedListener locationChangedListener;
    private LocationManagerProxy locationManager;

    MarkerOptions markerOptions;
    AMap aMap;
    /**
     * currentLocation is set only by successful location fixes; carLocation is set from the
     * server's position response.
     */
    LatLng currentLocation, carLocation;
    Marker marker;
    //取消行程确认弹窗
    Dialog cancelDialog;


    /**
     * The extra key must match the one read in onInitData and written in onSaveInstanceState.
     */
    public static Intent newIntent(SpecialsOrderBean order) {
        Intent intent = new Intent(GlobalContext.getInstance(), OrderCabOnwayActivity.class);
        intent.putExtra("specialsOrderBean", order);
        return intent;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_home_order_cab_onway);
        ButterKnife.bind(this);

        // A recreated activity takes the order from its saved state, which was written in
        // onSaveInstanceState, rather than from the intent.
        if (savedInstanceState != null) {
            order = savedInstanceState.getParcelable("specialsOrderBean");
        } else {
            order = getIntent().getParcelableExtra("specialsOrderBean");
        }

        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }
        });
        // Cancelling is not immediate; the right text only opens the confirmation dialog.
        mTitle.showRightText("行程取消", new OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                showCancelDialog();
            }
        });
        mTitle.removeRightImage();
        mTitle.setTitle("行程中");

        //地图
        mapView.onCreate(savedInstanceState);

        // The order matters here: fillDriverInfo needs order, and loadCarLocation's response adds
        // a marker to aMap, which initMap has just set from the map view.
        fillDriverInfo();
        initMap();
        loadCarLocation();
    }

    /**
     * 加载司机信息
     */
    private void fillDriverInfo() {
        // The trailing separator lets the name and the plate number read as one line.
        driverName.setText(order.getDriverName() + "  ·  ");
        driverNumber.setText(order.getCarNumber());
        carColor.setText(order.getCarColor());
        carTypeInfo.setText(order.getCarTypeInfo());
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
        // Stops location updates and drops the map's listener while the screen is paused.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
        // Saved under the same key that onInitData reads, so the order survives recreation.
        outState.putParcelable("specialsOrderBean", order);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void initMap() {
        // The guard makes the map setup run at most once per activity instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            //如需定位蓝点，开放该属性
            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            // Starts at zoom level 16 until the car position reframes the camera.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        }
    }

    /**
     * 加载车辆位置
     */
    private void loadCarLocation() {
        // The icon is set before the request, so onNext only has to set the position.
        markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.taxi_bearing));
        String token = GlobalContext.getInstance().getToken().toString();
        // The id is turned into a string by concatenating it with an empty string. The request
        // runs on the IO scheduler. doOnSubscribe sits below subscribeOn, so the loading dialog is
        // shown on the subscribing thread. Results for which checkResult returns false never reach
        // onNext.
        CarApiProvider.getInstance().getSpecialOrderLocale(token, order.getSpecialId() + "").subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                showLoadingDialog();
            }
        }).filter(new Func1<CommonResultBean, Boolean>() {
            @Override
            public Boolean call(CommonResultBean result) {
                return checkResult(result);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResultBean>() {
            @Override
            public void onCompleted() {
                // Also covers the case where the filter dropped the only result and onNext never
                // ran.
                hideLoadingDialog();
            }

            @Override
            public void onNext(CommonResultBean result) {
                try {
                    if (result.getSuccess()) {
                        // The data is expected to be a map holding Double values under clat and
                        // clng. A wrong type or a missing key throws here and is caught and logged
                        // below.
                        HashMap datas = (HashMap) result.getData();
                        // An empty map means no position, so no marker is added and the camera
                        // stays put.
                        if (!datas.keySet().isEmpty()) {
                            carLocation = new LatLng((Double) datas.get("clat"), (Double) datas.get("clng"));
                            markerOptions.position(carLocation);
                            marker = aMap.addMarker(markerOptions);
                            // Before the first location fix only the car is known, and the
                            // bounds hold it alone.
                            LatLngBounds bounds = new LatLngBounds.Builder().include(carLocation)
                                    .include(currentLocation != null ? currentLocation : carLocation).build();
                            // The second argument is padding in pixels. For example, with no fix
                            // yet, the bounds hold the car's point alone, so the camera centres on
                            // the car.
                            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 16));
                        }
                    } else if (result.getCode().equals("100")) {
                        toastL(R.string.app_authorizationFailed);
                        redirectToLogin();
                    } else {
                        toastS(result.getText());
                    }
                } catch (Exception e) {
                    Logger.logWarn(e.getMessage());
                } finally {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Any stream error, including one thrown from the request, shows the network error
                // text.
                toastS(R.string.error_network);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 取消行程
     */
    final void cancelOrder() {
        // The request is sent with force set to true and a fixed reasonId of "58", with no
        // free-text reason.
        String token = GlobalContext.getInstance().getToken();
        Map<String, String> params = new HashMap<>();
        params.put("specialId", order.getSpecialId() + "");
        params.put("force", "true");
        params.put("access_token", token);
        params.put("reasonId", "58");
        params.put("otherReason", "");
        OrderApiProvider
                .getInstance()
                .cancelSpecialOrder(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean<String>, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean<String> result) {
                        return checkResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean<String>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean<String> bean) {
                        try {
                            // RESULT_OK tells the caller the trip was cancelled before this screen
                            // closes.
                            if (bean.getSuccess()) {
                                toastS("取消行程成功");
                                setResult(Activity.RESULT_OK);
                                finishActivity();
                            } else if (bean.getCode().equals("100")) {
                                toastL(R.string.app_authorizationFailed);
                                redirectToLogin();
                            } else {
                                toastS(bean.getText());
                            }
                        } catch (Exception ex) {
                            Logger.logWarn(ex.getMessage());
                        } finally {
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        toastL(R.string.app_network_invalid);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 取消行程确认对话框
     */
    final void showCancelDialog() {
        // The dialog is built once and reused. On the first tap it is created and shown here, and
        // since isShowing is then true the check below does nothing. On later taps after a
        // dismiss, only the check below shows it.
        if (null == cancelDialog) {
            cancelDialog = new Dialog(this, R.style.DialogStyleBottom);
            LayoutInflater inflater = LayoutInflater.from(GlobalContext.getInstance());
            View content = inflater.inflate(R.layout.include_public_alert_dialog, null);
            TextView tv_content = (TextView) content.findViewById(R.id.dialog_content);
            tv_content.setText("您确认取消本次行程吗？");

            Button agreeBtn = (Button) content.findViewById(R.id.btn_agree);
            agreeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel request starts before the dialog closes; its own loading dialog
                    // covers the wait.
                    cancelOrder();
                    cancelDialog.dismiss();
                }
            });
            Button disagree = (Button) content.findViewById(R.id.btn_disagree);
            disagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelDialog.dismiss();
                }
            });
            cancelDialog.setContentView(content);
            cancelDialog.show();
        }
        if (!cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }

    /**
     * Tied to the phone button through the binder's debounced listener. ACTION_DIAL opens the
     * dialer with the number filled in but does not place the call.
     */
    @Override
    @OnClick({R.id.cab_driverPhone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cab_driverPhone:
                //打电话
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + order.getDriverPhone()));
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onMapLoaded() {
    }

    /**
     * The platform Location callback is unused; only the AMapLocation overload below does any
     * work.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    /**
     * Each non-null fix is logged. A fix is forwarded to the map, and stored as currentLocation,
     * only while a listener is active and the error code is 0. currentLocation is read only when
     * the car position arrives, so later fixes do not reframe the camera.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            Double geoLat = aMapLocation.getLatitude();
            Double geoLng = aMapLocation.getLongitude();
            String resultText = "定位成功:(" + geoLng + "," + geoLat + ")"
                    + "\n精    度    :" + aMapLocation.getAccuracy() + "米"
                    + "\n定位方式:" + aMapLocation.getProvider();
            Log.e("-----location :", resultText);
        }
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getAMapException().getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(aMapLocation);
                currentLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }
        }
    }

    /**
     * The listener is always replaced, but a manager is created only when none exists, so a
     * repeated activate does not register for updates twice.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationChangedListener = listener;
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(this);
            // 网络定位，最短间隔20000毫秒，距离间隔10米
            locationManager.requestLocationData(
                    "lbs", 20000, 10, this);
        }
    }

    /**
     * Called by the map and from onPause. Nulling the manager makes the next activate create and
     * register a fresh one.
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;
    }

    @Override
    public void onProviderDisabled(String arg0) {

    }

    @Override
    public void onProviderEnabled(String arg0) {

    }

    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

    }
}

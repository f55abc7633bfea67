/*
 * Shows a waiting-for-pickup screen for one order: its start time and addresses, a map with the
 * user's own location, and a marker at the car's position fetched from the server, plus a
 * title-bar action that cancels the trip after confirmation. The order arrives through the intent
 * or saved state and is read by every other step. The map is set up before the car request so its
 * callback can place a marker. Location fixes from the map's location source update currentLatLng,
 * which the car callback reads to fit both points on screen. The receiver is registered when data
 * is initialised and unregistered in onDestroy.
 */
package com.fendatix.dk.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OrderCabCancelApprovalActivity extends DkBaseActivity implements
        AMapLocationListener, AMap.OnMapLoadedListener, LocationSource {

    /**
     * Null until initMap runs; the car-location callback adds its marker through it, so initMap
     * must come first.
     */
    AMap aMap;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.map)
    MapView mapView;
    /**
     * 起始时间
     */
    @Bind(R.id.order_start)
    TextView carStart;
    /**
     * 出发地
     */
    @Bind(R.id.order_from)
    TextView carFrom;
    /**
     * 目的地
     */
    @Bind(R.id.order_to)
    TextView carTo;

    private LocationManagerProxy locationManager;
    /**
     * Registered at the end of onInitData and unregistered in onDestroy, so the two calls must
     * stay paired.
     */
    private OrderStatusReceiver receiver = new OrderStatusReceiver(this);
    /**
     * 汽车标记
     */
    MarkerOptions markerOptions;
    Marker carMarker;
    LatLng carLatLng;
    /**
     * Overwritten on each successful fix and never cleared by deactivate, so the last fix survives
     * a pause.
     */
    LatLng currentLatLng;
    /**
     * Set by the map in activate and cleared in deactivate; fixes are forwarded to the map only
     * while it is set.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    SpecialsOrderBean specialsOrder;
    /**
     * Created on the first request and reused afterwards, together with its button listeners.
     */
    Dialog cancelDialog;

    /**
     * The extra key must match the one read in onInitData and written in onSaveInstanceState, or
     * the order is lost.
     */
    public static Intent newIntent(SpecialsOrderBean specialsOrder) {
        Intent intent = new Intent(GlobalContext.getInstance(), OrderCabCancelApprovalActivity.class);
        intent.putExtra("specialsOrderBean", specialsOrder);
        return intent;
    }

    /**
     * 取消行程对话款
     */
    final void showCancelDialog() {
        // The layout, message and listeners are built only on the first call.
        if (cancelDialog == null) {
            cancelDialog = new Dialog(this, R.style.DialogStyleBottom);
            LayoutInflater inflater = LayoutInflater.from(GlobalContext.getInstance());
            View canclePolicyView = inflater.inflate(R.layout.include_public_alert_dialog, null);
            // 内容
            TextView textView = (TextView) canclePolicyView.findViewById(R.id.dialog_content);
            textView.setText(getResources().getString(R.string.cab_cancle_msg));
            Button accept = (Button) canclePolicyView.findViewById(R.id.btn_agree);
            Button cancle = (Button) canclePolicyView.findViewById(R.id.btn_disagree);
            accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request runs asynchronously, so the dialog closes straight away without
                    // waiting for the server reply.
                    cancelTrip();
                    // goto 行程取消
                    cancelDialog.dismiss();
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cancle
                    cancelDialog.dismiss();
                }
            });

            cancelDialog.setContentView(canclePolicyView);
            cancelDialog.show();

        }
        // On the first call the dialog was already shown above, so this only re-shows a dialog
        // that was built earlier and later dismissed.
        if (!cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }

    /**
     * 取消行程
     */
    final void cancelTrip() {
        String token = GlobalContext.getInstance().getToken();
        Map<String, String> params = new HashMap<>();
        // Every cancellation sends force=true, the same fixed reason id and an empty description;
        // no reason is collected from the user.
        params.put("specialId", "" + specialsOrder.getSpecialId());
        params.put("force", "true");
        params.put("access_token", token);
        params.put("reasonId", "58");//取消原因ID
        params.put("otherReason", "");//取消原因描述
        // Because doOnSubscribe comes after subscribeOn, it runs on the thread that subscribes,
        // here the UI thread, so the loading dialog is shown before the network call.
        OrderApiProvider.getInstance().cancelSpecialOrder(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                }).filter(new Func1<CommonResultBean<String>, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean<String> result) {
                        // Results rejected by checkResult never reach onNext, but onCompleted
                        // still hides the loading dialog.
                        return checkResult(result);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean<String>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or conversion error ends here with a generic toast, and the
                        // loading dialog is hidden.
                        toastL(R.string.app_network_invalid);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean<String> result) {
                        try {
                            if (result.getSuccess()) {
                                toastS("取消行程成功");
                                // RESULT_OK tells a caller that started this screen for a result
                                // that the trip was cancelled.
                                setResult(RESULT_OK);
                                finishActivity();
                            } else {
                                // Code "100" is handled as an expired login. A null code throws
                                // here; the catch logs it and finally still hides the dialog.
                                if (result.getCode().equals("100")) {
                                    toastL(R.string.app_authorizationFailed);
                                    redirectToLogin();
                                } else {
                                    toastS(result.getText());
                                }
                            }
                        } catch (Exception e) {
                            Logger.logWarn(e.getMessage());
                        } finally {
                            hideLoadingDialog();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Pairs with the registerReceiver call at the end of onInitData.
        unregisterReceiver(receiver);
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
        // Stops location updates and destroys the proxy while the screen is hidden. The next
        // activate call creates a fresh proxy.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
        // Saved under the same key as the intent extra, so onInitData restores it from here after
        // recreation.
        outState.putParcelable("specialsOrderBean", specialsOrder);
    }

    /**
     * 显示订单信息
     */
    private void showOrderInfo() {
        // The start time is passed to Date, which takes epoch milliseconds, and shown as
        // year-month-day with a 24-hour hour:minute.
        carStart.setText(DateTimeUtils.formatDate(new Date(specialsOrder.getStartTime()), "yyyy-MM-dd HH:mm"));
        carFrom.setText(specialsOrder.getFromAddr());
        carTo.setText(specialsOrder.getToAddr());
    }

    /**
     * 初始地图
     */
    private void initMap() {
        // The guard makes setup run once. Registering this class as the location source lets the
        // map call activate and deactivate, and enabling my-location starts that.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        }
    }

    /**
     * 显示汽车位置
     */
    private void loadCarMarker() {
        // A new options object is built on each call, so the icon is set before the request is
        // made.
        markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.taxi_bearing));
        String token = GlobalContext.getInstance().getToken().toString();
        CarApiProvider.getInstance().getSpecialOrderLocale(token, specialsOrder.getSpecialId() + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                }).filter(new Func1<CommonResultBean, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean result) {
                        return checkResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        toastS(R.string.error_network);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean result) {
                        try {
                            if (result.getSuccess()) {
                                // The payload is cast to a HashMap holding Double values under
                                // "clat" and "clng". An empty map adds no marker. A missing key
                                // unboxes null and throws, which the catch logs.
                                HashMap data = (HashMap) result.getData();
                                if (!data.keySet().isEmpty()) {
                                    carLatLng = new LatLng((Double) data.get("clat"), (Double) data.get("clng"));
                                    // 车辆信息
                                    markerOptions.position(carLatLng);
                                    // Each successful response adds another marker; earlier ones
                                    // are not removed.
                                    carMarker = aMap.addMarker(markerOptions);
                                    // currentLatLng holds the last successful fix from
                                    // onLocationChanged, null before the first one. The camera is
                                    // fitted so both the car and the user are visible, with 16 px
                                    // of padding.
                                    LatLngBounds bounds = new LatLngBounds.Builder()
                                            .include(carLatLng)
                                            .include(currentLatLng != null ? currentLatLng : carLatLng)
                                            .build();
                                    // With no fix yet, the bounds hold only the car's point, so
                                    // the camera centres on the car.
                                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 16));
                                }
                            } else {
                                if (result.getCode().equals("100")) {
                                    toastL(R.string.app_authorizationFailed);
                                    redirectToLogin();
                                } else {
                                    toastS(result.getText());
                                }
                            }
                        } catch (Exception e) {
                            Logger.logWarn(e.getMessage());
                        } finally {
                            hideLoadingDialog();
                        }
                    }
                });
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // it.
        setContentView(R.layout.activity_home_order_cab_cancel_approval);
        ButterKnife.bind(this);
        // Saved state takes precedence over the intent, so a recreated screen keeps the order it
        // had.
        if (savedInstanceState != null) {
            specialsOrder = savedInstanceState.getParcelable("specialsOrderBean");
        } else {
            specialsOrder = getIntent().getParcelableExtra("specialsOrderBean");
        }
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }
        });
        mTitle.showRightText("行程取消", new OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // 取消行程
                showCancelDialog();
            }
        });
        mTitle.removeRightImage();
        mTitle.setTitle("等待接驾");
        // The MapView must receive onCreate before initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        // The order of these steps matters: showOrderInfo needs specialsOrder, and loadCarMarker's
        // callback needs aMap from initMap. currentLatLng may still be null when that callback
        // runs.
        showOrderInfo();
        initMap();
        loadCarMarker();
        registerReceiver(receiver, new IntentFilter("jianghuai.specialsorder"));
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is replaced on every call, but a proxy is created only when none exists.
        // This avoids duplicate update requests.
        this.locationListener = listener;
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(this);
            //此方法为每隔固定时间会发起一次定位请求
            locationManager.requestLocationData("lbs", 20 * 1000, 10,
                    this);
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        if (locationManager != null) {
            // Updates are removed before the proxy is destroyed. Nulling it afterwards lets
            // activate build a new one.
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;
    }

    /**
     * Empty bodies satisfy the implemented interfaces; only the AMapLocation overload below acts
     * on fixes.
     */
    @Override
    public void onMapLoaded() {

    }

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
        // Every non-null fix is logged at error level, including failed ones whose coordinates are
        // not meaningful.
        if (aMapLocation != null) {
            Double geoLat = aMapLocation.getLatitude();
            Double geoLng = aMapLocation.getLongitude();
            Log.e("-----location :", "定位成功:(" + geoLng + "," + geoLat + ")"
                    + "\n精    度    :" + aMapLocation.getAccuracy() + "米"
                    + "\n定位方式:" + aMapLocation.getProvider());
        }
        if (locationListener != null && aMapLocation != null) {
            // An error code of 0 marks a successful fix. Only then is it passed to the map and
            // stored for the car-marker bounds.
            if (aMapLocation != null
                    && aMapLocation.getAMapException().getErrorCode() == 0) {
                locationListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }
        }
    }
}

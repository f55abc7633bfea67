/*
 * Shows the car for one order and lets the user send remote commands to it, locate it on a map,
 * extend the order, or confirm a return. The order arrives as a parcelable extra, survives
 * recreation through onSaveInstanceState, and can be replaced by the result from the continue
 * screen. bindCarInfo copies it into the views and sets orderId. Every button goes to onClick,
 * which calls sendRemoteCommand with a code or calls searchCar. Both refuse to run while orderId
 * is null; otherwise they call OrderLocateApiProvider on an io thread, show a loading dialog, and
 * handle the reply on the main thread.
 */
package com.fendatix.dk.ui.opreate;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fendatix.dk.api.OrderLocateApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.log.Logger;
import com.fendatix.dk.ui.common.RouteMapEntryActivity;
import com.fendatix.dk.ui.home.OrderBussinessContinueActivity;
import com.fendatix.jac.R;

import java.math.BigDecimal;

/**
 * 订单的操作
 */
public class OperateActivity extends DkBaseActivity implements View.OnClickListener {
    @Bind(R.id.btn_back)
    Button btnBack;
    @Bind(R.id.tv_car_no)
    TextView tvCarNo;
    @Bind(R.id.carType)
    TextView tvCarType;
    @Bind(R.id.tv_endurance1)
    TextView tvEndurance1;
    @Bind(R.id.tv_endurance2)
    TextView tvEndurance2;
    @Bind(R.id.tv_endurance3)
    TextView tvEndurance3;
    @Bind(R.id.btn_operate_open)
    Button btn_operate_open;
    @Bind(R.id.btn_operate_lock)
    Button btn_operate_lock;
    @Bind(R.id.btn_operate_whistle)
    Button btn_operate_whistle;
    @Bind(R.id.btn_operate_search)
    Button btn_operate_search;
    @Bind(R.id.btn_return)
    TextView btn_operate_return;
    @Bind(R.id.btn_continue)
    TextView btn_operate_continue;
    /**
     * Built on first use by showAlertDialog and reused for every later return confirmation.
     */
    Dialog alertDialog;
    /**
     * Current order. It is null when neither the saved state nor the launching intent carried one,
     * and then no views are filled.
     */
    UnitOrderBean unitOrderBean;
    /**
     * Set only by bindCarInfo. While it is null, every remote command and car search stops with a
     * toast.
     */
    private Long orderId = null;

    /**
     * 获取意图参数
     */
    public static Intent newIntent(final UnitOrderBean unitOrderBean) {
        // The extra key must match the key read back in onInitData and onActivityResult.
        Intent intent = new Intent(GlobalContext.getInstance(), OperateActivity.class);
        intent.putExtra("unitOrderBean", unitOrderBean);
        return intent;
    }

    /**
     * BigDecimal accepts decimal text and truncates it, so "12.9" gives 12. A null input gives
     * null, and non-numeric text throws NumberFormatException.
     */
    Long toLong(String longString) {
        return longString == null ? null : new BigDecimal(longString).longValue();
    }

    /**
     * 绑定车型信息
     */
    private void bindCarInfo() {
        //绑定车牌信息
        tvCarNo.setText(unitOrderBean.getCarno());
        tvCarType.setText(unitOrderBean.getCarmodelname());
        tvEndurance1.setTypeface(Typeface.createFromAsset(GlobalContext.getInstance().getAssets(), "font/movie_datetime.TTF"));
        tvEndurance2.setTypeface(Typeface.createFromAsset(GlobalContext.getInstance().getAssets(), "font/movie_datetime.TTF"));
        tvEndurance3.setTypeface(Typeface.createFromAsset(GlobalContext.getInstance().getAssets(), "font/movie_datetime.TTF"));
        // Null or empty endurance shows 0 in all three digit views.
        if (TextUtils.isEmpty(unitOrderBean.getEndurance())) {
            tvEndurance1.setText("0");
            tvEndurance2.setText("0");
            tvEndurance3.setText("0");
        } else {
            try {
                // The value is split into hundreds, tens and units: 257 shows 2, 5, 7. A value
                // above 999 leaves all its leading digits in the first view, so 1234 shows 12, 3,
                // 4.
                int endurance = Integer.parseInt(unitOrderBean.getEndurance());
                tvEndurance1.setText(endurance / 100 + "");
                tvEndurance2.setText((endurance / 10) % 10 + "");
                tvEndurance3.setText(endurance % 10 + "");
            } catch (Exception e) {
                tvEndurance1.setText("0");
                tvEndurance2.setText("0");
                tvEndurance3.setText("0");
            }
        }
        // orderId is taken from the order last, and from then on the remote actions are allowed.
        orderId = unitOrderBean.getOrderId();
    }

    /**
     * 开锁等操作
     *
     * @param command 操作类型   command = 1 开门 2 锁门 3 鸣笛
     */
    private void sendRemoteCommand(final int command) {
        // Without an order there is nothing to address, so the user is told and no request is
        // made.
        if (orderId == null) {
            toastS("您当前没有订单，不能执行远程操作！");
            return;
        }
        // The token, order id and command code are all sent as strings. subscribeOn runs the
        // network call on an io thread.
        OrderLocateApiProvider.getInstance(this).remoteOperate(GlobalContext.getInstance().getToken().toString(), orderId + "", command + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Shows the loading dialog when the subscription starts, before any reply
                        // arrives.
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean<String>, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean<String> tCommonResultBean) {
                        // Replies for which checkResult returns false are dropped. In that case
                        // onNext never runs, and only onCompleted hides the dialog.
                        return checkResult(tCommonResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean<String>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean<String> result) {
                        try {
                            // The server's text is shown whatever the outcome. Any exception while
                            // showing it is logged rather than thrown.
                            toastS(result.getText());
                        } catch (Exception e) {
                            Logger.logWarn(e.getMessage());
                        } finally {
                            // hideLoadingDialog runs here and again in onCompleted, so a reply
                            // that passes the filter hides the dialog twice.
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the generic network error and clears the loading
                        // state.
                        toastS(R.string.error_network);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 查找车辆
     */
    private void searchCar() {
        if (orderId == null) {
            toastS("您当前没有订单，不能执行远程操作！");
            return;
        }
        final String token = GlobalContext.getInstance().getToken();
        // The request uses the bean's car and order id fields rather than the cached orderId.
        OrderLocateApiProvider.getInstance(this).locateCar(token, unitOrderBean.getCar() + "", unitOrderBean.getOrderId() + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean<String>, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean<String> tCommonResultBean) {
                        return checkResult(tCommonResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean<String>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean<String> result) {
                        try {
                            // Latitude and longitude come from the reply's data map as strings.
                            // For example, "31.2" and "121.4" give a point at (31.2, 121.4). If a
                            // key is missing or its value is not a number, parsing throws, the
                            // error is logged, and no map opens.
                            if (result.getSuccess()) {
                                // The plate number serves as both the point's title and its
                                // snippet.
                                PoiItem mPoi = new PoiItem("1", new LatLonPoint(
                                        Double.parseDouble(result.getData().get("latitude")),
                                        Double.parseDouble(result.getData().get("longitude"))),
                                        unitOrderBean.getCarno(), unitOrderBean.getCarno());
                                // The map screen also receives the member's city name.
                                startActivity(RouteMapEntryActivity.newIntent(mPoi, GlobalContext.getInstance().getMemberInfo().getCityname()));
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
                    public void onError(Throwable e) {
                        toastS(R.string.error_network);
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted here, though request 101 from the continue button is the
        // one started by this screen. The returned order replaces the current one and is bound
        // again, which also refreshes orderId.
        if (resultCode == RESULT_OK && data != null) {
            unitOrderBean = data.getParcelableExtra("unitOrderBean");
            bindCarInfo();
        }
    }

    /**
     * 点击事件处理
     */
    @Override
    @OnClick({R.id.btn_back, R.id.btn_operate_open, R.id.btn_operate_lock,
            R.id.btn_operate_whistle, R.id.btn_operate_search, R.id.btn_return, R.id.btn_continue})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                // Going back always reports RESULT_OK to the caller, with an empty intent.
                setResult(RESULT_OK, new Intent());
                finishActivity();
                break;
            }
            case R.id.btn_continue: {
                // The result comes back through onActivityResult.
                startActivityForResult(OrderBussinessContinueActivity.newIntent(unitOrderBean), 101);
                break;
            }
            case R.id.btn_return: {
                // A return is not sent directly; it first needs confirmation in the dialog.
                showAlertDialog();
                break;
            }
            case R.id.btn_operate_open: { //开门
                sendRemoteCommand(1);
                break;
            }
            case R.id.btn_operate_lock: {//锁门
                sendRemoteCommand(2);
                break;
            }
            case R.id.btn_operate_whistle: {//鸣笛
                sendRemoteCommand(3);
                break;
            }
            case R.id.btn_operate_search: { //寻车
                searchCar();
                break;
            }
        }
    }

    /**
     * 数据加载
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_home_operate);
        ButterKnife.bind(this);
        // A restored state takes priority over the launching intent, so an order updated by
        // onActivityResult survives recreation.
        if (savedInstanceState != null) {
            unitOrderBean = savedInstanceState.getParcelable("unitOrderBean");
        } else {
            unitOrderBean = getIntent().getParcelableExtra("unitOrderBean");
        }
        // Without an order, bindCarInfo is skipped, orderId stays null, and the remote buttons
        // only show the no-order toast.
        if (unitOrderBean != null) {
            bindCarInfo();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current order, which may be the one replaced by onActivityResult, under the
        // same key that onInitData reads.
        outState.putParcelable("unitOrderBean", unitOrderBean);
    }

    /**
     * 操作确认对话框，确认后发送远程指令 4
     */
    private void showAlertDialog() {
        // The dialog and its two listeners are created once. Later calls only show it again.
        if (alertDialog == null) {
            alertDialog = new Dialog(this, R.style.DialogStyleBottom);
            View noticeDialog = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.include_public_operate_alert_dialog, null);
            Button agree = (Button) noticeDialog.findViewById(R.id.btn_agree);
            Button disagree = (Button) noticeDialog.findViewById(R.id.btn_disagree);
            agree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Confirming sends command 4 through the same path as the other remote
                    // commands, including the no-order check, and then closes the dialog.
                    sendRemoteCommand(4);
                    alertDialog.dismiss();
                }
            });
            disagree.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

            alertDialog.setContentView(noticeDialog);
            alertDialog.show();
        }
        // On the first call the dialog is already showing, so it is not shown twice. On later
        // calls it is shown again after an earlier dismiss.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }
}

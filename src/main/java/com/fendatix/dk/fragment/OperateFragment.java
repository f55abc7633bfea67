/*
 * Drives remote control of the car on the user's current order. onCreateView binds the views and
 * reads an optional order from the arguments; bindOrderInfo fills in the plate, the model and a
 * three-digit endurance readout, and sets orderId, which gates every remote action. Button clicks
 * go through onClick to sendCommand, to searchCar, to a confirmation dialog for returning the car,
 * or to a continue screen whose OK result rebinds the order. Network calls run on the io
 * scheduler, show a loading dialog while pending, drop rejected results via checkResult, and
 * report back on the main thread.
 */
package com.fendatix.dk.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.Observer;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fendatix.dk.api.OrderLocateApiProvider;
import com.fendatix.dk.app.DkBaseFragment;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.log.Logger;
import com.fendatix.dk.ui.common.RouteMapEntryActivity;
import com.fendatix.dk.ui.home.OrderBussinessContinueActivity;
import com.fendatix.jac.R;

import java.math.BigDecimal;

public class OperateFragment extends DkBaseFragment implements View.OnClickListener {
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
     * Last bound order; null until an order arrives through the arguments or through
     * onActivityResult.
     */
    UnitOrderBean orderBean;
    /**
     * Copied from orderBean in bindOrderInfo; while it is null, sendCommand and searchCar show a
     * toast and return without any network call.
     */
    private Long orderId = null;

    /**
     * Sets an empty Bundle so getArguments() is non-null in onCreateView; with no order stored,
     * orderId stays null and the remote buttons only show a toast.
     */
    public static OperateFragment newInstance() {
        OperateFragment fragment = new OperateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the order under the unitOrderBean key that readOrderFromBundle reads back.
     */
    public static OperateFragment newInstance(UnitOrderBean orderBean) {
        OperateFragment fragment = new OperateFragment();
        Bundle args = new Bundle();
        args.putParcelable("unitOrderBean", orderBean);
        fragment.setArguments(args);
        return fragment;
    }

    // operateType: 1 open, 2 lock, 3 whistle, 4 return the car
    private void sendCommand(int operateType) {
        if (orderId == null) {
            getBaseActivity().toastS("您当前没有订单，不能执行远程操作！");
            return;
        }

        // The token and ids go out as strings, e.g. orderId 42 and operateType 3 become "42" and
        // "3".
        String netToken = GlobalContext.getInstance().getToken().toString();
        OrderLocateApiProvider.getInstance(getActivity()).remoteOperate(netToken, orderId + "", operateType + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // doOnSubscribe follows subscribeOn, so this runs on the subscribing
                        // thread, the main thread of the click, where the loading dialog can be
                        // shown.
                        getBaseActivity().showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean<String>, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean<String> commonResultBean) {
                        // filter sits before observeOn, so checkResult is called on the io thread;
                        // a result it rejects never reaches onNext.
                        return getBaseActivity().checkResult(commonResultBean);
                    }
                })
                //回主线程
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                //订阅结果处理
                .subscribe(new Observer<CommonResultBean<String>>() {
                    @Override
                    public void onNext(CommonResultBean<String> stringCommonResultBean) {
                        // Shows the server text for a result that passed checkResult; an exception
                        // while showing it is logged, and finally still hides the loading dialog.
                        try {
                            getBaseActivity().toastS(stringCommonResultBean.getText());
                        } catch (Exception e) {
                            Logger.logWarn(e.getMessage());
                        } finally {
                            getBaseActivity().hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Also hides the loading dialog when filter dropped the result and onNext
                        // never ran.
                        getBaseActivity().hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any error from the request, including an exception thrown inside filter,
                        // ends here with a network-error toast.
                        getBaseActivity().toastS(R.string.error_network);
                        getBaseActivity().hideLoadingDialog();
                    }
                });
    }

    /**
     * Reads the order stored by newInstance(UnitOrderBean); if no order is stored, the views keep
     * their layout defaults and orderId stays null.
     */
    private void readOrderFromBundle(LayoutInflater inflater, View rootView, Bundle args) {
        orderBean = args.getParcelable("unitOrderBean");

        if (orderBean != null) {
            bindOrderInfo();
        }
    }

    private void bindOrderInfo() {
        tvCarNo.setText(orderBean.getCarno());
        tvCarType.setText(orderBean.getCarmodelname());

        tvEndurance1.setTypeface(Typeface.createFromAsset(GlobalContext.getInstance().getAssets(), "font/movie_datetime.TTF"));
        tvEndurance2.setTypeface(Typeface.createFromAsset(GlobalContext.getInstance().getAssets(), "font/movie_datetime.TTF"));
        tvEndurance3.setTypeface(Typeface.createFromAsset(GlobalContext.getInstance().getAssets(), "font/movie_datetime.TTF"));
        // Endurance is split into hundreds, tens and units. For example, "257" shows 2, 5, 7, and
        // "1234" shows 12, 3, 4 because the first view takes everything above the tens. Empty or
        // non-integer text shows 0, 0, 0.
        if (TextUtils.isEmpty(orderBean.getEndurance())) {
            tvEndurance1.setText("0");
            tvEndurance2.setText("0");
            tvEndurance3.setText("0");
        } else {
            try {
                int endurance = Integer.parseInt(orderBean.getEndurance());
                tvEndurance1.setText(endurance / 100 + "");
                tvEndurance2.setText(endurance / 10 % 10 + "");
                tvEndurance3.setText(endurance % 10 + "");
            } catch (Exception ex) {
                tvEndurance1.setText("0");
                tvEndurance2.setText("0");
                tvEndurance3.setText("0");
            }
        }
        // orderId is set only after the view updates above, so the remote actions unlock once the
        // order has been displayed.
        orderId = orderBean.getOrderId();
    }

    private void searchCar() {
        if (orderId == null) {
            getBaseActivity().toastS("您当前没有订单，不能执行远程操作！");
            return;
        }

        // carId and orderId here are strings built from orderBean; the local orderId is separate
        // from the field checked above.
        String netToken = GlobalContext.getInstance().getToken();
        String carId = "" + orderBean.getCar();
        String orderId = "" + orderBean.getOrderId();
        OrderLocateApiProvider.getInstance(getActivity()).locateCar(netToken, carId, orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        getBaseActivity().showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean<String>, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean<String> msgCarBeanCommonResultBean) {
                        return getBaseActivity().checkResult(msgCarBeanCommonResultBean);
                    }
                })
                //回主线程
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean<String>>() {
                    @Override
                    public void onNext(CommonResultBean<String> stringCommonResultBean) {
                        try {
                            // A successful result must carry latitude and longitude strings in its
                            // data; a missing or unparseable value throws and is logged, no map
                            // opens, and finally still hides the loading dialog.
                            if (stringCommonResultBean.getSuccess()) {

                                // The car becomes a PoiItem with id "1" and the plate number as
                                // both title and snippet. It is passed with the member's city name
                                // to the route map screen.
                                PoiItem carPoiItem = new PoiItem("1",
                                        new LatLonPoint(Double.parseDouble(stringCommonResultBean.getData().get("latitude")),
                                                Double.parseDouble(stringCommonResultBean.getData().get("longitude"))),
                                        orderBean.getCarno(), orderBean.getCarno());

                                startActivity(RouteMapEntryActivity.newIntent(carPoiItem
                                        , GlobalContext.getInstance().getMemberInfo().getCityname()));

                            } else {
                                getBaseActivity().toastS(stringCommonResultBean.getText());
                            }

                        } catch (Exception e) {
                            Logger.logWarn(e.getMessage());
                        } finally {
                            getBaseActivity().hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        getBaseActivity().hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getBaseActivity().toastS(R.string.error_network);
                        getBaseActivity().hideLoadingDialog();
                    }
                });
    }

    /**
     * 显示弹出框
     */
    Dialog operateDialog;

    /**
     * Builds the bottom dialog once and reuses it, since dismiss only hides it, so later calls
     * reshow the same view and listeners. On the first build, show runs inside the block, and the
     * isShowing check below then skips a second show.
     */
    private void showConfirmDialog() {
        if (operateDialog == null) {
            operateDialog = new Dialog(getBaseActivity(), R.style.DialogStyleBottom);
            LayoutInflater mInflater = LayoutInflater.from(GlobalContext.getInstance());
            View v = mInflater.inflate(R.layout.include_public_operate_alert_dialog, null);
            Button btn_agree = (Button) v.findViewById(R.id.btn_agree);
            Button btn_disagree = (Button) v.findViewById(R.id.btn_disagree);
            btn_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agree sends operateType 4, return the car, which sendCommand still refuses
                    // when no order is bound.
                    sendCommand(4);
                    operateDialog.dismiss();
                }
            });
            btn_disagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operateDialog.dismiss();
                }
            });

            operateDialog.setContentView(v);
            operateDialog.show();
        }

        if (!operateDialog.isShowing()) {
            operateDialog.show();
        }
    }

    /**
     * Converts through BigDecimal, so "12.9" becomes 12 with the fraction dropped and "1e3"
     * becomes 1000; null gives null, and non-numeric text throws NumberFormatException.
     */
    Long parseOrderId(String strId) {
        if (strId == null)
            return null;
        return Long.valueOf(new BigDecimal(strId).longValue());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries data rebinds the order, whatever the requestCode; the
        // continue screen is started with request code 101.
        if (resultCode == Activity.RESULT_OK && data != null) {
            orderBean = data.getParcelableExtra("unitOrderBean");
            bindOrderInfo();
        }
    }

    @Override
    @OnClick({R.id.btn_operate_open
            , R.id.btn_operate_lock
            , R.id.btn_operate_whistle
            , R.id.btn_operate_search
            , R.id.btn_return
            , R.id.btn_continue})
    public void onClick(View view) {
        // Ids map to operateType 1 open, 2 lock and 3 whistle. Search locates the car, return asks
        // for confirmation before sending type 4, and continue passes the current orderBean to the
        // next screen.
        switch (view.getId()) {
            case R.id.btn_operate_open:
                sendCommand(1);
                break;
            case R.id.btn_operate_lock:
                sendCommand(2);
                break;
            case R.id.btn_operate_whistle:
                sendCommand(3);
                break;
            case R.id.btn_operate_search:
                searchCar();
                break;
            case R.id.btn_return:
                showConfirmDialog();
                break;
            case R.id.btn_continue:
                startActivityForResult(OrderBussinessContinueActivity.newIntent(orderBean), 101);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_operate, container, false);
        // Binding must come before readOrderFromBundle, because bindOrderInfo writes into the
        // bound text views.
        ButterKnife.bind(this, rootView);

        // Both factories set an arguments Bundle, which readOrderFromBundle dereferences.
        readOrderFromBundle(inflater, rootView, this.getArguments());

        return rootView;
    }
}

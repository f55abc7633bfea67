/*
 * Lets the user push back an order's finish time and send the new time to the server. newIntent
 * passes the order in as a Parcelable extra, and on recreation it is restored from saved state.
 * bindOrderInfo then fills the labels and wires up the listeners. The proposed finish time is kept
 * in returnCalendar; the preset radio buttons and the time-picker dialog both overwrite it, and
 * the finish-time label always shows it. The submit button sends that label's text to one of two
 * endpoints, depending on order state, and a successful reply hands the updated order back to the
 * caller with RESULT_OK.
 */
package com.fendatix.dk.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.log.Logger;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.widget.OnCancelListener;
import com.fendatix.dk.ui.widget.OnConfirmListener;
import com.fendatix.dk.ui.widget.TimePicker2;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 订单续订Activity
 */

public class OrderBussinessContinueActivity extends DkBaseActivity {

    /**
     * Submit button; its click handler in bindOrderInfo picks which request to send.
     */
    @Bind(R.id.btn_continue)
    Button btnContinue;


    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.carId)
    TextView tvcarId;
    @Bind(R.id.carType)
    TextView tvcarType;
    @Bind(R.id.useDuration)
    TextView tvUserDuration;
    @Bind(R.id.startTime)
    TextView tvStartTime;
    @Bind(R.id.endTime)
    TextView tvEndTime;
    @Bind(R.id.finishTime)
    TextView tvFinishTime;
    /**
     * Preset extensions: children 0 to 3 stand for 20, 40, 60 and 120 minutes past the original
     * finish time, and child 4 is checked by the picker's confirm button for any other gap.
     */
    @Bind(R.id.hour_radiogroup)
    RadioGroup hourGroup;


    /**
     * Replaced on every showReturnTimeDialog call; the dialog's buttons dismiss whichever instance
     * is current.
     */
    Dialog dialog;
    /**
     * Also replaced per dialog, and the picker listeners read this field rather than a local.
     */
    TimePicker2 timePicker;

    private Calendar calendar;
    /**
     * The order being edited; bindOrderInfo and both requests dereference it, so it must be set
     * before bindOrderInfo runs.
     */
    UnitOrderBean order;
    /**
     * Proposed new finish time. The radio listener replaces it with the result of addTime, while
     * the dialog's confirm button changes the existing instance in place.
     */
    Calendar returnCalendar;


    /**
     * The extra key "unitOrderBean" must match the key read in onInitData and written in
     * onSaveInstanceState, or the order comes back null.
     */
    public static Intent newIntent(UnitOrderBean unitOrderBean){
        Intent intent=new Intent(GlobalContext.getInstance(),OrderBussinessContinueActivity.class);
        intent.putExtra("unitOrderBean",unitOrderBean);
        return intent;
    }



    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_bussiness_continue);
        ButterKnife.bind(this);


        // A saved Bundle takes priority, so after recreation the order saved by
        // onSaveInstanceState is used instead of the launch extra.
        if (savedInstanceState!=null) {
            order=savedInstanceState.getParcelable("unitOrderBean");
        }else {
            order=getIntent().getParcelableExtra("unitOrderBean");
        }

        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("订单续订");

        // Must come after ButterKnife.bind and the order assignment, because it writes into bound
        // views and reads the order.
        bindOrderInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onInitData reads first on recreation.
        outState.putParcelable("unitOrderBean",order);
    }

    /**绑定数据**/
    private void bindOrderInfo() {
        tvcarId.setText(order.getOrderId()+"");
        tvcarType.setText(order.getCarmodelname()+"\t|\t"+order.getCarno());
        // Duration label spans the order's start to its current, unextended finish time.
        tvUserDuration.setText(DateTimeUtils.getTimeDesc(new Date(order.getStartTime()),new Date(order.getFinishTime())));
        tvStartTime.setText(DateTimeUtils.formatDate(new Date(order.getStartTime()),"yyyy-MM-dd HH:mm"));
        tvEndTime.setText(DateTimeUtils.formatDate(new Date(order.getFinishTime()),"yyyy-MM-dd HH:mm"));

        // The default proposal is the original finish plus 60 minutes, so a 14:30 finish shows
        // 15:30.
        returnCalendar = Calendar.getInstance();
        returnCalendar.setTimeInMillis(order.getFinishTime());
        returnCalendar = DateTimeUtils.addTime(returnCalendar, 60, DateTimeUtils.TIME_UNIT.MINS);
        ((RadioButton)hourGroup.getChildAt(2)).setChecked(true);
        // Child 2 (the hour option) is checked before the change listener is attached further
        // down, so this default does not trigger a recalculation.
        tvFinishTime.setText(DateTimeUtils.formatDate(returnCalendar.getTime(), "yyyy-MM-dd HH:mm"));

        // Tapping the finish-time label opens the picker, which starts at the current proposal.
        tvFinishTime.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReturnTimeDialog();
            }
        });

        btnContinue.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 0 extends the order through renewPersonalOrder, keyed by getOrderId(). Any
                // other state changes the finish time through renewUnitOrder, keyed by getId().
                if (order.getState()==0){
                    requestContinue();
                }else {
                    requestChangeFinishTime();
                }
            }
        });

        // Each change starts from the order's original finish time, so offsets never add up:
        // choosing 2h and then 40m gives finish plus 40, not plus 160.
        hourGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                Calendar finishCalendar = Calendar.getInstance();
                finishCalendar.setTimeInMillis(order.getFinishTime());

                // An id with no case here, such as child 4, leaves returnCalendar and the label as
                // they are.
                switch (checkedId) {
                    case R.id.radio_20m:

                        returnCalendar = DateTimeUtils.addTime(finishCalendar, 20, DateTimeUtils.TIME_UNIT.MINS);
                        tvFinishTime.setText(DateTimeUtils.formatDate(returnCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                        break;

                    case R.id.radio_40m:
                        returnCalendar = DateTimeUtils.addTime(finishCalendar, 40, DateTimeUtils.TIME_UNIT.MINS);
                        tvFinishTime.setText(DateTimeUtils.formatDate(returnCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                        break;
                    case R.id.radio_1h:
                        returnCalendar = DateTimeUtils.addTime(finishCalendar, 60, DateTimeUtils.TIME_UNIT.MINS);
                        tvFinishTime.setText(DateTimeUtils.formatDate(returnCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                        break;

                    case R.id.radio_2h:
                        returnCalendar = DateTimeUtils.addTime(finishCalendar, 120, DateTimeUtils.TIME_UNIT.MINS);
                        tvFinishTime.setText(DateTimeUtils.formatDate(returnCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                        break;
                }
            }
        });


    }


    /**弹出选择还车时间对话框**/
    final void showReturnTimeDialog() {

        dialog = new Dialog(this, R.style.DialogStyleBottom);
        dialog.setTitle("取车时间");
        // Inflated without a parent; the view is attached later by setContentView.
        View view = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.dialog_datetime_layout, null);
        timePicker = (TimePicker2) view.findViewById(R.id.timepicker);

        TextView tvTitle = (TextView) view.findViewById(R.id.txt_dialogTitle);
        tvTitle.setText("还车时间");

        // Hour and minute items are built from the proposal, then the wheels are set to it, so the
        // picker opens at the time the label shows.
        timePicker.getHourWheel().setItems(timePicker.buildHourItems(returnCalendar));
        timePicker.getMinWheel().setItems(timePicker.buildMinItems(returnCalendar));
        timePicker.setSelectedTime(returnCalendar);

        Button sureBtn = (Button) view.findViewById(R.id.btn_dialog_sure);
        Button cancelBtn = (Button) view.findViewById(R.id.btn_dialog_cancel);

        // Reads the date, hour and minute items, joins them as "date hour:min" for getDateTime,
        // and checks the result against returnCalendar in minutes.
        timePicker.setDateListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Every wheel change is posted to the UI thread, whatever thread the picker calls
                // back on.
                OrderBussinessContinueActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Date supplyServiceTime = DateTimeUtils.getDateTime(timePicker.getDateItem().value + " "
                                + timePicker.getHourItem().value + ":" + timePicker.getMinItem().value);
                        Calendar selectCalendar = Calendar.getInstance();
                        selectCalendar.setTime(supplyServiceTime);
                        // 选择的时间早于当前还车时间20分钟以内时，回到当前还车时间
                        if (DateTimeUtils.getDiff(returnCalendar.getTime(), supplyServiceTime, DateTimeUtils.TIME_UNIT.MINS) < 20) {
                            timePicker.getHourWheel().setItems(timePicker.buildHourItems(returnCalendar));
                            timePicker.getMinWheel().setItems(timePicker.buildMinItems(returnCalendar));
                            timePicker.setSelectedTime(returnCalendar);

                            // After setItems changes the lists, the current indexes are looked up
                            // again for returnCalendar so the wheels point at valid entries.
                            timePicker.getHourWheel().setCurrentItem(timePicker.findHourIndex(returnCalendar));
                            timePicker.getMinWheel().setCurrentItem(timePicker.findMinIndex(returnCalendar));
                        } else {
                            // Otherwise the hour and minute lists are rebuilt for the chosen time,
                            // and the date wheel is kept at the chosen date's index.
                            timePicker.getHourWheel().setItems(timePicker.buildHourItems(selectCalendar));
                            timePicker.getMinWheel().setItems(timePicker.buildMinItems(selectCalendar));
                            timePicker.getDateWheel().setCurrentItem(timePicker.getDateItem().index);

                            timePicker.getHourWheel().setCurrentItem(timePicker.findHourIndex(selectCalendar));
                            timePicker.getMinWheel().setCurrentItem(timePicker.findMinIndex(selectCalendar));
                        }

                    }
                });
            }
        });

        // Hour changes rebuild only the minute wheel; the date and hour wheels are left alone.
        timePicker.setHourListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                OrderBussinessContinueActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Date supplyServiceTime = DateTimeUtils.getDateTime(timePicker.getDateItem().value + " "
                                + timePicker.getHourItem().value + ":" + timePicker.getMinItem().value);

                        Calendar selectCalendar = Calendar.getInstance();
                        selectCalendar.setTime(supplyServiceTime);
                        // Uses the same 20-minute threshold as the date listener, so both wheels
                        // fall back to the same time.
                        if (DateTimeUtils.getDiff(returnCalendar.getTime(), supplyServiceTime, DateTimeUtils.TIME_UNIT.MINS) < 20) {
                            timePicker.getMinWheel().setItems(timePicker.buildMinItems(returnCalendar));
                            timePicker.getMinWheel().setCurrentItem(timePicker.findMinIndex(returnCalendar));
                        } else {
                            timePicker.getMinWheel().setItems(timePicker.buildMinItems(selectCalendar));
                            timePicker.getMinWheel().setCurrentItem(timePicker.findMinIndex(selectCalendar));
                        }
                    }
                });
            }
        });

        // Confirms the picked time: it is copied into returnCalendar, shown on the label, and then
        // the matching radio button is checked.
        sureBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date selectDateTime = DateTimeUtils.getDateTime(timePicker.getDateItem().value + " " + timePicker.getHourItem().value + ":" +
                        timePicker.getMinItem().value);
                returnCalendar.setTime(selectDateTime);
                tvFinishTime.setText(DateTimeUtils.formatDate(returnCalendar.getTime(), "yyyy-MM-dd HH:mm"));
                dialog.dismiss();

                //设置单选按钮
                int rentlTimeGap = (int)DateTimeUtils.getDiff(new Date(order.getFinishTime()), returnCalendar.getTime(), DateTimeUtils.TIME_UNIT.MINS);
                // The gap is measured from the original finish: a 14:00 finish picked as 14:40
                // gives 40 and checks child 1, while 14:50 gives 50 and checks child 4. Checking a
                // preset calls the radio listener again, which works out the same time.
                if (rentlTimeGap==20){
                    ((RadioButton)hourGroup.getChildAt(0)).setChecked(true);
                }else if(rentlTimeGap==40){
                    ((RadioButton)hourGroup.getChildAt(1)).setChecked(true);
                }else if(rentlTimeGap==60){
                    ((RadioButton)hourGroup.getChildAt(2)).setChecked(true);
                }else if(rentlTimeGap==120){
                    ((RadioButton)hourGroup.getChildAt(3)).setChecked(true);
                }else{
                    ((RadioButton)hourGroup.getChildAt(4)).setChecked(true);
                }
            }
        });

        // Cancelling leaves returnCalendar and the label as they were before the dialog opened.
        cancelBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }


    /**请求订单续订**/
    final void requestContinue(){
        // Used for state 0 orders; the order is identified by getOrderId.
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getToken());
        params.put("orderId", order.getOrderId()+"");
        // The label holds "yyyy-MM-dd HH:mm", so ":00" adds seconds: "15:30" is sent as
        // "15:30:00".
        params.put("newFinishDate", tvFinishTime.getText().toString()+":00");

        // The call runs on the io scheduler and results come back on the main thread.
        // doOnSubscribe sits below subscribeOn, so the loading dialog is shown on the thread that
        // subscribes, which is the click handler's UI thread.
        OrderApiProvider.getInstance().renewPersonalOrder(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean result) {
                        return OrderBussinessContinueActivity.this.checkResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean commonResultBean) {
                        toastL("订单续订成功");
                        // The finish time is parsed back from the same label text that was sent,
                        // so the returned order matches the request.
                        order.setFinishTime(DateTimeUtils.getDateTime(tvFinishTime.getText().toString()).getTime());
                        Intent intent=new Intent();
                        intent.putExtra("unitOrderBean",order);
                        // The caller receives the updated order under the same "unitOrderBean"
                        // key.
                        setResult(RESULT_OK,intent);
                        finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        toastL(R.string.error_network);
                    }
                });
    }


    /**请求修改结单时间**/
    final void requestChangeFinishTime(){

        // Same finish-time format as requestContinue, but the token, id and time are passed as
        // separate arguments instead of a map.
        String finishTime=tvFinishTime.getText().toString()+":00";
        String token=GlobalContext.getInstance().getToken();
        OrderApiProvider.getInstance().renewUnitOrder(token,order.getId()+"",finishTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean result) {
                        return OrderBussinessContinueActivity.this.checkResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean commonResultBean) {
                        try {
                            // getSuccess is checked again after the filter; if it is false, the
                            // server's text is shown and the screen stays open.
                            if (commonResultBean.getSuccess()) {
                                toastL("订单续订成功");
                                order.setFinishTime(DateTimeUtils.getDateTime(tvFinishTime.getText().toString()).getTime());
                                Intent intent=new Intent();
                                intent.putExtra("unitOrderBean",order);
                                setResult(RESULT_OK,intent);
                                finishActivity();
                            } else {
                                toastS(commonResultBean.getText());
                            }
                        } catch (Exception e) {
                            Logger.logWarn(e.getMessage());
                        } finally {
                            // Closes the loading dialog even if the handling throws; onCompleted
                            // closes it again afterwards.
                            hideLoadingDialog();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures show a short toast and leave the screen open
                        // so the user can try again.
                        toastS(R.string.error_network);
                        hideLoadingDialog();
                    }
                });
    }

}

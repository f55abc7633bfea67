/*
 * Shows a paged list of UnitCarsBean items fetched for one pickup and return window, plus two
 * bottom dialogs for changing that window. startCalendar and endCalendar are the shared state:
 * applyIntent seeds them from intent extras or a default, the pickup and duration dialogs edit
 * them, and loadData turns them into the takeTime and retTime request parameters. Label refreshes
 * go through updateHandler messages 0, 1 and 2. Messages 0 and 1 also call retryLoad, while the
 * duration dialog's confirm calls it directly. Tapping a row hands the chosen car and the current
 * window to BussinessCheckoutActivity.
 */
package com.fendatix.dk.ui.bussiness;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.Observer;

import com.fendatix.dk.api.CarApiProvider;
import com.fendatix.dk.app.BaseListActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.OrderTimeBean;
import com.fendatix.dk.bean.UnitCarsBean;
import com.fendatix.dk.bean.UnitCarsListResultBean;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.adapter.UnitCarsAdapter;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.widget.OnCancelListener;
import com.fendatix.dk.ui.widget.OnConfirmListener;
import com.fendatix.dk.ui.widget.OnResetListener;
import com.fendatix.dk.ui.widget.TimePicker2;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.SuperAdapter;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so that the same onClick serves the three ids wired by the
 * generated ViewBinder.
 */
public class BussinessListActivity extends BaseListActivity<UnitCarsBean> implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onInitData. It is null before that call and after unbind.
     */
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    /**
     * These are read by loadData, both dialogs and the row click. The confirm buttons change them
     * in place through setTime, while other paths replace them with the Calendar returned by
     * DateTimeUtils.addTime.
     */
    Calendar startCalendar;
    /**
     * Its distance from startCalendar is what getTimeDesc renders in endTimeTextView, and it is
     * sent to the server as retTime.
     */
    Calendar endCalendar;

    /**
     * 开始时间TextView
     */
    @Bind(R.id.unit_start_time)
    TextView startTimeTextView;
    /**
     * 结束时间TextView
     */
    @Bind(R.id.unit_dur)
    TextView endTimeTextView;

    /**
     * 取车时间Picker
     */
    TimePicker2 pickupTimePicker;

    /**
     * 时长Picker
     */
    TimePicker2 durationPicker;

    /**
     * 时长对话框中显示结束时间
     */
    TextView dialogEndTimeView;
    /**
     * 记录选择的时长数
     */
    long selectedHours = 2, pendingHours = 2;

    /**
     * 记录对话框中选择的结束时间
     */
    Date pendingEndDate;

    /**
     * 对话框
     */
    Dialog dialog;

    /**
     * 车型
     */
    int carType, buttonValue;

    /**
     * 初始化传递信息
     */
    private String startTimeText, finishTimeText;

    /**
     * The extra keys written here must match the ones read in applyIntent. When both time strings
     * are non-empty, onClick never opens the picker dialogs, so the window passed in stays fixed.
     */
    public static Intent createIntent(String startTimeText, String finishTimeText, int type, int buttonValue) {
        Intent intent = new Intent(GlobalContext.getInstance(), BussinessListActivity.class);
        intent.putExtra("startTime", startTimeText);
        intent.putExtra("finishTime", finishTimeText);
        intent.putExtra("type", type);
        intent.putExtra("btnValue", buttonValue);

        return intent;
    }

    /**
     * Missing extras default to type 1 and btnValue 3. The two time strings are parsed with
     * DateTimeUtils.getDateTime. If either string is empty, or parsing throws, start becomes
     * DateTimeUtils.getFormatCalendar(20) and end becomes start plus selectedHours hours. On a
     * first launch that is 2 hours.
     */
    private void applyIntent(Intent intent) {

        carType = intent.getIntExtra("type", 1);
        buttonValue = intent.getIntExtra("btnValue", 3);

        startTimeText = intent.getStringExtra("startTime");
        finishTimeText = intent.getStringExtra("finishTime");
        // Both strings must be present. A window with only one end supplied falls back to the
        // default, just as a missing one does.
        if (TextUtils.isEmpty(startTimeText) || TextUtils.isEmpty(finishTimeText)) {
            startCalendar = DateTimeUtils.getFormatCalendar(20);
            endCalendar = DateTimeUtils.addTime(startCalendar, selectedHours, DateTimeUtils.TIME_UNIT.HOURS);
        } else {
            // Any exception thrown by parsing or setTime lands in the catch, which builds the same
            // default window as the empty case.
            try {
                startCalendar = Calendar.getInstance();
                startCalendar.setTime(DateTimeUtils.getDateTime(startTimeText));
                endCalendar = Calendar.getInstance();
                endCalendar.setTime(DateTimeUtils.getDateTime(finishTimeText));
            } catch (Exception ex) {
                startCalendar = DateTimeUtils.getFormatCalendar(20);
                endCalendar = DateTimeUtils.addTime(startCalendar, selectedHours, DateTimeUtils.TIME_UNIT.HOURS);
            }
        }

        // Message 0 updates both labels on the next looper pass and also calls retryLoad. Together
        // with the call below, this path requests a load from two places.
        Message msg = new Message();
        msg.what = 0;
        updateHandler.sendMessage(msg);

        retryLoad();

    }

    /**
     * Only the type extra is set. applyIntent then uses btnValue 3 and the default window, and
     * both picker dialogs are enabled because the time strings read back as null.
     */
    public static Intent createIntentForType(int type) {
        Intent intent = new Intent(GlobalContext.getInstance(), BussinessListActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs there and may touch the views. The message number selects how much state
     * is recomputed before the labels are refreshed.
     */
    Handler updateHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                // Shows the window exactly as it stands, then reloads the list.
                case 0:
                    startTimeTextView.setText(DateTimeUtils.formatDate(startCalendar.getTime(), "MM月dd日 HH:mm"));
                    endTimeTextView.setText(DateTimeUtils.getTimeDesc(startCalendar, endCalendar));

                    retryLoad();
                    break;

                // This resets the duration to 2 hours after a pickup change. For example, with
                // selectedHours at 8 and a pickup of 10:00, the confirm button first sets the end
                // to 18:00. This case then sets it to 12:00, and the label shows a 2-hour span.
                case 1:
                    //确定取车时间按钮事件
                    selectedHours = 2L;
                    pendingHours = 2L;
                    endCalendar = DateTimeUtils.addTime(startCalendar, selectedHours, DateTimeUtils.TIME_UNIT.HOURS);
                    startTimeTextView.setText(DateTimeUtils.formatDate(startCalendar.getTime(), "MM月dd日 HH:mm"));
                    endTimeTextView.setText(DateTimeUtils.getTimeDesc(startCalendar, endCalendar));

                    retryLoad();
                    break;

                // Only the duration label changes here. The duration confirm button calls
                // retryLoad itself right after sending this message.
                case 2:
                    endTimeTextView.setText(DateTimeUtils.getTimeDesc(startCalendar, endCalendar));
                    break;

                default:
                    break;
            }

            super.handleMessage(msg);

        }
    };

    /**
     * Rows are built by UnitCarsAdapter from the activity_bussiness_list_item layout, using the
     * application context from GlobalContext.
     */
    @Override
    public SuperAdapter<UnitCarsBean> createAdapter(List<UnitCarsBean> data) {
        return new UnitCarsAdapter(GlobalContext.getInstance(), data, R.layout.activity_bussiness_list_item);
    }

    /**
     * Sends the current window and page to the car-list endpoint. The request runs on the io
     * scheduler and the results are delivered on the main thread, where the paging info and rows
     * go back to the base list class.
     */
    @Override
    public void loadData() {

        String token = GlobalContext.getInstance().getToken();
        // Both instants are sent to the server as yyyy-MM-dd HH:mm:ss strings. The label format
        // MM月dd日 HH:mm is used only for display.
        String startTime = DateTimeUtils.formatDate(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        String endTime = DateTimeUtils.formatDate(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");

        //请求参数
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("takeTime", startTime);
        params.put("retTime", endTime);
        // currentPage is inherited state. The network-error click resets it to 0 before reloading.
        params.put("page", currentPage + "");

        //调用服务接口，并处理完整的逻辑流程
        CarApiProvider.getInstance()
                .getUnitCars(params)
                .subscribeOn(Schedulers.io())
                .filter(new Func1<UnitCarsListResultBean, Boolean>() {
                    @Override
                    public Boolean call(UnitCarsListResultBean unitCarsListResultBean) {
                        return checkResult(unitCarsListResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnitCarsListResultBean>() {
                    // Completion follows a delivered result and also follows a result that the
                    // filter swallowed. In both cases onRefreshFailed is called.
                    @Override
                    public void onCompleted() {
                        onRefreshFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onNetworkError(e);
                    }

                    // Stores the page info in pageBean before handing the list to onDataLoaded.
                    @Override
                    public void onNext(UnitCarsListResultBean unitCarsListResultBean) {
                        pageBean = unitCarsListResultBean.getData().getPage();
                        List<UnitCarsBean> retData = unitCarsListResultBean.getData().getList();
                        onDataLoaded(retData);
                    }
                });
    }

    /**
     * Both picker dialogs open only when the activity was started without both time strings. A
     * network-error tap always reloads from page 0.
     */
    @Override
    @OnClick({R.id.layout_takeTime, R.id.layout_carTimeDur, R.id.layout_network_error})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_takeTime://取车时间
                // The condition requires both strings to be empty. When both were supplied through
                // createIntent, the pickup time cannot be changed from this screen.
                if (TextUtils.isEmpty(startTimeText) && TextUtils.isEmpty(finishTimeText)) {
                    showPickupDialog();

                }
                break;
            case R.id.layout_carTimeDur://用车时长
                if (TextUtils.isEmpty(startTimeText) && TextUtils.isEmpty(finishTimeText)) {
                    showDurationDialog();
                }
                break;
            case R.id.layout_network_error:
                // Resetting the page first makes the retry start from the first page rather than
                // the one that failed.
                currentPage = 0;
                retryLoad();
                break;
        }
    }

    /**
     * 创建并显示用车时长对话框
     */
    private void showDurationDialog() {

        // Each tap builds a new Dialog, view and durationPicker and overwrites the dialog field.
        // The confirm and cancel handlers dismiss whatever dialog the field holds at that moment.
        dialog = new Dialog(this, R.style.DialogStyleBottom);
        dialog.setTitle("用车时长");

        View view = LayoutInflater.from(GlobalContext.getInstance())
                .inflate(R.layout.dialog_cartime_dur_layout, null);

        TextView txtDialogTitle = (TextView) view.findViewById(R.id.txt_dialogTitle);
        txtDialogTitle.setText("用车时长");

        //显示所选时间
        dialogEndTimeView = (TextView) view.findViewById(R.id.unit_end_time);
        // The pending end starts as the committed end, so pressing confirm with no changes keeps
        // the current window.
        dialogEndTimeView.setText(DateTimeUtils.formatDate(endCalendar.getTime(), "MM月dd日 HH:mm"));
        pendingEndDate = endCalendar.getTime();

        final RadioGroup group = (RadioGroup) view.findViewById(R.id.hour_radiogroup);

        durationPicker = (TimePicker2) view.findViewById(R.id.timepicker);

        //设置默认显示的还车时间
        durationPicker.getHourWheel().setItems(durationPicker.buildHourItems(endCalendar));
        durationPicker.getMinWheel().setItems(durationPicker.buildMinItems(endCalendar));
        // The hour and minute item lists were built from endCalendar just above, so selecting that
        // same instant lands on existing items.
        durationPicker.setSelectedTime(endCalendar);

        // The date, hour and minute listeners share the same algorithm. Each one turns the picked
        // instant into a minute distance from startCalendar, clamps it to at least one hour, maps
        // whole-hour values onto the radio presets, and stores the result in pendingEndDate and
        // both hour fields.
        durationPicker.setDateListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        //获得所选中的天，时和分
                        dialogEndTimeView.setTextColor(Color.BLACK);

                        // The three wheel values are joined as "date hour:min" and parsed back by
                        // getDateTime, the same way the pickup dialog reads its picker.
                        String combinDate = durationPicker.getDateItem().value;
                        String combinHour = durationPicker.getHourItem().value;
                        String combinMin = durationPicker.getMinItem().value;

                        String strTime = combinDate + " " + combinHour + ":" + combinMin;
                        Date date = DateTimeUtils.getDateTime(strTime);

                        // tmpCount is the picked duration in minutes. The floor only narrows the
                        // long to an int.
                        long diff = DateTimeUtils.getDiff(startCalendar.getTime(), date, DateTimeUtils.TIME_UNIT.MINS);
                        int tmpCount = (int) Math.floor(diff);
                        int selectedValue = 0;
                        // Only whole-hour durations get a nonzero selectedValue. For example, 240
                        // minutes gives 4, while 210 minutes gives 0 and later falls into the
                        // default radio case.
                        if (tmpCount % 60 == 0) {
                            selectedValue = tmpCount / 60;
                        }

                        Calendar selectedCalendar = Calendar.getInstance();
                        selectedCalendar.setTime(date);

                        // A pick within an hour of start is raised to exactly start plus 60
                        // minutes. For example, start 10:00 and pick 10:40 gives 40 minutes, which
                        // becomes 11:00 with selectedValue 1. The hour and minute listeners clamp
                        // only below 60.
                        if (tmpCount <= 60) {
                            durationPicker.getHourWheel().setItems(durationPicker.buildHourItems(endCalendar));
                            durationPicker.getMinWheel().setItems(durationPicker.buildMinItems(endCalendar));

                            Calendar calendar = endCalendar;
                            calendar = DateTimeUtils.addTime(startCalendar, 60, DateTimeUtils.TIME_UNIT.MINS);

                            durationPicker.setSelectedTime(calendar);
                            dialogEndTimeView.setText(DateTimeUtils.formatDate(calendar.getTime(), "MM月dd日 HH:mm"));
                            pendingEndDate = calendar.getTime();
                            tmpCount = 60;
                            selectedValue = 1;
                        }

                        // The wheels are rebuilt from the raw pick, not from the clamped time.
                        // setSelectedTime below then moves them to the adjusted end.
                        durationPicker.getHourWheel().setItems(durationPicker.buildHourItems(selectedCalendar));
                        durationPicker.getMinWheel().setItems(durationPicker.buildMinItems(selectedCalendar));

                        // A whole-hour count above 48 keeps the exact minute distance. The radio
                        // buttons and the hour fields are left untouched.
                        if (selectedValue > 48) {

                            Calendar calendar = endCalendar;
                            calendar = DateTimeUtils.addTime(startCalendar, tmpCount, DateTimeUtils.TIME_UNIT.MINS);

                            dialogEndTimeView.setText(DateTimeUtils.formatDate(calendar.getTime(), "MM月dd日 HH:mm"));
                            pendingEndDate = calendar.getTime();
                            durationPicker.setSelectedTime(calendar);
                        } else {

                            // The exact-minute end computed here is kept only by the default case.
                            // The five presets replace it with start plus N hours.
                            Calendar calendar = endCalendar;
                            calendar = DateTimeUtils.addTime(startCalendar, tmpCount, DateTimeUtils.TIME_UNIT.MINS);

                            // Presets 1, 2, 4, 8 and 24 hours map to radio children 0 to 4. Any
                            // other value, including 0 for a non-whole-hour pick, checks child 5.
                            switch (selectedValue) {
                                case 1:
                                    ((RadioButton) group.getChildAt(0)).setChecked(true);
                                    calendar = DateTimeUtils.addTime(startCalendar, 1L, DateTimeUtils.TIME_UNIT.HOURS);
                                    break;

                                case 2:
                                    ((RadioButton) group.getChildAt(1)).setChecked(true);
                                    calendar = DateTimeUtils.addTime(startCalendar, 2L, DateTimeUtils.TIME_UNIT.HOURS);
                                    break;

                                case 4:
                                    ((RadioButton) group.getChildAt(2)).setChecked(true);
                                    calendar = DateTimeUtils.addTime(startCalendar, 4L, DateTimeUtils.TIME_UNIT.HOURS);
                                    break;

                                case 8:
                                    ((RadioButton) group.getChildAt(3)).setChecked(true);
                                    calendar = DateTimeUtils.addTime(startCalendar, 8L, DateTimeUtils.TIME_UNIT.HOURS);
                                    break;

                                case 24:
                                    ((RadioButton) group.getChildAt(4)).setChecked(true);
                                    calendar = DateTimeUtils.addTime(startCalendar, 24L, DateTimeUtils.TIME_UNIT.HOURS);
                                    break;

                                default:
                                    ((RadioButton) group.getChildAt(5)).setChecked(true);
                                    break;

                            }

                            // Both fields are written before confirm. For example, a 210-minute
                            // pick sets selectedHours to 0 even if the dialog is later cancelled.
                            selectedHours = selectedValue;
                            pendingHours = selectedValue;
                            dialogEndTimeView.setText(DateTimeUtils.formatDate(calendar.getTime(), "MM月dd日 HH:mm"));
                            pendingEndDate = calendar.getTime();
                            durationPicker.setSelectedTime(calendar);

                        }
                    }
                });
            }
        });

        // This uses the same computation as the date listener. Here the clamp applies only below
        // 60 minutes, and only the minute wheel is rebuilt and repositioned, because the hour was
        // the value that changed.
        durationPicker.setHourListener(new OnCancelListener() {
            @Override
            public void onCancel() {

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        String combinDate = durationPicker.getDateItem().value;
                        String combinHour = durationPicker.getHourItem().value;
                        String combinMin = durationPicker.getMinItem().value;
                        final String strTime = combinDate + " " + combinHour + ":" + combinMin;

                        final Date date = DateTimeUtils.getDateTime(strTime);
                        final Calendar selectedCalendar = Calendar.getInstance();
                        selectedCalendar.setTime(date);

                        long diff = DateTimeUtils.getDiff(startCalendar.getTime(), date, DateTimeUtils.TIME_UNIT.MINS);
                        int tmpCount = (int) Math.floor(diff);
                        int selectedValue = 0;
                        if (tmpCount % 60 == 0) {
                            selectedValue = tmpCount / 60;
                        }

                        // A pick under 60 minutes is moved to start plus one hour, and the minute
                        // wheel is rebuilt around that time so the clamped minute exists in its
                        // items.
                        if (tmpCount < 60) {
                            Calendar calendar = endCalendar;
                            calendar = DateTimeUtils.addTime(startCalendar, 60, DateTimeUtils.TIME_UNIT.MINS);
                            durationPicker.setSelectedTime(calendar);
                            dialogEndTimeView.setText(DateTimeUtils.formatDate(calendar.getTime(), "MM月dd日 HH:mm"));
                            pendingEndDate = calendar.getTime();

                            durationPicker.getMinWheel().setItems(durationPicker.buildMinItems(calendar));
                            durationPicker.getMinWheel().setCurrentItem(durationPicker.findMinIndex(calendar));
                            durationPicker.setSelectedTime(calendar);
                            tmpCount = 60;
                            selectedValue = 1;
                        }

                        // Above 48 hours the exact end is kept. The minute wheel is rebuilt from
                        // the raw pick, and the radio state is left unchanged.
                        if (selectedValue > 48) {
                            Calendar calendar = endCalendar;
                            calendar = DateTimeUtils.addTime(startCalendar, tmpCount, DateTimeUtils.TIME_UNIT.MINS);

                            dialogEndTimeView.setText(DateTimeUtils.formatDate(calendar.getTime(), "MM月dd日 HH:mm"));
                            pendingEndDate = calendar.getTime();

                            durationPicker.getMinWheel().setItems(durationPicker.buildMinItems(selectedCalendar));
                            durationPicker.getMinWheel().setCurrentItem(durationPicker.findMinIndex(selectedCalendar));
                            durationPicker.setSelectedTime(calendar);
                        } else {

                            Calendar calendar = endCalendar;
                            calendar = DateTimeUtils.addTime(startCalendar, tmpCount, DateTimeUtils.TIME_UNIT.MINS);

                            switch (selectedValue) {
                                case 1:
                                    ((RadioButton) group.getChildAt(0)).setChecked(true);
                                    calendar = DateTimeUtils.addTime(startCalendar, 1L, DateTimeUtils.TIME_UNIT.HOURS);
                                    break;

                                case 2:
                                    ((RadioButton) group.getChildAt(1)).setChecked(true);
                                    calendar = DateTimeUtils.addTime(startCalendar, 2L, DateTimeUtils.TIME_UNIT.HOURS);
                                    break;

                                case 4:
                                    ((RadioButton) group.getChildAt(2)).setChecked(true);
                                    calendar = DateTimeUtils.addTime(startCalendar, 4L, DateTimeUtils.TIME_UNIT.HOURS);
                                    break;

                                case 8:
                                    ((RadioButton) group.getChildAt(3)).setChecked(true);
                                    calendar = DateTimeUtils.addTime(startCalendar, 8L, DateTimeUtils.TIME_UNIT.HOURS);
                                    break;

                                case 24:
                                    ((RadioButton) group.getChildAt(4)).setChecked(true);
                                    calendar = DateTimeUtils.addTime(startCalendar, 24L, DateTimeUtils.TIME_UNIT.HOURS);
                                    break;

                                default:
                                    ((RadioButton) group.getChildAt(5)).setChecked(true);
                                    break;
                            }

                            selectedHours = selectedValue;
                            pendingHours = selectedValue;
                            dialogEndTimeView.setText(DateTimeUtils.formatDate(calendar.getTime(), "MM月dd日 HH:mm"));
                            pendingEndDate = calendar.getTime();

                            durationPicker.getMinWheel().setItems(durationPicker.buildMinItems(selectedCalendar));
                            durationPicker.getMinWheel().setCurrentItem(durationPicker.findMinIndex(selectedCalendar));
                            durationPicker.setSelectedTime(calendar);
                        }
                    }
                });
            }
        });

        // The minute listener repeats the same mapping but rebuilds no wheel items. It only calls
        // setSelectedTime when the pick falls under an hour.
        durationPicker.setMinListener(new OnResetListener() {
            @Override
            public void onReset() {

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        String combinDate = durationPicker.getDateItem().value;
                        String combinHour = durationPicker.getHourItem().value;
                        String combinMin = durationPicker.getMinItem().value;
                        final String strTime = combinDate + " " + combinHour + ":" + combinMin;
                        final Date date = DateTimeUtils.getDateTime(strTime);
                        final Calendar selectedCalendar = Calendar.getInstance();
                        selectedCalendar.setTime(date);
                        long diff = DateTimeUtils.getDiff(startCalendar.getTime(), date, DateTimeUtils.TIME_UNIT.MINS);
                        int tmpCount = (int) Math.floor(diff);
                        int selectedValue = 0;
                        if (tmpCount % 60 == 0) {
                            selectedValue = tmpCount / 60;
                        }

                        // For example, start 10:00 and a minute change to 10:30 gives 30, so the
                        // picker is reset to 11:00 and pendingEndDate follows it.
                        if (tmpCount < 60) {

                            Calendar calendar = endCalendar;
                            calendar = DateTimeUtils.addTime(startCalendar, 60, DateTimeUtils.TIME_UNIT.MINS);

                            durationPicker.setSelectedTime(calendar);
                            dialogEndTimeView.setText(DateTimeUtils.formatDate(calendar.getTime(), "MM月dd日 HH:mm"));
                            pendingEndDate = calendar.getTime();
                            selectedValue = 1;
                            tmpCount = 60;
                        }

                        // Whole hours above 48 keep the exact end and change only the label and
                        // pendingEndDate.
                        if (selectedValue > 48) {
                            Calendar calendar = endCalendar;
                            calendar = DateTimeUtils.addTime(startCalendar, tmpCount, DateTimeUtils.TIME_UNIT.MINS);

                            dialogEndTimeView.setText(DateTimeUtils.formatDate(calendar.getTime(), "MM月dd日 HH:mm"));
                            pendingEndDate = calendar.getTime();
                        } else {

                            Calendar calendar = endCalendar;
                            calendar = DateTimeUtils.addTime(startCalendar, tmpCount, DateTimeUtils.TIME_UNIT.MINS);

                            switch (selectedValue) {
                                case 1:
                                    ((RadioButton) group.getChildAt(0)).setChecked(true);
                                    calendar = DateTimeUtils.addTime(startCalendar, 1L, DateTimeUtils.TIME_UNIT.HOURS);
                                    break;

                                case 2:
                                    ((RadioButton) group.getChildAt(1)).setChecked(true);
                                    calendar = DateTimeUtils.addTime(startCalendar, 2L, DateTimeUtils.TIME_UNIT.HOURS);
                                    break;

                                case 4:
                                    ((RadioButton) group.getChildAt(2)).setChecked(true);
                                    calendar = DateTimeUtils.addTime(startCalendar, 4L, DateTimeUtils.TIME_UNIT.HOURS);
                                    break;

                                case 8:
                                    ((RadioButton) group.getChildAt(3)).setChecked(true);
                                    calendar = DateTimeUtils.addTime(startCalendar, 8L, DateTimeUtils.TIME_UNIT.HOURS);
                                    break;

                                case 24:
                                    ((RadioButton) group.getChildAt(4)).setChecked(true);
                                    calendar = DateTimeUtils.addTime(startCalendar, 24L, DateTimeUtils.TIME_UNIT.HOURS);
                                    break;

                                default:
                                    ((RadioButton) group.getChildAt(5)).setChecked(true);
                                    break;
                            }

                            // As in the other listeners, the hour fields change here, before the
                            // confirm button is pressed.
                            selectedHours = selectedValue;
                            pendingHours = selectedValue;
                            dialogEndTimeView.setText(DateTimeUtils.formatDate(calendar.getTime(), "MM月dd日 HH:mm"));
                            pendingEndDate = calendar.getTime();
                        }
                    }
                });
            }
        });

        ((RadioButton) group.getChildAt(5)).setChecked(true);

        // Child 5 was checked just above as the fallback. The checks below move the mark to child
        // 0 to 4 when selectedHours is 1, 2, 4, 8 or 24, so a value such as 0 or 3 leaves child 5
        // checked. Only children 0 to 4 get a RadioTimeListener bound to this activity.
        for (int i = 0; i < 5; i++) {
            ((RadioButton) group.getChildAt(i)).setOnClickListener(new RadioTimeListener(this));
        }

        if (selectedHours == 1) {
            ((RadioButton) group.getChildAt(0)).setChecked(true);
        }

        if (selectedHours == 2) {
            ((RadioButton) group.getChildAt(1)).setChecked(true);
        }

        if (selectedHours == 4) {
            ((RadioButton) group.getChildAt(2)).setChecked(true);
        }

        if (selectedHours == 8) {
            ((RadioButton) group.getChildAt(3)).setChecked(true);
        }

        if (selectedHours == 24) {
            ((RadioButton) group.getChildAt(4)).setChecked(true);
        }

        //onClick for Button
        Button sure = (Button) view.findViewById(R.id.btn_dialog_sure);
        Button cancel = (Button) view.findViewById(R.id.btn_dialog_cancel);

        //设置按钮点击事件
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The pending end must lie after start. A distance of zero or fewer minutes shows
                // a toast and keeps the dialog open without changing any state.
                long diff = DateTimeUtils.getDiff(startCalendar.getTime(), pendingEndDate, DateTimeUtils.TIME_UNIT.MINS);
                int tmpCount = (int) Math.floor(diff);

                if (tmpCount <= 0) {
                    //极端情况，还得进行处理
                    toastS("时间选择错误！请重新选择！");
                } else {

                    // pendingHours and pendingEndDate become the committed window. endCalendar is
                    // updated in place, so this changes the same object that loadData and the row
                    // click read.
                    selectedHours = pendingHours;
                    endCalendar.setTime(pendingEndDate);

                    // Message 2 refreshes only the duration label, and the load is started
                    // directly two lines below.
                    Message msg = new Message();
                    msg.what = 2;
                    updateHandler.sendMessage(msg);

                    dialog.dismiss();
                    retryLoad();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cancel leaves endCalendar as it was, but any selectedHours value already written
                // by the picker listeners stays.
                dialog.dismiss();
            }
        });

        // The view is attached before show so that the dialog opens with its wheels already
        // filled.
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 创建并显示取车时间对话框
     */
    private void showPickupDialog() {

        // The pickup dialog is built fresh on each tap in the same way as the duration dialog, and
        // it also overwrites the shared dialog field.
        dialog = new Dialog(this, R.style.DialogStyleBottom);
        dialog.setTitle("取车时间");

        View view = LayoutInflater.from(GlobalContext.getInstance())
                .inflate(R.layout.dialog_datetime_layout, null);

        //添加datetimepicker控件
        pickupTimePicker = (TimePicker2) view.findViewById(R.id.timepicker);

        TextView txtDialogTitle = (TextView) view.findViewById(R.id.txt_dialogTitle);
        txtDialogTitle.setText("取车时间");

        //设置默认显示的取车时间
        pickupTimePicker.getHourWheel().setItems(pickupTimePicker.buildHourItems(startCalendar));
        pickupTimePicker.getMinWheel().setItems(pickupTimePicker.buildMinItems(startCalendar));
        // The wheels start on the committed pickup time, with hour and minute lists built for that
        // instant.
        pickupTimePicker.setSelectedTime(startCalendar);

        //onClick for Button
        Button sure = (Button) view.findViewById(R.id.btn_dialog_sure);
        Button cancel = (Button) view.findViewById(R.id.btn_dialog_cancel);

        //各种回调接口添加
        pickupTimePicker.setDateListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // currCalendar comes from the same DateTimeUtils.getFormatCalendar(20)
                        // call that applyIntent uses for its default start. The code uses it as
                        // the earliest pick the wheels may show.
                        Calendar currCalendar = DateTimeUtils.getFormatCalendar(20);

                        String combinDate = pickupTimePicker.getDateItem().value;
                        String combinHour = pickupTimePicker.getHourItem().value;
                        String combinMin = pickupTimePicker.getMinItem().value;

                        final String strTime = combinDate + " " + combinHour + ":" + combinMin;
                        Date date = DateTimeUtils.getDateTime(strTime);
                        Calendar selectedCalendar = Calendar.getInstance();
                        selectedCalendar.setTime(date);

                        long diff = DateTimeUtils.getDiff(currCalendar.getTime(), date, DateTimeUtils.TIME_UNIT.MINS);

                        // 早于当前可选时间时回退到当前时间
                        if (diff < 0) {
                            pickupTimePicker.getHourWheel().setItems(pickupTimePicker.buildHourItems(currCalendar));
                            pickupTimePicker.getMinWheel().setItems(pickupTimePicker.buildMinItems(currCalendar));
                            pickupTimePicker.setSelectedTime(currCalendar);
                            pickupTimePicker.getHourWheel().setCurrentItem(pickupTimePicker.findHourIndex(currCalendar));
                            pickupTimePicker.getMinWheel().setCurrentItem(pickupTimePicker.findMinIndex(currCalendar));
                        } else {
                            // For a valid pick, the hour and minute lists are rebuilt for the new
                            // date, and each wheel is reselected so the shown time matches the
                            // picked one within the new item lists.
                            pickupTimePicker.getHourWheel().setItems(pickupTimePicker.buildHourItems(selectedCalendar));
                            pickupTimePicker.getMinWheel().setItems(pickupTimePicker.buildMinItems(selectedCalendar));
                            pickupTimePicker.getDateWheel().setCurrentItem(pickupTimePicker.getDateItem().index);
                            pickupTimePicker.getHourWheel().setCurrentItem(pickupTimePicker.findHourIndex(selectedCalendar));
                            pickupTimePicker.getMinWheel().setCurrentItem(pickupTimePicker.findMinIndex(selectedCalendar));
                        }
                    }
                });
            }
        });

        // A change of hour affects only the minute choices. This listener rebuilds just the minute
        // wheel and compares against the same currCalendar bound as the date listener.
        pickupTimePicker.setHourListener(new OnCancelListener() {
            @Override
            public void onCancel() {

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        Calendar currCalendar = DateTimeUtils.getFormatCalendar(20);
                        final Calendar selectedCalendar = Calendar.getInstance();

                        String combinDate = pickupTimePicker.getDateItem().value;
                        String combinHour = pickupTimePicker.getHourItem().value;
                        String combinMin = pickupTimePicker.getMinItem().value;

                        String strTime = combinDate + " " + combinHour + ":" + combinMin;
                        Date date = DateTimeUtils.getDateTime(strTime);
                        selectedCalendar.setTime(date);

                        long diff = DateTimeUtils.getDiff(currCalendar.getTime(), date, DateTimeUtils.TIME_UNIT.MINS);

                        // A pick before currCalendar puts the minute wheel on currCalendar's
                        // minute list and index. Otherwise the wheel is built for the picked
                        // instant.
                        if (diff < 0) {
                            pickupTimePicker.getMinWheel().setItems(pickupTimePicker.buildMinItems(currCalendar));
                            pickupTimePicker.getMinWheel().setCurrentItem(pickupTimePicker.findMinIndex(currCalendar));
                        } else {
                            pickupTimePicker.getMinWheel().setItems(pickupTimePicker.buildMinItems(selectedCalendar));
                            pickupTimePicker.getMinWheel().setCurrentItem(pickupTimePicker.findMinIndex(selectedCalendar));
                        }
                    }
                });
            }
        });

        //设置按钮点击事件
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The confirm button takes the wheel values as they stand. Any snapping to
                // currCalendar has already been done by the listeners above.
                String combinDate = pickupTimePicker.getDateItem().value;
                String combinHour = pickupTimePicker.getHourItem().value;
                String combinMin = pickupTimePicker.getMinItem().value;

                String strTime = combinDate + " " + combinHour + ":" + combinMin;

                Date date = DateTimeUtils.getDateTime(strTime);

                // startCalendar is mutated in place, so every holder of this Calendar instance
                // sees the new pickup time.
                startCalendar.setTime(date);

                // This end uses the current selectedHours, but handler case 1 immediately
                // recomputes it as start plus 2 hours.
                endCalendar = DateTimeUtils.addTime(startCalendar, selectedHours, DateTimeUtils.TIME_UNIT.HOURS);

                Message msg = new Message();
                msg.what = 1;
                updateHandler.sendMessage(msg);

                // The load for the new window is started by handler case 1, not here.
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cancel leaves startCalendar untouched. The wheel listeners never write it.
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * A new intent re-seeds the window through applyIntent. If its time strings are missing, the
     * default end uses whatever selectedHours currently holds.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);
    }

    /**
     * setContentView must run before ButterKnife.bind, because findRequiredView throws for ids
     * missing from the content view. applyIntent runs last because it reads the bound labels
     * through the handler and needs the calendars before loading.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {

        setContentView(R.layout.activity_bussiness_list);
        super.onInitData(savedInstanceState);
        ButterKnife.bind(this);

        setEmptyImage(R.mipmap.icon_ufo);
        setEmptyTextRes(R.string.list_empty_unitcars);

        // A row tap copies the current window into a new OrderTimeBean as epoch milliseconds and
        // forwards it with carType and buttonValue.
        getPullRefreshList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item is read through the parent's adapter at the tapped position, not from a
                // separate list.
                UnitCarsBean unitCarsBean = (UnitCarsBean) parent.getAdapter().getItem(position);

                //构造一个新的订单时间bean
                OrderTimeBean orderTimeBean = new OrderTimeBean();
                // The millisecond values are taken at tap time, so any later dialog change does
                // not affect a checkout that has already started.
                orderTimeBean.setStart(startCalendar.getTimeInMillis());
                orderTimeBean.setFinish(endCalendar.getTimeInMillis());

                startActivity(BussinessCheckoutActivity.createIntent(carType, buttonValue, unitCarsBean, orderTimeBean));

            }
        });

        //设置标题栏按钮图标与标题
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                // The back icon starts MainActivity through its intent instead of finishing this
                // activity.
                startActivity(MainActivity.newIntent());
            }
        });
        // The title bar shows only the back icon and the business title, with its right-hand text
        // and image removed.
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitleResource(R.string.app_businessTitle);

        // On the first launch this seeds the calendars, queues the first label refresh and starts
        // the first load.
        applyIntent(getIntent());

    }


}

/*
 * Runs a booking screen. It shows the city from a config request and lets the user pick a
 * departure time in a bottom dialog. Start and end places and a profile are picked in other
 * activities, and a car level comes from three choice buttons. All of this is then posted as one
 * order. onInitData binds the views and starts the city request, and every click arrives in
 * onClick, which either opens a picker or validates and submits. Picker results come back through
 * onActivityResult into startPoi, endPoi and the text views. The time dialog writes selectedTime
 * and isTimeConfirmed and asks timeHandler to redraw the time labels.
 */
package com.fendatix.dk.ui.cab;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.amap.api.services.core.PoiItem;
import com.fendatix.dk.api.ConfigApiProvider;
import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.log.Logger;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.common.SelectProfileTypeActivity;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.widget.OnDateChangedListener;
import com.fendatix.dk.ui.widget.OnRefreshListener;
import com.fendatix.dk.ui.widget.TimePicker3;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc 机要专送界面
 */
public class CabActivity extends DkBaseActivity implements View.OnClickListener
{
    /**
     * These fields are filled by ButterKnife.bind in onInitData and stay null until then.
     */
    @Bind(R.id.view_title) CustomTitleView mTitle;
    @Bind(R.id.btn_submit) Button btnSubmit;
    @Bind(R.id.tab_radiogroup) RadioGroup m_radioGroup;
    @Bind(R.id.btn_choice_03) Button btnChoice_03;
    @Bind(R.id.btn_choice_05) Button btnChoice_05;
    @Bind(R.id.btn_choice_07) Button btnChoice_07;

    //用车时间选择
    TimePicker3 timePicker;

    @Bind(R.id.booking_btn_show_time_picker) RelativeLayout layoutTimePickerDefaultLayout;
    @Bind(R.id.booking_layout_time_picked) LinearLayout layoutTimePickerPickedLayout;
    @Bind(R.id.booking_txt_time_day) TextView txtDay;
    @Bind(R.id.booking_txt_time_date) TextView txtDate;
    @Bind(R.id.booking_txt_time_hour_minute) TextView txtHour;

    /**
     * A new dialog is built on every open, and the confirm and cancel buttons dismiss whichever
     * one this field holds.
     */
    Dialog timeDialog;

    //select start and end address
    @Bind(R.id.booking_btn_start_address_picker) TextView txtStartAddress;
    @Bind(R.id.booking_btn_end_address_picker) TextView txtEndAddress;
    @Bind(R.id.booking_btn_show_profile) TextView txtProfile;

    /**
     * Set to true only by the dialog's confirm button and never set back, so after one
     * confirmation the submit check passes on this point for the rest of the screen's life.
     */
    private Boolean isTimeConfirmed = false;
    /**
     * Becomes non-null the first time the picker opens, even if the user then cancels, so the
     * submit check reads isTimeConfirmed, which only the confirm button sets.
     */
    Calendar selectedTime = null;

    @Bind(R.id.booking_layout_show_city) TextView txtCity;
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to decide which field a
     * returned result fills.
     */
    private static final int REQUEST_PROFILE = 1000;
    private static final int REQUEST_START_ADDRESS = 1001;
    private static final int REQUEST_END_ADDRESS = 1002;

    /**
     * Filled from the address pickers' results; submit refuses to send while either one is null,
     * and reads their coordinates for the order.
     */
    private PoiItem startPoi = null;
    private PoiItem endPoi = null;
    /**
     * Starts at "1", the same value btn_choice_03 sets; btn_choice_03 and btn_choice_07 (which
     * checks btn_choice_03) set "1", btn_choice_05 sets "2".
     */
    private String carLevel = "1";

    /**
     * Builds an explicit intent from the application context with no extras, so the screen starts
     * with empty picks and carLevel "1".
     */
    public static Intent newIntent()
    {
        return new Intent(GlobalContext.getInstance(), CabActivity.class);
    }

    /**
     * setContentView has to come before ButterKnife.bind, which finds the views in that layout;
     * mTitle is used only after bind has filled it.
     */
    @Override
    public void onInitData(Bundle savedInstanceState)
    {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_cab_callcab);
        ButterKnife.bind(this);

        //Init TitleView
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener()
        {
            @Override
            public void onBackClick(View view)
            {
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitleResource(R.string.app_cab); //标题文字

        //Load CityName
        loadCityName();
    }

    /**
     * Fetches the host record on an io thread and shows a loading dialog when the chain is
     * subscribed. Results that checkResult rejects are filtered out, so onNext does not run for
     * them and txtCity keeps its layout text while onCompleted still hides the dialog. Callbacks
     * run on the main thread because of observeOn, which allows the text view to be set there.
     */
    private void loadCityName()
    {
        final String token = GlobalContext.getInstance().getToken();
        ConfigApiProvider.getInstance()
                .getHost(token).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0()
                {
                    @Override
                    public void call()
                    {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean, Boolean>()
                {
                    @Override
                    public Boolean call(CommonResultBean result)
                    {
                        return checkResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean>()
                {
                    @Override
                    public void onCompleted()
                    {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean result)
                    {
                        // The city name is read from the "name" entry of the result's data map.
                        String _city_name = result.getData().get("name").toString();
                        txtCity.setText(_city_name);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // On any failure a fixed city name is shown, so the address pickers still
                        // get a city.
                        txtCity.setText("北京");
                        toastL(R.string.app_network_invalid);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Builds and shows the time dialog. On the first open selectedTime is seeded from
     * getFormatCalendar(10), and each later open starts from the last confirmed or seeded time.
     * Wheel listeners keep the chosen hour and minute valid, confirm stores the time, and cancel
     * only closes the dialog.
     */
    private void showTimePickerDialog()
    {
        if (selectedTime == null)
        {
            selectedTime = DateTimeUtils.getFormatCalendar(10);
        }

        timeDialog = new Dialog(CabActivity.this, R.style.DialogStyleBottom);
        timeDialog.setTitle("预约时间");

        // Inflated with no parent, so the layout's views belong to this dialog alone; timePicker
        // is found in it and replaces any earlier picker.
        View view = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.dialog_datetime_layout3, null);
        timePicker = (TimePicker3) view.findViewById(R.id.timepicker);

        TextView txt_title = (TextView) view.findViewById(R.id.txt_dialogTitle);
        txt_title.setText("预约时间");

        /**
         * 设置时间监听器
         */
        timePicker.setDateListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Date _date = DateTimeUtils.getDateTime(
                                timePicker.getDateItem().value + " " +
                                        timePicker.getHourItem().value + ":" +
                                        timePicker.getMinItem().value
                        );

                        Calendar _now = DateTimeUtils.getFormatCalendar(10);
                        Calendar _date2 = Calendar.getInstance();
                        _date2.setTime(_date);

                        timePicker.getHourWheel().setItems(timePicker.buildHourItems(_date2));
                        timePicker.getMinWheel().setItems(timePicker.buildMinItems(_date2));
                        //当前预约时间小于当前系统时间
                        if (DateTimeUtils.getDiff(_now.getTime(), _date, DateTimeUtils.TIME_UNIT.MINS) < 0)
                        {
                            //将时分设置成当前时间
                            timePicker.getHourWheel().setItems(timePicker.buildHourItems(_now));
                            timePicker.getMinWheel().setItems(timePicker.buildMinItems(_now));
                            //设置预选时间
                            timePicker.setSelectedTime(_now);
                            //更新界面
                            timePicker.getCommonLayout().setVisibility(View.INVISIBLE);
                            timePicker.getSingleDateWheel().setVisibility(View.VISIBLE);
                            timePicker.getSingleDateWheel().setCurrentItem(timePicker.getDateItem().index);
                            timePicker.getHourWheel().setCurrentItem(timePicker.findHourIndex(_now));
                            timePicker.getMinWheel().setCurrentItem(timePicker.findMinIndex(_now));
                        }
                        //如果日期等于现在
                        else if (timePicker.getDateItem().label.equals("现在"))
                        {
                            //更新界面
                            timePicker.getCommonLayout().setVisibility(View.INVISIBLE);
                            timePicker.getSingleDateWheel().setVisibility(View.VISIBLE);
                            timePicker.getSingleDateWheel().setCurrentItem(timePicker.getDateItem().index);
                            timePicker.getHourWheel().setCurrentItem(timePicker.findHourIndex(_date2));
                            timePicker.getMinWheel().setCurrentItem(timePicker.findMinIndex(_date2));
                        }
                        else
                        {
                            //更新界面
                            timePicker.getCommonLayout().setVisibility(View.VISIBLE);
                            timePicker.getSingleDateWheel().setVisibility(View.INVISIBLE);
                            timePicker.getDateWheel().setCurrentItem(timePicker.getDateItem().index);
                            timePicker.getHourWheel().setCurrentItem(timePicker.findHourIndex(_date2));
                            timePicker.getMinWheel().setCurrentItem(timePicker.findMinIndex(_date2));
                        }
                    }
                });
            }
        });

        // Runs when the hour changes. Only the minute wheel is rebuilt: from _now when the picked
        // time has fallen before now, otherwise from the picked time, and the selection is moved
        // to the matching minute.
        timePicker.setHourListener(new OnDateChangedListener()
        {
            @Override
            public void onDateChanged()
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Calendar _now = DateTimeUtils.getFormatCalendar(10);
                        Date _date = DateTimeUtils.getDateTime(
                                timePicker.getDateItem().value + " " +
                                        timePicker.getHourItem().value + ":" +
                                        timePicker.getMinItem().value
                        );

                        Calendar _date2 = Calendar.getInstance();
                        _date2.setTime(_date);

                        //当前预约时间小于当前系统时间
                        if (DateTimeUtils.getDiff(_now.getTime(), _date, DateTimeUtils.TIME_UNIT.MINS) < 0)
                        {
                            //将时分设置成当前时间
                            timePicker.getMinWheel().setItems(timePicker.buildMinItems(_now));
                            timePicker.getMinWheel().setCurrentItem(timePicker.findMinIndex(_now));
                        }
                        else
                        {
                            //更新界面
                            timePicker.getMinWheel().setItems(timePicker.buildMinItems(_date2));
                            timePicker.getMinWheel().setCurrentItem(timePicker.findMinIndex(_date2));
                        }
                    }
                });
            }
        });

        // The hour and minute lists are built for selectedTime before setSelectedTime, so the
        // wheels open on the stored time.
        timePicker.getHourWheel().setItems(timePicker.buildHourItems(selectedTime));
        timePicker.getMinWheel().setItems(timePicker.buildMinItems(selectedTime));
        timePicker.setSelectedTime(selectedTime);

        //确定和取消按钮
        Button ensureButton = (Button) view.findViewById(R.id.btn_dialog_sure);
        Button cancleButton = (Button) view.findViewById(R.id.btn_dialog_cancel);

        // On confirm, the 现在 label takes a fresh time from getFormatCalendar(10) and ignores the
        // wheels; any other label parses the wheels' date, hour and minute. The result replaces
        // selectedTime, marks the time as confirmed and queues a redraw of the labels before the
        // dialog closes.
        ensureButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Date _date = null;

                if (timePicker.getDateItem().label.equals("现在"))
                {
                    _date = DateTimeUtils.getFormatCalendar(10).getTime();
                }
                else
                {
                    _date = DateTimeUtils.getDateTime(
                            timePicker.getDateItem().value + " " +
                                    timePicker.getHourItem().value + ":" +
                                    timePicker.getMinItem().value
                    );
                }

                //save selected time
                selectedTime = Calendar.getInstance();
                selectedTime.setTime(_date);
                isTimeConfirmed = true;

                // what 0 is the only code timeHandler acts on; the labels are redrawn from
                // selectedTime once this click has returned.
                Message msg = new Message();
                msg.what = 0;
                timeHandler.sendMessage(msg);

                timeDialog.dismiss();
            }
        });

        // Cancel leaves selectedTime and isTimeConfirmed as they were. A first-time cancel
        // therefore keeps the seeded time but not a confirmation.
        cancleButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                timeDialog.dismiss();
            }
        });

        timeDialog.setContentView(view);
        timeDialog.show();
    }

    /**
     * Created without a Looper while the activity is being built, so its messages are handled on
     * the main thread and may touch views.
     */
    Handler timeHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0://set time to view
                    // The empty time layout is swapped for the one that shows the picked time.
                    layoutTimePickerDefaultLayout.setVisibility(View.GONE);
                    layoutTimePickerPickedLayout.setVisibility(View.VISIBLE);

                    Calendar _now = Calendar.getInstance();

                    // Only month and day are compared. For example, 03月05日 picked on 03月05日 shows
                    // the fixed 今  天 label, and any other day shows its weekday.
                    if (DateTimeUtils.formatDate(selectedTime.getTime(), "MM月dd日").equals(
                            DateTimeUtils.formatDate(_now.getTime(), "MM月dd日")))
                    {
                        // The pattern contains no ASCII letters, so formatDate returns it as
                        // literal text rather than a field of the date.
                        txtDay.setText(DateTimeUtils.formatDate(selectedTime.getTime(), "今  天"));
                    }
                    else
                    {
                        // "E" gives the short weekday name in the default locale.
                        txtDay.setText(DateTimeUtils.formatDate(selectedTime.getTime(), "E"));
                    }

                    txtDate.setText(DateTimeUtils.formatDate(selectedTime.getTime(), "MM月dd日"));
                    txtHour.setText(DateTimeUtils.formatDate(selectedTime.getTime(), "HH:mm"));

                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Results are used only when the picker returned RESULT_OK with data; a cancelled picker
     * leaves the earlier choice in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null)
        {

            String _profile;
            switch (requestCode)
            {
                case REQUEST_START_ADDRESS:
                    startPoi = data.getParcelableExtra("PoiItem");
                    // The POI title is shown here and is later sent as fromAddr or toAddr, because
                    // submit reads these text views.
                    txtStartAddress.setText(startPoi.getTitle());
                    break;
                case REQUEST_END_ADDRESS:
                    endPoi = data.getParcelableExtra("PoiItem");
                    txtEndAddress.setText(endPoi.getTitle());
                    break;
                case REQUEST_PROFILE:   //选择用车场景
                    // The extra key is spelled exactly as shown and has to match the key under
                    // which the profile picker puts its result.
                    _profile = data.getStringExtra("profileTpye");
                    txtProfile.setText(_profile);
                    break;
                default:
                    break;
            }//end switch
        }//end if
    }

    /**
     * Every id listed here also gets a listener in the view binder, and each one lands in this
     * switch.
     */
    @OnClick({
            R.id.btn_submit,
            R.id.booking_btn_show_time_picker,
            R.id.booking_layout_time_picked,
            R.id.booking_btn_start_address_picker,
            R.id.booking_btn_end_address_picker,
            R.id.booking_btn_show_profile,
            R.id.btn_choice_07,
            R.id.btn_choice_03,
            R.id.btn_choice_05
    })
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_choice_07:
                toastS("专业车队正在组建中，敬请期待。");
                // Selecting btn_choice_07 only shows a notice and toggles the group's second
                // child (btn_choice_03), so the selection and carLevel move to that child.
                RadioButton rbt = (RadioButton) m_radioGroup.getChildAt(1);
                // RadioButton.toggle only checks an unchecked button and never unchecks one, so
                // this always leaves that child checked.
                rbt.toggle();
                carLevel = "1";
                break;
            case R.id.btn_choice_03:
                carLevel = "1";
                break;
            case R.id.btn_choice_05:
                carLevel = "2";
                break;
            case R.id.btn_submit: //提交订单
                // Checks run in a fixed order, and the first failure shows one message and stops:
                // time confirmed, start place, end place, then time not too far in the past. A
                // time more than two minutes before now is refused. With the sign convention the
                // picker uses, a time picked for 10:00 and submitted at 10:03 gives -3 and is
                // refused, while 10:02 gives -2 and passes.
                if (!isTimeConfirmed)
                {
                    toastL("请选择出发时间");
                }
                else if (startPoi == null)
                {
                    toastL("请选择从哪里出发");
                }
                else if (endPoi == null)
                {
                    toastL("请选择到哪里去");
                }
                else if (DateTimeUtils.getDiff(Calendar.getInstance(), selectedTime, DateTimeUtils.TIME_UNIT.MINS) < -2)
                {
                    toastL("请选择一个当前时间往后的时间");
                }
                else
                {
                    final String token = GlobalContext.getInstance().getToken();
                    // startTime and finishTime are both formatted from selectedTime, so they
                    // always hold the same value.
                    final String startTime = DateTimeUtils.formatDate(new Date(selectedTime.getTimeInMillis()), "yyyy-MM-dd HH:mm:ss");
                    final String finishTime = DateTimeUtils.formatDate(new Date(selectedTime.getTimeInMillis()), "yyyy-MM-dd HH:mm:ss");
                    // Coordinates are sent as the decimal strings Java gives for doubles.
                    final String fromLatitude = startPoi.getLatLonPoint().getLatitude() + "";
                    final String fromLongitude = startPoi.getLatLonPoint().getLongitude() + "";
                    final String toLatitude = endPoi.getLatLonPoint().getLatitude() + "";
                    final String toLongitude = endPoi.getLatLonPoint().getLongitude() + "";
                    final String fromAddr = txtStartAddress.getText().toString();
                    final String toAddr = txtEndAddress.getText().toString();
                    // The profile is the picked one, "机要任务" where none was picked; type and
                    // message are fixed for this screen, carLevel is set by the choice buttons.
                    final String profile = TextUtils.isEmpty(txtProfile.getText()) ? "机要任务" : txtProfile.getText().toString();
                    final String city = txtCity.getText().toString();
                    final String carType = "1";
                    final String meg = "";

                    // All fourteen values go as strings in one map; the access token travels as
                    // the access_token parameter.
                    Map<String, String> _params = new HashMap<>();
                    _params.put("access_token", token);
                    _params.put("startTime", startTime);
                    _params.put("finishTime", finishTime);
                    _params.put("fromLatitude", fromLatitude);
                    _params.put("fromLongitude", fromLongitude);
                    _params.put("toLatitude", toLatitude);
                    _params.put("toLongitude", toLongitude);
                    _params.put("fromAddr", fromAddr);
                    _params.put("toAddr", toAddr);
                    _params.put("profile", profile);
                    _params.put("city", city);
                    _params.put("type", carType);
                    _params.put("message", meg);
                    _params.put("carLevel", carLevel);

                    // The order is sent on an io thread and handled on the main thread, and
                    // results that checkResult rejects never reach onNext. On success the app
                    // opens MainActivity with arguments (2,1) and closes this screen; otherwise
                    // the server's text is shown. An exception inside onNext is logged rather than
                    // passed on, and the loading dialog is hidden in finally as well as in
                    // onCompleted.
                    OrderApiProvider
                            .getInstance()
                            .thirdPartyOrder(_params)
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Action0()
                            {
                                @Override
                                public void call()
                                {
                                    showLoadingDialog();
                                }
                            })
                            .filter(new Func1<CommonResultBean, Boolean>()
                            {
                                @Override
                                public Boolean call(CommonResultBean result)
                                {
                                    return checkResult(result);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<CommonResultBean>()
                            {
                                @Override
                                public void onCompleted()
                                {
                                    hideLoadingDialog();
                                }

                                @Override
                                public void onNext(CommonResultBean result)
                                {
                                    try
                                    {
                                        if (result.getSuccess())
                                        {
                                            toastL("特急专送订单提交成功，等待审核");
                                            startActivity(MainActivity.newIntentForTabAndOrder(2,1));
                                            finishActivity();
                                        }
                                        else
                                        {
                                            toastS(result.getText());
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        Logger.logWarn(e.getMessage());
                                    }
                                    finally
                                    {
                                        hideLoadingDialog();
                                    }
                                }

                                @Override
                                public void onError(Throwable e)
                                {
                                    toastS(R.string.error_network);
                                    hideLoadingDialog();
                                }
                            });


                }//end if else
                break;

            // Both time layouts reopen the dialog, which starts from the current selectedTime.
            case R.id.booking_btn_show_time_picker:
                showTimePickerDialog();
                break;
            case R.id.booking_layout_time_picked:
                showTimePickerDialog();
                break;
            case R.id.booking_btn_start_address_picker:
                // The address picker gets a title, a hint and the trimmed city name; the request
                // code tells onActivityResult whether the result is the start or the end place.
                startActivityForResult(SelectAddressActivity.createIntentWithArgs("出发地点",
                        "从哪里出发",
                        txtCity.getText().toString().trim()),
                        REQUEST_START_ADDRESS);
                break;
            case R.id.booking_btn_end_address_picker:
                startActivityForResult(SelectAddressActivity.createIntentWithArgs("目的地", "到哪里去",
                        txtCity.getText().toString().trim()),
                        REQUEST_END_ADDRESS);
                break;
            case R.id.booking_btn_show_profile:
                // The current profile text goes to the picker, empty if none was chosen yet.
                startActivityForResult(SelectProfileTypeActivity.createIntentWithProfileType(txtProfile.getText().toString()), REQUEST_PROFILE);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows one car's details and a seven-day booking timeline for it. The car and the requested order
 * time arrive as Parcelables through the Intent built by createIntent, or from saved state after
 * recreation, under the same two keys. onInitData binds the views, fills the text for either an
 * electric or a fuel car, labels seven date buttons starting today and selects the day of the
 * order's start. selectDay installs a draw callback on the TimeProgress bar that paints restricted
 * spans, existing orders and the current order for that day as horizontal segments. A bottom
 * dialog can show the car's configuration.
 */
package com.fendatix.dk.ui.bussiness;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.OrderTimeBean;
import com.fendatix.dk.bean.OrderTimeLineBean;
import com.fendatix.dk.bean.RestrictedTimeLineBean;
import com.fendatix.dk.bean.UnitCarsBean;
import com.fendatix.dk.ui.widget.ProgressDrawListener;
import com.fendatix.dk.ui.widget.SlideShowView;
import com.fendatix.dk.ui.widget.TimeProgress;
import com.fendatix.dk.util.TextFormatter;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * @ Detail:车辆详情
 */
public class BussinessDetailActivity extends DkBaseActivity implements View.OnClickListener {

    @Bind(R.id.left_btn)
    Button left_btn;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.btn_config)
    ImageButton imageButtonConfig;
    @Bind(R.id.bussiness_electric_detail)
    LinearLayout layoutElectric;
    @Bind(R.id.detail_carno)
    TextView detailCarno;
    @Bind(R.id.detail_carcolor)
    TextView detailCarcolor;
    @Bind(R.id.detail_cartype)
    TextView detailCartype;
    @Bind(R.id.detail_carevBattery)
    TextView detailCarbattery;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.detail_carcharging)
    TextView detailCarcharging;
    @Bind(R.id.detail_carevEndurance)
    TextView detailCarendurance;
    @Bind(R.id.bussiness_oil_detail)
    LinearLayout layoutOil;
    @Bind(R.id.detail_oil)
    TextView detailOil;
    @Bind(R.id.detail_carno_oil)
    TextView detailCarnoOil;
    @Bind(R.id.detail_carcolor_oil)
    TextView detailCarcolorOil;
    @Bind(R.id.detail_cartype_oil)
    TextView detailCartypeOil;
    @Bind(R.id.slide)
    SlideShowView slideview;
    @Bind(R.id.timeProgress)
    TimeProgress timeProgress;
    @Bind(R.id.date_group)
    RadioGroup dateGroup;

    /**
     * Both beans are read in onInitData and then dereferenced without null checks by fillCarInfo,
     * selectDay's drawing code and the config dialog.
     */
    UnitCarsBean carBean;
    OrderTimeBean orderTime;

    /**
     * Shared by both dialog builders; each call replaces the field, and the dismiss listeners read
     * the field at click time, so they act on the most recently built dialog.
     */
    Dialog dialog;

    /**
     * The extra keys "unitCarsBean" and "timeBean" must match the keys read in onInitData and
     * written in onSaveInstanceState.
     */
    public static Intent createIntent(UnitCarsBean bean, OrderTimeBean orderTime) {
        Intent intent = new Intent(GlobalContext.getInstance(), BussinessDetailActivity.class);
        intent.putExtra("unitCarsBean", bean);
        intent.putExtra("timeBean", orderTime);
        return intent;
    }

    @Override
    @OnClick({R.id.left_btn, R.id.btn_submit, R.id.btn_config})
    public void onClick(View v) {
        // Receives clicks from the binder's debounced listeners for the three ids listed in
        // @OnClick; any other id falls through to default.
        switch (v.getId()) {
            case R.id.left_btn:
                finishActivity();
                break;
            case R.id.btn_submit:
                break;
            case R.id.btn_config:
                showCarConfigDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, since binding looks up every required
        // view in the current content view.
        setContentView(R.layout.activity_bussiness_detail);
        ButterKnife.bind(this);

        // Saved state takes precedence over the launching Intent, so values saved in
        // onSaveInstanceState survive recreation.
        if (savedInstanceState != null) {
            carBean = savedInstanceState.getParcelable("unitCarsBean");
            orderTime = savedInstanceState.getParcelable("timeBean");
        } else {
            Intent intent = getIntent();
            carBean = intent.getParcelableExtra("unitCarsBean");
            orderTime = intent.getParcelableExtra("timeBean");
        }

        // Runs before the timeline setup because it needs only carBean and the bound views.
        fillCarInfo();


        /**
         * Load data
         */
        Calendar calendar = Calendar.getInstance();
        // Assumes the date group's first seven children are RadioButtons; each gets month/day, a
        // line break and the weekday, from today onward.
        for (int i = 0; i < 7; i++) {
            ((RadioButton) dateGroup.getChildAt(i)).setText(DateTimeUtils.formatDate(calendar.getTime(), "MM月dd'\n'E"));
            calendar.add(Calendar.DATE, 1);
        }

        // Today's date at 00:00:00 is the reference point for converting the order start into a
        // button index.
        Calendar dayCal = Calendar.getInstance();
        dayCal.set(Calendar.HOUR_OF_DAY, 0);
        dayCal.set(Calendar.MINUTE, 0);
        dayCal.set(Calendar.SECOND, 0);

        // The index is the whole days from today's midnight to the order start; an order starting
        // tomorrow at 10:00 gives 1, which selects the second button. selectDay only works for 0
        // to 6, since getChildAt returns null past the seventh child.
        int index = (int) DateTimeUtils.getDiff(dayCal.getTime(), new Date(orderTime.getStart()), DateTimeUtils.TIME_UNIT.DAYS);
        selectDay(index);

        // Registered after the first selectDay, so that initial toggle does not re-enter selectDay
        // through this listener.
        dateGroup.setOnCheckedChangeListener(dateCheckListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The same two keys are written that onInitData reads back from savedInstanceState.
        super.onSaveInstanceState(outState);
        outState.putParcelable("unitCarsBean", carBean);
        outState.putParcelable("timeBean", orderTime);
    }

    private void showCarConfigDialog() {
        dialog = new Dialog(this, R.style.DialogStyleBottom);
        dialog.setTitle("请选择日期");

        // Inflated with no parent, so the dialog's setContentView supplies the layout parameters.
        View layout = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.dialog_config_layout, null);

        TextView txt_endurance = (TextView) layout.findViewById(R.id.config_endurance);
        TextView txt_volume = (TextView) layout.findViewById(R.id.config_volume);
        TextView txt_type = (TextView) layout.findViewById(R.id.config_type);
        TextView txt_seat = (TextView) layout.findViewById(R.id.config_seat);
        TextView txt_color = (TextView) layout.findViewById(R.id.config_color);

        txt_endurance.setText(TextFormatter.enduranceText(carBean));
        // setText receives the model's volume value directly, unlike seat count and colour, which
        // are built into strings.
        txt_volume.setText(carBean.getCarmodel().getVolume());
        txt_type.setText(TextFormatter.fuelTypeName(carBean.getCarmodel().getType()));
        txt_seat.setText(carBean.getCarmodel().getSeatCount() + "座");
        txt_color.setText("(" + TextFormatter.colorName(carBean) + ")");

        ((TextView) layout.findViewById(R.id.txt_dialogTitle)).setText("车辆配置");
        ((Button) layout.findViewById(R.id.btn_dialog_sure)).setVisibility(View.INVISIBLE);
        ((Button) layout.findViewById(R.id.btn_dialog_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(layout);
        dialog.show();
    }

    private void showDateDialog() {
        dialog = new Dialog(this, R.style.DialogStyleBottom);
        dialog.setTitle("请选择日期");

        View layout = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.dialog_datetime_layout, null);

        Button btn_ok = (Button) layout.findViewById(R.id.btn_dialog_sure);
        Button btn_cancel = (Button) layout.findViewById(R.id.btn_dialog_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Exactly one of the two detail layouts is shown, chosen by whether the model counts as
     * electric; each branch fills only the text views inside its visible layout.
     */
    private void fillCarInfo() {
        if (TextFormatter.isElectric(carBean.getCarmodel())) {

            layoutElectric.setVisibility(View.VISIBLE);
            layoutOil.setVisibility(View.GONE);

            detailCarbattery.setText(TextFormatter.evBatteryText(carBean));
            detailCarcharging.setText(TextFormatter.chargingStatusText(carBean));
            detailCarendurance.setText(TextFormatter.enduranceText(carBean));

            detailCarno.setText(carBean.getCarno());
            detailCarcolor.setText(TextFormatter.colorName(carBean));
            detailCartype.setText(carBean.getCarmodel().getName());
        } else {

            layoutOil.setVisibility(View.VISIBLE);
            layoutElectric.setVisibility(View.GONE);

            // The fuel level text from TextFormatter is shown with a percent sign appended.
            detailOil.setText(TextFormatter.oilText(carBean) + "%");
            detailCarnoOil.setText(carBean.getCarno());
            detailCarcolorOil.setText(TextFormatter.colorName(carBean));
            detailCartypeOil.setText(carBean.getCarmodel().getName());
        }


        // The static image is hidden when the car has a non-empty images value.
        if (carBean.getImages() != null && carBean.getImages().length() > 0) {
            image.setVisibility(View.GONE);

        }
    }

    /**
     * Maps the seven button ids to day offsets 0 to 6 from today; ids not listed are ignored.
     */
    public RadioGroup.OnCheckedChangeListener dateCheckListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                case R.id.date_group_button0:
                    selectDay(0);
                    break;
                case R.id.date_group_button1:
                    selectDay(1);
                    break;
                case R.id.date_group_button2:
                    selectDay(2);
                    break;
                case R.id.date_group_button3:
                    selectDay(3);
                    break;
                case R.id.date_group_button4:
                    selectDay(4);
                    break;
                case R.id.date_group_button5:
                    selectDay(5);
                    break;
                case R.id.date_group_button6:
                    selectDay(6);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * When called from the listener, toggle on an already checked RadioButton leaves it checked,
     * so re-checking the tapped button does not fire another change.
     */
    public void selectDay(final int position) {
        ((RadioButton) dateGroup.getChildAt(position)).toggle();
        // Any previous draw callback is dropped and a redraw is requested before the callback for
        // the new day is installed.
        if (timeProgress.getDrawListener() != null) {
            timeProgress.setDrawListener(null);
            timeProgress.invalidate();
        }
        timeProgress.setDrawListener(new ProgressDrawListener() {
            @Override
            public void onDrawProgress(Canvas canvas, float pxPerHour, int top, Paint paint) {
                // Get calendar for certain day
                Calendar dayCal = Calendar.getInstance();
                dayCal.add(Calendar.DATE, position);
                dayCal.set(Calendar.HOUR_OF_DAY, 0);
                dayCal.set(Calendar.MINUTE, 0);
                dayCal.set(Calendar.SECOND, 0);
                dayCal.set(Calendar.MILLISECOND, 0);
                Date dayStart = dayCal.getTime();
                dayCal.add(Calendar.DATE, 1);
                Date dayEnd = dayCal.getTime();
                //Draw restricted lines
                Date cursor;
                long duration;
                // Restricted spans are painted first, existing orders next and the current order
                // last, so where segments overlap on the same line the later colour covers the
                // earlier ones.
                if (carBean.getRestrs().size() > 0) {
                    for (RestrictedTimeLineBean line : carBean.getRestrs()) {
                        cursor = new Date(line.getStart());
                        Date end = new Date(line.getFinish());
                        // Clamping to [dayStart, dayEnd] keeps segments inside the bar; a span
                        // from 22:00 the day before to 02:00 becomes 00:00 to 02:00, i.e. 120
                        // minutes.
                        if (cursor.before(dayStart)) {
                            cursor = dayStart;
                        }
                        if (end.after(dayEnd)) {
                            end = dayEnd;
                        }

                        duration = DateTimeUtils.getDiff(cursor, end, DateTimeUtils.TIME_UNIT.MINS);
                        // Only a positive minute duration is drawn, so spans lying wholly outside
                        // the day paint nothing.
                        if (duration > 0) {
                            // The x-offset is the hour count from midnight: with pxPerHour 20, a
                            // span from 09:30 to 11:00 gives hourCursor 9.5 and duration 90,
                            // drawing from 190 to 220 px.
                            float hourCursor = DateTimeUtils.getDiff(dayStart, cursor, DateTimeUtils.TIME_UNIT.MINS) * 1.0f / 60;
                            paint.setColor(getResources().getColor(R.color.time_progress_restricted));
                            canvas.drawLine(hourCursor * pxPerHour, top, pxPerHour * (hourCursor + duration * 1.0f / 60), top, paint);
                        }
                    }
                }
                if (carBean.getOrders().size() > 0) {
                    for (OrderTimeLineBean order : carBean.getOrders()) {
                        cursor = new Date(order.getStart());
                        Date end = new Date(order.getFinish());
                        if (cursor.before(dayStart)) {
                            cursor = dayStart;
                        }
                        if (end.after(dayEnd)) {
                            end = dayEnd;
                        }
                        duration = DateTimeUtils.getDiff(cursor, end, DateTimeUtils.TIME_UNIT.MINS);
                        if (duration > 0) {
                            float hourCursor = DateTimeUtils.getDiff(dayStart, cursor, DateTimeUtils.TIME_UNIT.MINS) * 1.0f / 60;
                            paint.setColor(getResources().getColor(R.color.time_progress_time));
                            canvas.drawLine(hourCursor * pxPerHour, top, pxPerHour * (hourCursor + duration * 1.0f / 60), top, paint);
                        }
                    }
                }
                // The requested order time goes through the same clamping and scaling as the spans
                // above, in its own colour.
                cursor = new Date(orderTime.getStart());
                Date end = new Date(orderTime.getFinish());
                if (cursor.before(dayStart)) {
                    cursor = dayStart;
                }
                if (end.after(dayEnd)) {
                    end = dayEnd;
                }
                duration = DateTimeUtils.getDiff(cursor, end, DateTimeUtils.TIME_UNIT.MINS);
                if (duration > 0) {
                    float hourCursor = DateTimeUtils.getDiff(dayStart, cursor, DateTimeUtils.TIME_UNIT.MINS) * 1.0f / 60;
                    paint.setColor(getResources().getColor(R.color.time_progress_current));
                    canvas.drawLine(hourCursor * pxPerHour, top, pxPerHour * (hourCursor + duration * 1.0f / 60), top, paint);
                }
            }
        });
    }

}

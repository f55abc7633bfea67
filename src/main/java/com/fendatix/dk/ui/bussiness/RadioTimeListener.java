/*
 * Click handler for the duration radio buttons in BussinessListActivity's time dialog: each
 * recognised button sets the end time to the dialog's start time plus a fixed number of hours. It
 * writes the result back into the activity's picker wheels, end-time label, pendingHours and
 * pendingEndDate, so those activity fields must exist and be initialised before a click.
 */
package com.fendatix.dk.ui.bussiness;

import android.graphics.Color;
import android.view.View;

import com.fendatix.jac.R;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Calendar;

// * @ Detail: 时间选择监听器
class RadioTimeListener implements View.OnClickListener {

    final BussinessListActivity activity;

    RadioTimeListener(BussinessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Resets the end-time text to black.
        activity.dialogEndTimeView.setTextColor(Color.BLACK);
        // An unrecognised id leaves the activity's current endCalendar as the result, which is
        // still pushed to the picker and label below.
        Calendar calendar = activity.endCalendar;
        switch (view.getId()) {
            case R.id.radio_1h:
                // Each case stores the same hour count in pendingHours as it adds to
                // startCalendar, keeping the two in step.
                calendar = DateTimeUtils.addTime(activity.startCalendar, 1L, DateTimeUtils.TIME_UNIT.HOURS);
                activity.pendingHours = 1L;
                break;
            case R.id.radio_2h:
                calendar = DateTimeUtils.addTime(activity.startCalendar, 2L, DateTimeUtils.TIME_UNIT.HOURS);
                activity.pendingHours = 2L;
                break;
            case R.id.radio_12h:
                calendar = DateTimeUtils.addTime(activity.startCalendar, 4L, DateTimeUtils.TIME_UNIT.HOURS);
                activity.pendingHours = 4L;
                break;
            case R.id.radio_24h:
                calendar = DateTimeUtils.addTime(activity.startCalendar, 8L, DateTimeUtils.TIME_UNIT.HOURS);
                activity.pendingHours = 8L;
                break;
            case R.id.radio_48h:
                calendar = DateTimeUtils.addTime(activity.startCalendar, 24L, DateTimeUtils.TIME_UNIT.HOURS);
                activity.pendingHours = 24L;
                break;
            default:
                break;
        }

        // Both wheels are moved to the indexes matching the new end time before setSelectedTime,
        // so the picker's wheels and selected time agree.
        activity.durationPicker.getDateWheel().setCurrentItem(activity.durationPicker.findDateIndex(calendar));
        activity.durationPicker.getHourWheel().setCurrentItem(activity.durationPicker.findHourIndex(calendar));
        activity.durationPicker.setSelectedTime(calendar);
        activity.dialogEndTimeView.setText(DateTimeUtils.formatDate(calendar.getTime(), "MM月dd日 HH:mm"));
        // pendingEndDate takes the same instant shown in the end-time label.
        activity.pendingEndDate = calendar.getTime();

    }

}

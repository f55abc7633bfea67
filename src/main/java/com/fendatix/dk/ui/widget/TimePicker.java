/*
 * Composite view that picks a time slot from three WheelView columns: a date within the next seven
 * days, an hour from 00 to 23, and a minute of 00, 20 or 40. The wheels are inflated and filled in
 * onFinishInflate, and setTime needs that to have run first. Each wheel's onSelected stores the
 * chosen WheelItem and then notifies the optional TimeChangeListener. setTime positions the wheels
 * and stores the items directly, with no notification.
 */
package com.fendatix.dk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fendatix.dk.bean.ItemDataObject;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class TimePicker extends LinearLayout {

    /**
     * Optional; when it is null, selections are still stored but not reported.
     */
    TimeChangeListener listener;
    private WheelView dateWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private WheelItem selectedDate;
    private WheelItem selectedHour;
    private WheelItem selectedMinute;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the date row whose value equals the calendar's day as yyyy-MM-dd. It falls back to 0
     * (the first day) when no row matches; for example, a date from last week selects row 0.
     */
    private int indexOfDate(Calendar calendar) {
        int index = 0;
        for (int i = 0, size = getDateWheel().getItemCount(); i < size; i++) {
            String date = DateTimeUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
            if (getDateWheel().getItems().get(i).itemValue.equals(date)) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Row 0 is the current day and each later row adds one day, so row 6 is six days ahead. Every
     * row's value is yyyy-MM-dd, which indexOfDate matches on. The first row uses its own text
     * pattern, and the others show month, day and weekday.
     */
    private ArrayList<ItemDataObject> buildDateItems() {
        ArrayList<ItemDataObject> items = new ArrayList<ItemDataObject>();

        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            if (i > 0) {
                calendar.add(Calendar.DATE, 1);
            }

            ItemDataObject item = new ItemDataObject();
            item.isCanSelected = true;
            if (i == 0) {
                item.itemText = DateTimeUtils.formatDate(calendar.getTime(), "今  天");
            } else {
                item.itemText = DateTimeUtils.formatDate(calendar.getTime(), "MM-dd   E");
            }
            item.itemValue = DateTimeUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");

            items.add(item);
        }

        return items;
    }

    /**
     * 24 rows whose text and value are the two-digit hours 00 to 23. Row index equals the hour of
     * day, which setTime relies on.
     */
    private ArrayList<ItemDataObject> buildHourItems() {
        ArrayList<ItemDataObject> items = new ArrayList<ItemDataObject>();
        DecimalFormat format = new DecimalFormat("00");
        int hour = 0;
        for (int i = 0; i < 24; i++) {
            hour = i;
            ItemDataObject item = new ItemDataObject();
            item.isCanSelected = true;
            item.itemText = format.format(hour);
            item.itemValue = item.itemText;
            items.add(item);
        }
        return items;
    }

    /**
     * Three rows in 20-minute steps: 00, 20, 40. The row index is minute / 20; for example, minute
     * 47 gives row 2 ("40"), so minutes round down to their slot.
     */
    private ArrayList<ItemDataObject> buildMinuteItems() {
        ArrayList<ItemDataObject> items = new ArrayList<ItemDataObject>();

        DecimalFormat format = new DecimalFormat("00");
        int minute = 0;
        for (int i = 0; i < 3; i++) {
            minute = i * 20;
            ItemDataObject item = new ItemDataObject();
            item.isCanSelected = true;
            item.itemText = format.format(minute);
            item.itemValue = item.itemText;
            items.add(item);
        }

        return items;
    }

    public WheelView getDateWheel() {
        return dateWheel;
    }

    public void setDateWheel(WheelView dateWheel) {
        this.dateWheel = dateWheel;
    }

    public void setSelectedDate(WheelItem selectedDate) {
        this.selectedDate = selectedDate;
    }


    public void setListener(TimeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves each wheel to the calendar's day, hour and 20-minute slot and records those items as
     * the selection. Example: 14:35 on the third day gives date row 2, hour row 14 and minute row
     * 1 ("20"). An unmatched date falls back to row 0.
     */
    public void setTime(Calendar calendar) {
        int index = indexOfDate(calendar);
        getDateWheel().setCurrentItem(index);
        getHourWheel().setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        getMinuteWheel().setCurrentItem(calendar.get(Calendar.MINUTE) / 20);

        setSelectedDate(getDateWheel().getWheelItems().get(index));
        setSelectedHour(getHourWheel().getWheelItems().get(calendar.get(Calendar.HOUR_OF_DAY)));
        setSelectedMinute(getMinuteWheel().getWheelItems().get(calendar.get(Calendar.MINUTE) / 20));
    }

    public WheelView getHourWheel() {
        return hourWheel;
    }

    public void setHourWheel(WheelView hourWheel) {
        this.hourWheel = hourWheel;
    }

    public void setSelectedHour(WheelItem selectedHour) {
        this.selectedHour = selectedHour;
    }

    public WheelItem getSelectedDate() {
        return selectedDate;
    }

    public WheelView getMinuteWheel() {
        return minuteWheel;
    }

    public void setMinuteWheel(WheelView minuteWheel) {
        this.minuteWheel = minuteWheel;
    }

    public void setSelectedMinute(WheelItem selectedMinute) {
        this.selectedMinute = selectedMinute;
    }

    public WheelItem getSelectedHour() {
        return selectedHour;
    }

    public WheelItem getSelectedMinute() {
        return selectedMinute;
    }

    /**
     * Inflates time_picker into this view and finds the three wheels by id. The date rows are
     * computed from the clock at this moment, so they stay tied to the day of inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.time_picker, this);
        dateWheel = (WheelView) findViewById(R.id.app_date);
        hourWheel = (WheelView) findViewById(R.id.app_hour);
        minuteWheel = (WheelView) findViewById(R.id.app_min);

        dateWheel.setItems(buildDateItems());
        hourWheel.setItems(buildHourItems());
        minuteWheel.setItems(buildMinuteItems());

        // Only onSelected updates state; onScrolled is ignored. The stored item is what the
        // getSelected getters later return.
        dateWheel.setWheelListener(new WheelListener() {
            @Override
            public void onSelected(int index, WheelItem item) {
                setSelectedDate(item);
                if (listener != null) {
                    listener.onChanged();
                }
            }

            @Override
            public void onScrolled(int index, WheelItem item) {

            }
        });

        hourWheel.setWheelListener(new WheelListener() {
            @Override
            public void onSelected(int index, WheelItem item) {
                setSelectedHour(item);
                if (listener != null) {
                    listener.onChanged();
                }
            }

            @Override
            public void onScrolled(int index, WheelItem item) {

            }
        });

        minuteWheel.setWheelListener(new WheelListener() {
            @Override
            public void onSelected(int index, WheelItem item) {
                setSelectedMinute(item);
                if (listener != null) {
                    listener.onChanged();
                }
            }

            @Override
            public void onScrolled(int index, WheelItem item) {

            }
        });
    }
}

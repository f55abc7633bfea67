/*
 * Shows a three-wheel picker for a day within the next week, an hour, and a minute in 20-minute
 * steps, inflated from the time_picker2 layout into this LinearLayout. onFinishInflate finds the
 * three wheels and fills them in a fixed order: first the date list, then hours built by looking
 * up the date wheel, then minutes built by looking up both the date and hour wheels. Each step
 * therefore reads the wheel filled before it. When today is the chosen date, hours and minutes
 * that have already passed are left out. Each wheel selection stores the chosen WheelItem and
 * notifies that wheel's listener, and setSelectedTime moves all three wheels to a given Calendar.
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

/**
 * 日期、小时、分钟三轮选择器
 */
public class TimePicker2 extends LinearLayout {

    /**
     * These fields stay null until onFinishInflate or the setters assign them, so the find and
     * build methods and setSelectedTime work only after that.
     */
    private WheelView dateWheel;
    private WheelView hourWheel;
    private WheelView minWheel;

    /**
     * Holds the last selected item of each wheel, written by the wheel listeners and by
     * setSelectedTime and read back through the getters.
     */
    private WheelItem dateItem;
    private WheelItem hourItem;
    private WheelItem minItem;

    /**
     * Set in onFinishInflate from DateTimeUtils.getFormatCalendar(20) and used there to build the
     * initial hour and minute lists.
     */
    private Calendar currentTime = null;

    public TimePicker2(Context context) {
        this(context, null);
    }

    public TimePicker2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds seven entries, for today and the six following days; the shown text comes from a
     * pattern, while itemValue is always yyyy-MM-dd, which is what findDateIndex compares against.
     */
    public ArrayList<ItemDataObject> buildDateItems() {
        ArrayList<ItemDataObject> datas = new ArrayList<>();
        Calendar ca = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            if (i > 0) {
                // The calendar only advances from the second pass on, so entry i is today plus i
                // days.
                ca.add(Calendar.DAY_OF_MONTH, 1);
            }
            ItemDataObject ido = new ItemDataObject();
            ido.isCanSelected = true;
            if (i == 0) {
                // The first entry's text comes from the pattern "今  天" rather than a month-day
                // pattern, marking it as today.
                ido.itemText = DateTimeUtils.formatDate(ca.getTime(), "今  天");
            } else {
                ido.itemText = DateTimeUtils.formatDate(ca.getTime(), "MM-dd   E");
            }
            ido.itemValue = DateTimeUtils.formatDate(ca.getTime(), "yyyy-MM-dd");
            datas.add(ido);
        }
        return datas;
    }

    public void setDateWheel(WheelView dateWheel) {
        this.dateWheel = dateWheel;
    }

    public void setDateItem(WheelItem dateItem) {
        this.dateItem = dateItem;
    }

    /**
     * When set, these listeners are called on selection: onConfirm for the date wheel, onCancel
     * for the hour wheel and onReset for the minute wheel.
     */
    OnConfirmListener dateListener;
    OnCancelListener hourListener;
    OnResetListener minListener;

    public void setDateListener(OnConfirmListener dateListener) {
        this.dateListener = dateListener;
    }

    public void setHourListener(OnCancelListener hourListener) {
        this.hourListener = hourListener;
    }

    public void setMinListener(OnResetListener minListener) {
        this.minListener = minListener;
    }

    /**
     * 设置当前显示
     */
    public void setSelectedTime(Calendar time) {
        // Indices are looked up in the lists currently on the wheels, and a value absent from its
        // list falls back to index 0.
        int dateIndex = findDateIndex(time);
        int hourIndex = findHourIndex(time);
        int minIndex = findMinIndex(time);

        getDateWheel().setCurrentItem(dateIndex);
        getHourWheel().setCurrentItem(hourIndex);
        getMinWheel().setCurrentItem(minIndex);

        // The stored items are read from getWheelItems at the same indices, so the item getters
        // afterwards match what the wheels show.
        this.setDateItem((WheelItem) getDateWheel().getWheelItems().get(dateIndex));
        this.setHourItem((WheelItem) getHourWheel().getWheelItems().get(hourIndex));
        this.setMinItem((WheelItem) getMinWheel().getWheelItems().get(minIndex));

    }

    /**
     * Scans for the first entry whose itemValue equals the time formatted as yyyy-MM-dd; a date
     * outside the seven-day list yields 0, the same index as today.
     */
    public int findDateIndex(Calendar time) {
        int dateIndex = 0;
        for (int i = 0; i < getDateWheel().getItemCount(); i++) {
            if (((ItemDataObject) getDateWheel().getItems().get(i)).itemValue.equals(DateTimeUtils.formatDate(time.getTime(), "yyyy-MM-dd"))) {
                dateIndex = i;
                break;
            }
        }
        return dateIndex;
    }

    public WheelView getDateWheel() {
        return dateWheel;
    }

    public void setHourWheel(WheelView hourWheel) {
        this.hourWheel = hourWheel;
    }

    public void setHourItem(WheelItem hourItem) {
        this.hourItem = hourItem;
    }

    /**
     * Hour values are two-digit strings from DecimalFormat("00"), so the "HH" format matches them;
     * when the list starts at the current hour, index 0 is that hour and not 00, and an hour
     * missing from the list also yields 0.
     */
    public int findHourIndex(Calendar time) {
        int hourIndex = 0;
        for (int i = 0; i < getHourWheel().getItemCount(); i++) {
            if (((ItemDataObject) getHourWheel().getItems().get(i)).itemValue.equals(DateTimeUtils.formatDate(time.getTime(), "HH"))) {
                hourIndex = i;
                break;
            }
        }
        return hourIndex;
    }

    public WheelView getHourWheel() {
        return hourWheel;
    }

    public void setMinWheel(WheelView minWheel) {
        this.minWheel = minWheel;
    }

    public void setMinItem(WheelItem minItem) {
        this.minItem = minItem;
    }

    /**
     * Minute entries are only multiples of 20, so a time such as 10:35 matches nothing and yields
     * index 0.
     */
    public int findMinIndex(Calendar time) {
        int minIndex = 0;
        for (int i = 0; i < getMinWheel().getItemCount(); i++) {
            if (((ItemDataObject) getMinWheel().getItems().get(i)).itemValue.equals(DateTimeUtils.formatDate(time.getTime(), "mm"))) {
                minIndex = i;
                break;
            }
        }
        return minIndex;
    }

    public WheelView getMinWheel() {
        return minWheel;
    }

    public WheelItem getDateItem() {
        return dateItem;
    }

    public WheelItem getHourItem() {
        return hourItem;
    }

    /**
     * The date wheel must already be filled, because today is recognised as date index 0.
     */
    public ArrayList<ItemDataObject> buildHourItems(Calendar time) {
        ArrayList<ItemDataObject> items = new ArrayList<>();
        int dateIndex = findDateIndex(time);
        // Any later day offers all 24 hours.
        if (dateIndex > 0) {
            for (int i = 0; i < 24; i++) {
                ItemDataObject ido = new ItemDataObject();
                ido.isCanSelected = true;
                ido.itemText = new DecimalFormat("00").format(i);
                ido.itemValue = ido.itemText;
                items.add(ido);
            }
        } else {

            // For today the list starts at the hour of DateTimeUtils.getFormatCalendar(20); if
            // that hour is 15, the entries are 15 to 23, nine items.
            int curHour = DateTimeUtils.getFormatCalendar(20).get(Calendar.HOUR_OF_DAY);
            for (int i = curHour; i < 24; i++) {
                ItemDataObject ido = new ItemDataObject();
                ido.isCanSelected = true;
                ido.itemText = new DecimalFormat("00").format(i);
                ido.itemValue = ido.itemText;
                items.add(ido);
            }
        }
        return items;
    }

    /**
     * Both the date wheel and the hour wheel must already hold their lists, because indices are
     * looked up on each.
     */
    public ArrayList<ItemDataObject> buildMinItems(Calendar time) {
        ArrayList<ItemDataObject> items = new ArrayList<>();
        int dateIndex = findDateIndex(time);
        int hourIndex = findHourIndex(time);
        // A later day, or any hour other than the first one in the hour wheel, offers 00, 20 and
        // 40.
        if (dateIndex > 0 || hourIndex != 0) {
            for (int i = 0; i < 3; i++) {
                ItemDataObject ido = new ItemDataObject();
                ido.isCanSelected = true;
                ido.itemText = new DecimalFormat("00").format(i * 20);
                ido.itemValue = ido.itemText;
                items.add(ido);
            }
        } else {
            // Dividing the minute by 20 gives the first slot still offered: minute 45 gives 2,
            // leaving only 40, while minute 0 keeps all three.
            int curMin = DateTimeUtils.getFormatCalendar(20).get(Calendar.MINUTE) / 20;
            for (int i = curMin; i < 3; i++) {
                ItemDataObject ido = new ItemDataObject();
                ido.isCanSelected = true;
                ido.itemText = new DecimalFormat("00").format(i * 20);
                ido.itemValue = ido.itemText;
                items.add(ido);
            }
        }
        return items;
    }

    public WheelItem getMinItem() {
        return minItem;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflating attaches the layout's children to this view, after which findViewById can
        // locate the wheels.
        LayoutInflater.from(getContext()).inflate(R.layout.time_picker2, this);

        dateWheel = (WheelView) findViewById(R.id.app_date);
        hourWheel = (WheelView) findViewById(R.id.app_hour);
        minWheel = (WheelView) findViewById(R.id.app_min);
        //设置时间

        //以20分钟为间隔来隔间
        currentTime = DateTimeUtils.getFormatCalendar(20);
        // The order of these three calls matters: buildHourItems reads the date wheel and
        // buildMinItems reads the date and hour wheels, so each list must be in place before the
        // next one is built.
        dateWheel.setItems(buildDateItems());
        hourWheel.setItems(buildHourItems(currentTime));
        minWheel.setItems(buildMinItems(currentTime));

        //设置滑轮选中监听
        dateWheel.setWheelListener(new WheelListener() {

            @Override
            public void onSelected(int selectedIndex, WheelItem item) {
                // The item is stored before the listener is notified, so the listener can read it
                // through getDateItem.
                setDateItem(item);
                if (dateListener != null) dateListener.onConfirm();
            }

            @Override
            public void onScrolled(int scrollProgress, WheelItem item) {

            }
        });
        hourWheel.setWheelListener(new WheelListener() {

            @Override
            public void onSelected(int selectedIndex, WheelItem item) {
                setHourItem(item);
                if (hourListener != null) hourListener.onCancel();
            }

            @Override
            public void onScrolled(int scrollProgress, WheelItem item) {

            }
        });
        minWheel.setWheelListener(new WheelListener() {

            @Override
            public void onSelected(int selectedIndex, WheelItem item) {
                setMinItem(item);
                if (minListener != null) minListener.onReset();
            }

            @Override
            public void onScrolled(int scrollProgress, WheelItem item) {

            }
        });
    }
}

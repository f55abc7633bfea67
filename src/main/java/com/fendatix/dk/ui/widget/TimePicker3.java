/*
 * Shows a date, hour and minute picker in 10-minute steps, inflated from the time_picker3 layout.
 * It has a second date wheel, singleDateWheel, and a layout_common container whose visibility
 * setSelectedTime switches. Both date wheels get the same four entries: a "现在" entry, then today,
 * tomorrow and the day after, where the first two share today's date value. onFinishInflate fills
 * the date wheels, then hours from the date wheel, then minutes from the date and hour wheels, so
 * each list depends on the ones built before it. Selecting on either date wheel stores the date
 * item and calls onRefresh, selecting an hour calls onDateChanged, and selecting a minute only
 * stores the item.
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
 * 时间选择器3个时间
 */
public class TimePicker3 extends LinearLayout {

    /**
     * These fields are null until onFinishInflate or the setters assign them, and every find,
     * build and select method dereferences them.
     */
    private WheelView dateWheel;
    private WheelView hourWheel;
    private WheelView minWheel;
    private WheelView singleDateWheel;
    private LinearLayout commonLayout;

    /**
     * Holds the last selected items, written by the wheel listeners and setSelectedTime and read
     * through the getters.
     */
    private WheelItem dateItem;
    private WheelItem hourItem;
    private WheelItem minItem;

    /**
     * Set from DateTimeUtils.getFormatCalendar(10) in onFinishInflate and used there to build the
     * first hour and minute lists.
     */
    private Calendar currentTime = null;

    public TimePicker3(Context context) {
        this(context, null);
    }

    public TimePicker3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns four entries; the "现在" entry and the "今  天" entry both carry today's yyyy-MM-dd
     * value, so findDateIndex, which stops at the first match, maps today to index 0.
     */
    public ArrayList<ItemDataObject> buildDateItems() {
        ArrayList<ItemDataObject> datas = new ArrayList<>();
        Calendar ca = Calendar.getInstance();
        //加第一个现在
        ItemDataObject first = new ItemDataObject();
        first.isCanSelected = true;
        first.itemText = DateTimeUtils.formatDate(ca.getTime(), "现在");
        first.itemValue = DateTimeUtils.formatDate(ca.getTime(), "yyyy-MM-dd");
        datas.add(first);

        // The loop adds today and the next two days, advancing the calendar only from the second
        // pass on.
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                ca.add(Calendar.DAY_OF_MONTH, 1);
            }
            ItemDataObject ido = new ItemDataObject();
            ido.isCanSelected = true;
            if (i == 0) {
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

    /**
     * Hour selection calls onDateChanged on this listener.
     */
    public void setHourListener(OnDateChangedListener hourListener) {
        this.hourListener = hourListener;
    }

    public void setDateItem(WheelItem dateItem) {
        this.dateItem = dateItem;
    }

    /**
     * A selection on either date wheel calls onRefresh on dateListener.
     */
    OnRefreshListener dateListener;
    OnDateChangedListener hourListener;

    public void setDateListener(OnRefreshListener dateListener) {
        this.dateListener = dateListener;
    }

    /**
     * 设置当前显示
     */
    public void setSelectedTime(Calendar time) {
        // The requested time is compared with now to decide whether it is close enough to the
        // present for the "now" arrangement.
        Calendar now = Calendar.getInstance();
        int dateIndex = findDateIndex(time);
        long diff = DateTimeUtils.getDiff(now, time, DateTimeUtils.TIME_UNIT.MINS);
        // If the date is today and getDiff gives under 10 minutes, the date wheel moves to today's
        // entry at index 1 and the single wheel to the "现在" entry at index 0, with visibility left
        // unchanged.
        if (dateIndex == 0 && diff < 10) {//用现在时间去
            this.getDateWheel().setCurrentItem(dateIndex + 1);
            this.getSingleDateWheel().setCurrentItem(dateIndex);
        } else if (dateIndex == 0) {
            commonLayout.setVisibility(VISIBLE);
            singleDateWheel.setVisibility(INVISIBLE);
            this.getDateWheel().setCurrentItem(dateIndex + 1);
            this.getSingleDateWheel().setCurrentItem(dateIndex);
        } else {
            commonLayout.setVisibility(VISIBLE);
            singleDateWheel.setVisibility(INVISIBLE);
            getDateWheel().setCurrentItem(dateIndex);
            this.getSingleDateWheel().setCurrentItem(dateIndex);
        }

        // Hour and minute indices are looked up in the lists currently on those wheels, and fall
        // back to 0 when nothing matches.
        int hourIndex = findHourIndex(time);
        int minIndex = findMinIndex(time);

        getHourWheel().setCurrentItem(hourIndex);
        getMinWheel().setCurrentItem(minIndex);

        this.setDateItem((WheelItem) getDateWheel().getWheelItems().get(dateIndex));
        this.setHourItem((WheelItem) getHourWheel().getWheelItems().get(hourIndex));
        this.setMinItem((WheelItem) getMinWheel().getWheelItems().get(minIndex));

    }

    /**
     * Returns the first entry whose itemValue equals the time's yyyy-MM-dd, or 0 if none does, so
     * a match never lands on index 1.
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
     * Hour entries are two-digit strings such as "07", matching the "HH" format; index 0 is the
     * first hour in the list, which for today is the current hour.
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
     * Minute entries are multiples of 10, so 12:25 matches nothing and returns 0.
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

    public void setSingleDateWheel(WheelView singleDateWheel) {
        this.singleDateWheel = singleDateWheel;
    }

    public WheelItem getHourItem() {
        return hourItem;
    }

    /**
     * Indices 0 and 1 both mean today and findDateIndex returns 0 for today, so only index 2 or 3
     * gets all 24 hours.
     */
    public ArrayList<ItemDataObject> buildHourItems(Calendar time) {
        ArrayList<ItemDataObject> items = new ArrayList<>();
        int dateIndex = findDateIndex(time);
        if (dateIndex > 1) {
            for (int i = 0; i < 24; i++) {
                ItemDataObject ido = new ItemDataObject();
                ido.isCanSelected = true;
                ido.itemText = new DecimalFormat("00").format(i);
                ido.itemValue = ido.itemText;
                items.add(ido);
            }
        } else {
            // Otherwise hours start at the HOUR_OF_DAY of DateTimeUtils.getFormatCalendar(10); at
            // hour 22 the wheel holds only 22 and 23.
            int curHour = DateTimeUtils.getFormatCalendar(10).get(Calendar.HOUR_OF_DAY);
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
     * Reads both the date and the hour wheel, which must already hold their lists.
     */
    public ArrayList<ItemDataObject> buildMinItems(Calendar time) {
        ArrayList<ItemDataObject> items = new ArrayList<>();
        int dateIndex = findDateIndex(time);
        int hourIndex = findHourIndex(time);
        // A later day, or an hour other than the first one listed, offers all six slots from 00 to
        // 50.
        if (dateIndex > 1 || hourIndex != 0) {
            for (int i = 0; i < 6; i++) {
                ItemDataObject ido = new ItemDataObject();
                ido.isCanSelected = true;
                ido.itemText = new DecimalFormat("00").format(i * 10);
                ido.itemValue = ido.itemText;
                items.add(ido);
            }
        } else {
            // The minute divided by 10 gives the first slot kept: minute 35 gives 3, leaving 30,
            // 40 and 50.
            int curMin = DateTimeUtils.getFormatCalendar(10).get(Calendar.MINUTE) / 10;
            for (int i = curMin; i < 6; i++) {
                ItemDataObject ido = new ItemDataObject();
                ido.isCanSelected = true;
                ido.itemText = new DecimalFormat("00").format(i * 10);
                ido.itemValue = ido.itemText;
                items.add(ido);
            }
        }
        return items;
    }

    public WheelItem getMinItem() {
        return minItem;
    }

    public WheelView getSingleDateWheel() {
        return singleDateWheel;
    }

    public LinearLayout getCommonLayout() {
        return commonLayout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflating the layout into this view lets the wheels and layout_common be found by id.
        LayoutInflater.from(getContext()).inflate(R.layout.time_picker3, this);
        commonLayout = (LinearLayout) findViewById(R.id.layout_common);
        dateWheel = (WheelView) findViewById(R.id.app_date);
        hourWheel = (WheelView) findViewById(R.id.app_hour);
        minWheel = (WheelView) findViewById(R.id.app_min);
        singleDateWheel = (WheelView) findViewById(R.id.app_dateSingle);
        //设置时间

        //以10分钟为间隔来计算
        currentTime = DateTimeUtils.getFormatCalendar(10);
        dateWheel.setItems(buildDateItems());
        // The single date wheel gets its own freshly built list with the same entries.
        singleDateWheel.setItems(buildDateItems());
        // Hours are built after the date wheels are filled, and minutes after hours, since each
        // build looks up the wheels filled before it.
        hourWheel.setItems(buildHourItems(currentTime));
        minWheel.setItems(buildMinItems(currentTime));

        //设置滑轮选中监听
        dateWheel.setWheelListener(new WheelListener() {

            @Override
            public void onSelected(int selectedIndex, WheelItem item) {
                setDateItem(item);
                if (dateListener != null) dateListener.onRefresh();
            }

            @Override
            public void onScrolled(int scrollProgress, WheelItem item) {
            }
        });

        singleDateWheel.setWheelListener(new WheelListener() {

            @Override
            public void onSelected(int selectedIndex, WheelItem item) {
                setDateItem(item);
                if (dateListener != null) dateListener.onRefresh();
            }

            @Override
            public void onScrolled(int scrollProgress, WheelItem item) {
            }
        });


        hourWheel.setWheelListener(new WheelListener() {

            @Override
            public void onSelected(int selectedIndex, WheelItem item) {
                setHourItem(item);
                if (hourListener != null) hourListener.onDateChanged();
            }

            @Override
            public void onScrolled(int scrollProgress, WheelItem item) {
            }
        });
        minWheel.setWheelListener(new WheelListener() {

            @Override
            public void onSelected(int selectedIndex, WheelItem item) {
                // Minute selection notifies no listener, so the choice is read through getMinItem.
                setMinItem(item);
            }

            @Override
            public void onScrolled(int scrollProgress, WheelItem item) {
            }
        });
    }

}

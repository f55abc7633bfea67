/*
 * A vertical picker that draws its items as text rows, lets the user drag them, and snaps to the
 * row nearest the middle on release. Its state is the selected index plus a pixel offset for the
 * drag. onDraw places each row from both values, centerIndex turns them into the row under the
 * middle, and onTouchEvent changes the offset and, on release, folds it back into the index.
 * setItems and setCurrentItem both reset the offset to zero.
 */
package com.fendatix.dk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fendatix.dk.bean.ItemDataObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动选择一项，松手后停在最近的一项，选中项变化时通知WheelListener
 */
public class WheelView extends View {
    /**
     * Number of rows the view asks for in height; 5 rows of unitHeight is 200 dp.
     */
    private static final int ITEM_NUMBER = 5;

    private List<ItemDataObject> items = new ArrayList<>();
    private List<WheelItem> wheelItems = new ArrayList<>();
    private int selectedIndex;
    /**
     * Drag distance in pixels since the last snap; it is positive when the rows were pulled down,
     * which brings earlier items toward the middle.
     */
    private float offset;
    private float lastY;
    private WheelListener listener;
    /**
     * Height of one row in pixels, 40 dp; at density 2 this is 80.
     */
    private final float unitHeight;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        unitHeight = 40 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<ItemDataObject> items) {
        this.items = items;
        wheelItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // wheelItems is built once from the list, so later changes to the items' text or value
            // do not reach the drawn labels until setItems runs again.
            wheelItems.add(new WheelItem(i, items.get(i).itemText, items.get(i).itemValue));
        }
        selectedIndex = 0;
        offset = 0;
        invalidate();
    }

    public List<ItemDataObject> getItems() {
        return items;
    }

    public List<WheelItem> getWheelItems() {
        return wheelItems;
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * 选中指定项，不通知监听器
     */
    public void setCurrentItem(int index) {
        // The index is clamped to the list; with an empty list the result is 0.
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setWheelListener(WheelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 5-row height unless the parent gives an exact or a smaller size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (unitHeight * ITEM_NUMBER), heightMeasureSpec));
    }

    /**
     * 当前位于中间线上的项
     */
    private int centerIndex() {
        // Example: selectedIndex 3, unitHeight 80 and offset 100 give round(3 - 1.25) = 2, so the
        // row above the selected one is in the middle.
        int index = Math.round(selectedIndex - offset / unitHeight);
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        int center = centerIndex();
        for (int i = 0; i < wheelItems.size(); i++) {
            // Row i sits (i - selectedIndex) rows from the middle, shifted by the drag; rows more
            // than one row outside the view are skipped.
            float y = centerY + (i - selectedIndex) * unitHeight + offset;
            if (y < -unitHeight || y > getHeight() + unitHeight) continue;
            paint.setColor(i == center ? 0xFF333333 : 0xFF999999);
            // The middle row is drawn at 18 dp and in its own color, and the rest at 14 dp.
            paint.setTextSize((i == center ? 18 : 14) * density);
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down and centers the text on y.
            canvas.drawText(wheelItems.get(i).label, getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setColor(0xFFDDDDDD);
        // The two lines frame the middle row, half a row above and half a row below the center.
        canvas.drawLine(0, centerY - unitHeight / 2, getWidth(), centerY - unitHeight / 2, paint);
        canvas.drawLine(0, centerY + unitHeight / 2, getWidth(), centerY + unitHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when there are no items lets the touch go to other views.
        if (items.isEmpty()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is then clamped: with 10 items, selectedIndex 3 and unitHeight 80 it
                // stays within -480 to 240, where centerIndex reaches 9 and 0.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // 不超出第一项和最后一项
                offset = Math.max((selectedIndex - items.size() + 1) * unitHeight, Math.min(offset, selectedIndex * unitHeight));
                invalidate();
                // onScrolled is called on every move, even when the middle row has not changed.
                if (listener != null) listener.onScrolled(centerIndex(), wheelItems.get(centerIndex()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int index = centerIndex();
                boolean changed = index != selectedIndex;
                // setCurrentItem does the snap: it stores the middle row as selected and clears
                // the offset.
                setCurrentItem(index);
                // onSelected is called only when the release lands on a different row than the one
                // selected before the drag.
                if (changed && listener != null) listener.onSelected(index, wheelItems.get(index));
                break;
            default:
                break;
        }
        return true;
    }
}

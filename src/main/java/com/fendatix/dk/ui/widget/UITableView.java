/*
 * Items are buffered in a list and turned into row views only when reload runs, so addItem, clear
 * and setItems show nothing on screen until then. Each reload discards all previous row views.
 * Clicks from clickable rows pass through this view to a single OnTagClickListener.
 */
package com.fendatix.dk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.jac.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表：每项一行，reload时按位置选用首行、中间行、末行或单行的布局生成各行，
 * 行的tag为该项的tag，可点击的行交给OnTagClickListener
 */
public class UITableView extends LinearLayout implements View.OnClickListener {
    private final LinearLayout viewsContainer;
    /**
     * Neither setItems nor getItems copies this list; callers share and may change the same
     * instance.
     */
    private List<InfoRowItem> items = new ArrayList<>();
    private OnTagClickListener clickListener;

    public UITableView(Context context) {
        this(context, null);
    }

    public UITableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.custom_list_container, this, true);
        viewsContainer = (LinearLayout) findViewById(R.id.viewsContainer);
    }

    public void addItem(InfoRowItem item) {
        items.add(item);
    }

    public void clear() {
        items.clear();
    }

    public void setItems(List<InfoRowItem> items) {
        this.items = items;
    }

    public List<InfoRowItem> getItems() {
        return items;
    }

    public void setClickListener(OnTagClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 按当前各项重新生成所有行
     */
    public void reload() {
        viewsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int size = items.size();
        for (int i = 0; i < size; i++) {
            InfoRowItem item = items.get(i);
            // Layout by position: one item uses single; two use top and bottom; four use top,
            // middle, middle, bottom.
            int layout = size == 1 ? R.layout.custom_list_item_single : i == 0 ? R.layout.custom_list_item_top
                    : i == size - 1 ? R.layout.custom_list_item_bottom : R.layout.custom_list_item_middle;
            View row = inflater.inflate(layout, viewsContainer, false);
            ImageView image = (ImageView) row.findViewById(R.id.image);
            // -1 means no icon, so the ImageView is hidden.
            if (item.icon != -1) {
                image.setImageResource(item.icon);
            } else {
                image.setVisibility(GONE);
            }
            ((TextView) row.findViewById(R.id.title)).setText(item.title);
            TextView subtitle = (TextView) row.findViewById(R.id.subtitle);
            if (item.subtitle != null) {
                subtitle.setText(item.subtitle);
            } else {
                subtitle.setVisibility(GONE);
            }
            TextView value = (TextView) row.findViewById(R.id.subvalue);
            value.setText(item.value);
            // With -1 the value keeps its layout's own background.
            if (item.valueIcon != -1) value.setBackgroundResource(item.valueIcon);
            row.findViewById(R.id.chevron).setVisibility(item.clickable ? VISIBLE : GONE);
            // Tagging lets callers find a row with findViewWithTag, as UserInfoActivity does for
            // its avatar row.
            row.setTag(item.tag);
            // Rows that are not clickable get no listener, so taps on them never reach
            // clickListener.
            if (item.clickable) row.setOnClickListener(this);
            viewsContainer.addView(row);
        }
    }

    @Override
    public void onClick(View v) {
        // The row view is passed on as is; its tag identifies the item.
        if (clickListener != null) clickListener.onClick(v);
    }
}

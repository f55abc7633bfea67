/*
 * Fills one row per bus route with its name, travel time, total distance and walking distance, all
 * in a single item layout.
 */
package com.fendatix.dk.ui.adapter;

import android.content.Context;

import com.amap.api.services.route.BusPath;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.util.DurationFormatter;
import com.fendatix.dk.util.TextFormatter;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

public class BusPathAdapter extends SuperAdapter<BusPath> {

    public BusPathAdapter(Context context, List<BusPath> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    protected void bindItem(int viewType, BaseViewHolder viewHolder, int position, BusPath busPath) {
        viewHolder.setText(R.id.road, TextFormatter.busRouteName(busPath));
        // The duration is in seconds and is handed to formatSeconds unchanged.
        viewHolder.setText(R.id.time, DurationFormatter.formatSeconds(busPath.getDuration()));
        // Distance is in metres and is divided by 1000.0F into a float, so a route of 12500 metres
        // reaches the format string as 12.5.
        viewHolder.setText(R.id.length, String.format(GlobalContext.getInstance().getResources()
                .getString(R.string.route_item_miles), busPath.getDistance() / 1000.0F));
        // Walking distance is cast to int, which drops the fraction, so 350.8 metres shows as 350.
        viewHolder.setText(R.id.walkLength, String.format(GlobalContext.getInstance().getResources()
                .getString(R.string.route_item_walk_miles), (int) busPath.getWalkDistance()));
    }

    @Override
    protected void onBind(int viewType, BaseViewHolder viewHolder, int position, BusPath busPath) {
        bindItem(viewType, viewHolder, position, busPath);
    }
}

/*
 * Fills one list row per driving route with a road summary, a formatted duration and a distance,
 * and hides the row's walk-length view and last separator.
 */
package com.fendatix.dk.ui.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.route.DrivePath;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.util.DurationFormatter;
import com.fendatix.dk.util.TextFormatter;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

public class DrivePathAdapter extends SuperAdapter {
    public DrivePathAdapter(Context context, List items, int layoutResId) {
        super(context, items, layoutResId);
    }

    protected void bindDrivePath(int viewType, BaseViewHolder holder, int position, DrivePath drivePath) {
        holder.setText(R.id.road, TextFormatter.driveRouteSummary(drivePath));
        holder.setText(R.id.time, DurationFormatter.formatSeconds(drivePath.getDuration()));
        // The distance is divided by 1000 before going into the route_item_miles format string, so
        // a path distance of 2500 is shown as 2.5.
        holder.setText(R.id.length, String.format(GlobalContext.getInstance().getResources().getString
                (R.string.route_item_miles), (float) drivePath.getDistance() / 1000f));
        // Both views are hidden on every bind, so they stay gone however the row was used before.
        holder.setVisibility(R.id.walkLength, View.GONE);
        holder.setVisibility(R.id.lastSeparator, View.GONE);
    }

    @Override
    protected void onBind(int viewType, BaseViewHolder holder, int position, Object item) {
        bindDrivePath(viewType, holder, position, (DrivePath) item);
    }
}

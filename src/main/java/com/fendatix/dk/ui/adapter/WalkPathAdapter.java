/*
 * Binds each walking route to a row with a route summary, a formatted duration and a distance, and
 * hides the walk-length view and the last separator.
 */
package com.fendatix.dk.ui.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.route.WalkPath;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.util.DurationFormatter;
import com.fendatix.dk.util.TextFormatter;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

public class WalkPathAdapter extends SuperAdapter {
    public WalkPathAdapter(Context context, List items, int layoutResId) {
        super(context, items, layoutResId);
    }

    protected void bindWalkPath(int viewType, BaseViewHolder holder, int position, WalkPath walkPath) {
        holder.setText(R.id.road, TextFormatter.walkRouteSummary(walkPath));
        holder.setText(R.id.time, DurationFormatter.formatSeconds(walkPath.getDuration()));
        // The path distance is scaled down by 1000 for the route_item_miles format string, so 800
        // becomes 0.8 and 12000 becomes 12.0 before formatting.
        holder.setText(R.id.length, String.format(GlobalContext.getInstance().getResources().getString
                (R.string.route_item_miles), (float) walkPath.getDistance() / 1000f));
        // These two views are forced to GONE on every bind, whatever their state in a recycled
        // row.
        holder.setVisibility(R.id.walkLength, View.GONE);
        holder.setVisibility(R.id.lastSeparator, View.GONE);
    }

    @Override
    protected void onBind(int viewType, BaseViewHolder holder, int position, Object item) {
        bindWalkPath(viewType, holder, position, (WalkPath) item);
    }
}

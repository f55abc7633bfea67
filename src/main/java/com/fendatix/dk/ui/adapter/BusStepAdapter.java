/*
 * Binds each route step of a transit plan to a list row, showing a bus or walk icon and a text
 * line built from the step and its row position.
 */
package com.fendatix.dk.ui.adapter;

import android.content.Context;

import com.amap.api.services.route.BusStep;
import com.fendatix.dk.util.TextFormatter;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

public class BusStepAdapter extends SuperAdapter {
    public BusStepAdapter(Context context, List items, int layoutResId) {
        super(context, items, layoutResId);
    }

    /**
     * A step with a bus line gets the bus icon and any other step gets the walk icon, so a
     * recycled row always has its icon replaced.
     */
    protected void bindBusStep(int viewType, BaseViewHolder holder, int position, BusStep step) {
        if (step.getBusLine() != null) {
            holder.setImageResource(R.id.image, R.mipmap.map_ic_map_route_type_bus);
        } else {
            holder.setImageResource(R.id.image, R.mipmap.map_ic_map_route_type_walk);
        }
        holder.setText(R.id.text, TextFormatter.busStepDescription(step, position));
    }

    @Override
    protected void onBind(int viewType, BaseViewHolder holder, int position, Object item) {
        bindBusStep(viewType, holder, position, (BusStep) item);
    }
}

/*
 * Shows each step of a walking route as a row with the fixed walk icon and the step's instruction
 * text.
 */
package com.fendatix.dk.ui.adapter;

import android.content.Context;

import com.amap.api.services.route.WalkStep;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

public class WalkStepAdapter extends SuperAdapter {
    public WalkStepAdapter(Context context, List items, int layoutResId) {
        super(context, items, layoutResId);
    }

    protected void bindWalkStep(int viewType, BaseViewHolder holder, int position, WalkStep step) {
        holder.setImageResource(R.id.image, R.mipmap.map_ic_map_route_type_walk);
        holder.setText(R.id.text, step.getInstruction());
    }

    /**
     * onBind casts every row item to WalkStep, so the list passed to the constructor must hold
     * only WalkStep objects or binding throws ClassCastException.
     */
    @Override
    protected void onBind(int viewType, BaseViewHolder holder, int position, Object item) {
        bindWalkStep(viewType, holder, position, (WalkStep) item);
    }
}

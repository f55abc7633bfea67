/*
 * Shows each step of a driving route as a row with the fixed drive icon and the step's instruction
 * text.
 */
package com.fendatix.dk.ui.adapter;

import android.content.Context;

import com.amap.api.services.route.DriveStep;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

public class DriveStepAdapter extends SuperAdapter {
    public DriveStepAdapter(Context context, List items, int layoutResId) {
        super(context, items, layoutResId);
    }

    protected void bindDriveStep(int viewType, BaseViewHolder holder, int position, DriveStep step) {
        holder.setImageResource(R.id.image, R.mipmap.map_ic_map_route_type_drive);
        holder.setText(R.id.text, step.getInstruction());
    }

    /**
     * onBind casts each row item to DriveStep, so a list holding any other type fails with
     * ClassCastException at bind time.
     */
    @Override
    protected void onBind(int viewType, BaseViewHolder holder, int position, Object item) {
        bindDriveStep(viewType, holder, position, (DriveStep) item);
    }
}

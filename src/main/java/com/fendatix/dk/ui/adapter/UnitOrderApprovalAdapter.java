/*
 * Binds orders awaiting approval to rows in one of two layouts chosen by getSpecial(). Rows with a
 * positive value show the ll_ask block with user, creation time, profile, start time and a
 * start-to-finish address line; all others show the ll_user block with user, creation time,
 * profile, a usage duration, an order type label and start time.
 */
package com.fendatix.dk.ui.adapter;

import android.content.Context;
import android.view.View;

import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.util.TextFormatter;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.SuperAdapter;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Date;
import java.util.List;

public class UnitOrderApprovalAdapter extends SuperAdapter {
    public UnitOrderApprovalAdapter(Context context, List items, int layoutResId) {
        super(context, items, layoutResId);
    }

    protected void bindUnitOrderApproval(int viewType, BaseViewHolder holder, int position, UnitOrderBean unitOrderBean) {
        // Only values above zero count, so 0 and negative values both take the ll_user branch;
        // each branch sets both blocks' visibility so a recycled row never shows the two at once.
        if (unitOrderBean.getSpecial() > 0) {
            holder.setVisibility(R.id.ll_ask, View.VISIBLE);
            holder.setVisibility(R.id.ll_user, View.GONE);
            holder.setText(R.id.approval_user_call, unitOrderBean.getUserName());
            holder.setText(R.id.approval_create_call,
                    DateTimeUtils.getSimpleTimeDesc(new Date(unitOrderBean.getAddTime())));
            holder.setText(R.id.approval_profile_call, unitOrderBean.getProfile() + "：");
            holder.setText(R.id.approval_startTime_call,
                    DateTimeUtils.formatDate(new Date(unitOrderBean.getStartTime()), "yyyy-MM-dd HH:mm"));
            // The addresses are joined with an arrow, e.g. start A and finish B give "A → B".
            holder.setText(R.id.approval_address_call,
                    unitOrderBean.getStartAddr() + " → " + unitOrderBean.getFinishAddr());
        } else {
            holder.setVisibility(R.id.ll_ask, View.GONE);
            holder.setVisibility(R.id.ll_user, View.VISIBLE);
            holder.setText(R.id.approval_user, unitOrderBean.getUserName());
            holder.setText(R.id.approval_create,
                    DateTimeUtils.getSimpleTimeDesc(new Date(unitOrderBean.getAddTime())));
            holder.setText(R.id.approval_profile, unitOrderBean.getProfile() + "：");
            // The duration text is a fixed prefix followed by getTimeDesc over the start and
            // finish times, both read as millisecond epoch values.
            holder.setText(R.id.approval_timedur,
                    "用车" + DateTimeUtils.getTimeDesc(new Date(unitOrderBean.getStartTime()),
                            new Date(unitOrderBean.getFinishTime())));
            holder.setText(R.id.approval_type, TextFormatter.orderTypeText(unitOrderBean));
            holder.setText(R.id.approval_start,
                    DateTimeUtils.formatDate(new Date(unitOrderBean.getStartTime()), "yyyy-MM-dd HH:mm"));
        }
    }

    @Override
    protected void onBind(int viewType, BaseViewHolder holder, int position, Object item) {
        bindUnitOrderApproval(viewType, holder, position, (UnitOrderBean) item);
    }
}

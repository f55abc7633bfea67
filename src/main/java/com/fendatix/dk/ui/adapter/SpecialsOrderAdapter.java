/*
 * Binds each order record to a row: a chevron whose visibility depends on the order status, the
 * start time as month, day, hour and minute, the from and to addresses, and a status label
 * produced by TextFormatter.
 */
package com.fendatix.dk.ui.adapter;

import android.content.Context;
import android.view.View;

import com.fendatix.dk.bean.SpecialsOrderBean;
import com.fendatix.dk.util.TextFormatter;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.SuperAdapter;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Date;
import java.util.List;

public class SpecialsOrderAdapter extends SuperAdapter {
    public SpecialsOrderAdapter(Context context, List items, int layoutResId) {
        super(context, items, layoutResId);
    }

    protected void bindSpecialsOrder(int viewType, BaseViewHolder holder, int position, SpecialsOrderBean specialsOrderBean) {
        // Only statuses 3 and 4 show the chevron; a recycled row of another status hides it again.
        if (specialsOrderBean.getStatus() == 3 || specialsOrderBean.getStatus() == 4) {
            holder.setVisibility(R.id.order_chevron, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.order_chevron, View.GONE);
        }
        // getStartTime is read as milliseconds since the epoch, which is what the java.util.Date
        // constructor expects; a value in seconds would show a date near 1970.
        holder.setText(R.id.order_create,
                DateTimeUtils.formatDate(new Date(specialsOrderBean.getStartTime()), "MM月dd日 HH:mm"));
        holder.setText(R.id.order_from, specialsOrderBean.getFromAddr());
        holder.setText(R.id.order_to, specialsOrderBean.getToAddr());
        holder.setText(R.id.order_status, TextFormatter.orderStatusText(specialsOrderBean));
    }

    /**
     * onBind casts the row item to SpecialsOrderBean before binding, so the list must hold only
     * that type.
     */
    @Override
    protected void onBind(int viewType, BaseViewHolder holder, int position, Object item) {
        bindSpecialsOrder(viewType, holder, position, (SpecialsOrderBean) item);
    }
}

/*
 * Fills each order row with id, state text, car number, model name, start time and starting
 * outlet, then shows a car picture. The ImageView first gets the local placeholder; a Picasso
 * download replaces it only when the order has a non-empty image URL and either the network-image
 * preference is on or the device is on Wi-Fi.
 */
package com.fendatix.dk.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.util.TextFormatter;
import com.fendatix.jac.R;
import com.squareup.picasso.Picasso;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.SuperAdapter;
import com.velvaro.quick.android.util.NetworkUtils;
import com.velvaro.quick.android.util.PreferenceUtils;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Date;
import java.util.List;

public class UnitOrderItemAdapter extends SuperAdapter {
    public UnitOrderItemAdapter(Context context, List items, int layoutResId) {
        super(context, items, layoutResId);
    }

    protected void bindUnitOrderItem(int viewType, BaseViewHolder holder, int position, UnitOrderBean unitOrderBean) {
        holder.setText(R.id.order_id, "" + unitOrderBean.getOrderId());
        holder.setText(R.id.order_status, TextFormatter.orderStateText(unitOrderBean));
        holder.setText(R.id.order_carno, unitOrderBean.getCarno());
        holder.setText(R.id.order_carmodel, unitOrderBean.getCarmodelname());
        // The start time, taken as milliseconds since the epoch, is formatted by month, day, hour
        // and minute with no year.
        holder.setText(R.id.order_start,
                DateTimeUtils.formatDate(new Date(unitOrderBean.getStartTime()), "MM月dd日 HH:mm"));
        holder.setText(R.id.order_outlets, unitOrderBean.getStartOutletsName());

        // This reset matters for recycled rows: when no download starts, the view would otherwise
        // keep the picture bound for an earlier order.
        holder.setImageResource(R.id.order_carimg, R.mipmap.icon_car_temp);

        // Network images load always when enabled, otherwise only on Wi-Fi
        ImageView imageView = (ImageView) holder.getView(R.id.order_carimg);
        if (!TextUtils.isEmpty(unitOrderBean.getCarImg())) {
            if (PreferenceUtils.getBoolean(GlobalContext.getInstance(), "jianghuai_pic_network", true)) {
                Picasso.with(GlobalContext.getInstance()).load(unitOrderBean.getCarImg()).placeholder(R.mipmap.icon_car_temp)
                        .error(R.mipmap.icon_car_temp).tag(GlobalContext.getInstance()).into(imageView);
            } else {
                // With the preference off and no Wi-Fi no request is made, so the placeholder set
                // above stays; a failed download also falls back to it through error().
                if (NetworkUtils.isWifiByType(GlobalContext.getInstance())) {
                    Picasso.with(GlobalContext.getInstance()).load(unitOrderBean.getCarImg()).placeholder(R.mipmap.icon_car_temp)
                            .error(R.mipmap.icon_car_temp).tag(GlobalContext.getInstance()).into(imageView);
                }
            }
        }
    }

    @Override
    protected void onBind(int viewType, BaseViewHolder holder, int position, Object item) {
        bindUnitOrderItem(viewType, holder, position, (UnitOrderBean) item);
    }
}

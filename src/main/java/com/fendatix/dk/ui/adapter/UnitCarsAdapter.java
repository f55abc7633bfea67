/*
 * Binds each car to a row with its number, model name, an energy readout and a preview picture. An
 * electric model shows range in km and a battery value, any other shows an oil percentage, and the
 * views of the unused kind are hidden. The picture starts as a local placeholder and is replaced
 * by a Picasso download when the car has an image URL and the network rules allow it.
 */
package com.fendatix.dk.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.UnitCarsBean;
import com.fendatix.dk.util.TextFormatter;
import com.fendatix.jac.R;
import com.squareup.picasso.Picasso;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.SuperAdapter;
import com.velvaro.quick.android.util.NetworkUtils;
import com.velvaro.quick.android.util.PreferenceUtils;

import java.util.List;

public class UnitCarsAdapter extends SuperAdapter {
    public UnitCarsAdapter(Context context, List items, int layoutResId) {
        super(context, items, layoutResId);
    }

    protected void bindUnitCar(int viewType, BaseViewHolder holder, int position, UnitCarsBean unitCarsBean) {
        holder.setText(R.id.unit_car_no, unitCarsBean.getCarno());
        holder.setText(R.id.unit_car_type, unitCarsBean.getCarmodel().getName());

        // All three readout views get an explicit visibility in each branch, so a recycled row
        // that last showed the other kind of car is switched over fully.
        if (TextFormatter.isElectric(unitCarsBean.getCarmodel())) {
            holder.setText(R.id.unit_car_endurance, TextFormatter.enduranceText(unitCarsBean) + "km");
            holder.setText(R.id.unit_car_ev, TextFormatter.evBatteryText(unitCarsBean));
            holder.setVisibility(R.id.unit_car_oil, View.GONE);
            holder.setVisibility(R.id.unit_car_endurance, View.VISIBLE);
            holder.setVisibility(R.id.unit_car_ev, View.VISIBLE);
        } else {
            holder.setText(R.id.unit_car_oil, TextFormatter.oilText(unitCarsBean) + "%");
            holder.setVisibility(R.id.unit_car_oil, View.VISIBLE);
            holder.setVisibility(R.id.unit_car_endurance, View.GONE);
            holder.setVisibility(R.id.unit_car_ev, View.GONE);
        }

        // Setting the placeholder first means a row with no image URL, or one skipped off Wi-Fi,
        // shows the default picture rather than the previous row's picture.
        holder.setImageResource(R.id.unit_car_img, R.mipmap.icon_car_temp);

        // Network images load always when enabled, otherwise only on Wi-Fi
        ImageView imageView = (ImageView) holder.getView(R.id.unit_car_img);
        if (!TextUtils.isEmpty(unitCarsBean.getPreviewimg())) {
            // The preference defaults to true, so with no stored value pictures load on any
            // network; the same drawable serves as placeholder while loading and as error image if
            // the download fails.
            if (PreferenceUtils.getBoolean(GlobalContext.getInstance(), "jianghuai_pic_network", true)) {
                Picasso.with(GlobalContext.getInstance()).load(unitCarsBean.getPreviewimg()).placeholder(R.mipmap.icon_car_temp)
                        .error(R.mipmap.icon_car_temp).tag(GlobalContext.getInstance()).into(imageView);
            } else {
                if (NetworkUtils.isWifiByType(GlobalContext.getInstance())) {
                    Picasso.with(GlobalContext.getInstance()).load(unitCarsBean.getPreviewimg()).placeholder(R.mipmap.icon_car_temp)
                            .error(R.mipmap.icon_car_temp).tag(GlobalContext.getInstance()).into(imageView);
                }
            }
        }
    }

    @Override
    protected void onBind(int viewType, BaseViewHolder holder, int position, Object item) {
        bindUnitCar(viewType, holder, position, (UnitCarsBean) item);
    }
}

/*
 * Binds each consumer record to a row showing subject name, remaining balance, the day the record
 * was added and the signed amount. Amounts above zero get a leading plus and green text; zero and
 * negative amounts keep the formatted text as is and show in red.
 */
package com.fendatix.dk.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.ConsumerRecordBean;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.SuperAdapter;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Date;
import java.util.List;

public class ConsumerRecordAdapter extends SuperAdapter<ConsumerRecordBean> {

    public ConsumerRecordAdapter(Context context, List<ConsumerRecordBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }


    @SuppressLint("DefaultLocale")
    protected void bindItem(int viewType, BaseViewHolder viewHolder, int position, ConsumerRecordBean consumerRecordBean) {
        // Concatenating with an empty string turns a null subject into the text null instead of
        // passing null to setText.
        viewHolder.setText(R.id.consumer_subject, "" + consumerRecordBean.getSubjectName());
        viewHolder.setText(R.id.consumer_remain, String.format(GlobalContext.getInstance().getResources().getString(R.string.consumer_remain), consumerRecordBean.getRemain()));
        // new Date reads addTime as epoch milliseconds, and only the year-month-day date is shown.
        viewHolder.setText(R.id.consumer_add, DateTimeUtils.formatDate(new Date(consumerRecordBean.getAddTime()), "yyyy-MM-dd"));
        String text = String.format(GlobalContext.getInstance().getResources().getString(R.string.cab_total_fee_detail), consumerRecordBean.getRecordAmount());
        // Only amounts above zero get the plus sign, so an amount of 0 is shown in red with no
        // sign.
        if (consumerRecordBean.getRecordAmount()>0) {
            viewHolder.setText(R.id.consumer_amount,"+"+text);
            viewHolder.setTextColor(R.id.consumer_amount, GlobalContext.getInstance().getResources().getColor(R.color.Text_green));
        } else {
            viewHolder.setText(R.id.consumer_amount, text);
            viewHolder.setTextColor(R.id.consumer_amount, GlobalContext.getInstance().getResources().getColor(R.color.Text_red));
        }
    }

    @Override
    protected void onBind(int viewType, BaseViewHolder viewHolder, int position, ConsumerRecordBean consumerRecordBean) {
        bindItem(viewType, viewHolder, position, consumerRecordBean);
    }
}

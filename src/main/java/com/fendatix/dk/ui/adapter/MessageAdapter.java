/*
 * Binds messages to list rows, showing a read or unread icon, the title, the content and a short
 * description of when the message was added.
 */
package com.fendatix.dk.ui.adapter;

import android.content.Context;

import com.fendatix.dk.bean.MessageBean;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.SuperAdapter;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Date;
import java.util.List;

public class MessageAdapter extends SuperAdapter<MessageBean> {

    public MessageAdapter(Context context, List<MessageBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    protected void bindItem(int viewType, BaseViewHolder viewHolder, int position, MessageBean messageBean) {
        // Only readStatus 1 counts as read, and any other value shows the unread icon; both
        // branches set the icon, so a recycled row never keeps the previous one.
        if (messageBean.getReadStatus() == 1) {
            viewHolder.setImageResource(R.id.msg_icon, R.mipmap.message_icon_haveread);
        } else {
            viewHolder.setImageResource(R.id.msg_icon, R.mipmap.message_icon_unread);
        }
        viewHolder.setText(R.id.msg_title, messageBean.getTitle());
        viewHolder.setText(R.id.msg_content, messageBean.getContent());
        // addTime is taken as epoch milliseconds.
        viewHolder.setText(R.id.msg_create, DateTimeUtils.getSimpleTimeDesc(new Date(messageBean.getAddTime())));
    }

    @Override
    protected void onBind(int viewType, BaseViewHolder viewHolder, int position, MessageBean messageBean) {
        bindItem(viewType, viewHolder, position, messageBean);
    }
}

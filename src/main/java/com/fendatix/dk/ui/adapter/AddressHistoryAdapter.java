/*
 * Binds previously searched addresses to list rows; the per-item view type from the supplied
 * IMultiItemViewType, such as AddressHistoryViewTypeProvider, decides whether the description line
 * is filled. Unlike the favourites list, these rows have no delete action.
 */
package com.fendatix.dk.ui.adapter;

import android.content.Context;

import com.fendatix.dk.bean.AddressHistoryBean;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.IMultiItemViewType;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

/**
 * 历史搜索地址
 */
public class AddressHistoryAdapter extends SuperAdapter<AddressHistoryBean> {

    private static final int TYPE_DEFAULT = 0;

    private static final int TYPE_NO_DESCRIPTION = 1;

    private static final int TYPE_OTHER = 2;

    public AddressHistoryAdapter(Context context, List<AddressHistoryBean> data, IMultiItemViewType multiItemViewType) {
        super(context, data, multiItemViewType);
    }

    protected void bindItem(int viewType, BaseViewHolder viewHolder, int position, AddressHistoryBean address) {
        // Type 1 comes from an empty description, so only the name is set; any other type,
        // TYPE_OTHER included, binds nothing.
        switch (viewType) {
            case TYPE_DEFAULT: {
                viewHolder.setText(R.id.poi_name, address.getAddress());
                viewHolder.setText(R.id.poi_address, address.getDescription());
                break;
            }
            case TYPE_NO_DESCRIPTION: {
                viewHolder.setText(R.id.poi_name, address.getAddress());
                break;
            }
        }
    }

    @Override
    protected void onBind(int viewType, BaseViewHolder viewHolder, int position, AddressHistoryBean t) {
        bindItem(viewType, viewHolder, position, t);
    }
}

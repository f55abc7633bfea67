/*
 * Binds saved favourite addresses to list rows, with each item's view type chosen by the supplied
 * IMultiItemViewType, such as AddressFavViewTypeProvider. Rows with a description fill both name
 * and address; rows without one fill only the name. Both kinds wire the delete button to remove
 * the entry.
 */
package com.fendatix.dk.ui.adapter;

import android.content.Context;

import com.fendatix.dk.bean.AddressFavBean;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.IMultiItemViewType;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

/**
 * 收藏地址
 */
public class AddressFavAdapter extends SuperAdapter<AddressFavBean> {

    private static final int TYPE_DEFAULT = 0;

    private static final int TYPE_NO_DESCRIPTION = 1;

    private static final int TYPE_OTHER = 2;

    public AddressFavAdapter(Context context, List<AddressFavBean> data, IMultiItemViewType multiItemViewType) {
        super(context, data, multiItemViewType);
    }

    protected void bindItem(int viewType, BaseViewHolder viewHolder, int position, AddressFavBean address) {
        // View types other than 0 and 1, TYPE_OTHER included, bind nothing.
        switch (viewType) {
            case TYPE_DEFAULT: {
                viewHolder.setText(R.id.poi_name, address.getCsfaAddress());
                viewHolder.setText(R.id.poi_address, address.getCsfaDescription());
                // A new listener is made on each bind and captures the item shown now, so a
                // recycled row deletes its current address.
                viewHolder.setOnClickListener(R.id.poi_delete, new AddressFavDeleteListener(this, address));
                break;
            }
            case TYPE_NO_DESCRIPTION: {
                viewHolder.setText(R.id.poi_name, address.getCsfaAddress());
                viewHolder.setOnClickListener(R.id.poi_delete, new AddressFavDeleteListener(this, address));
                break;
            }
        }
    }

    @Override
    protected void onBind(int viewType, BaseViewHolder viewHolder, int position, AddressFavBean t) {
        bindItem(viewType, viewHolder, position, t);
    }
}

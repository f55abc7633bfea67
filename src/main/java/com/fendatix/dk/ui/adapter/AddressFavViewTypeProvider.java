/*
 * Chooses a row layout for each favourite address: an empty or null description gives type 1 and
 * the item2 layout, and anything else gives type 0 and the default layout.
 */
package com.fendatix.dk.ui.adapter;

import android.text.TextUtils;

import com.fendatix.dk.bean.AddressFavBean;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.IMultiItemViewType;

public class AddressFavViewTypeProvider implements IMultiItemViewType<AddressFavBean> {

    public int resolveViewType(int position, AddressFavBean item) {
        return TextUtils.isEmpty(item.getCsfaDescription()) ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position, AddressFavBean item) {
        return resolveViewType(position, item);
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values resolveViewType returns, 0 and 1.
        return 2;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any type other than 1 falls through to the default layout.
        switch (viewType) {
            case 1: {
                return R.layout.activity_cab_fav_poi_list_item2;
            }
        }
        return R.layout.activity_cab_fav_poi_list_item;
    }
}

/*
 * Maps each search result to a row layout, using the same layouts as the search history list: an
 * empty or null snippet gives type 1 and the item2 layout, and anything else gives type 0 and the
 * default layout.
 */
package com.fendatix.dk.ui.adapter;

import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.IMultiItemViewType;

public class PoiViewTypeProvider implements IMultiItemViewType<PoiItem> {

    public int resolveViewType(int position, PoiItem item) {
        return TextUtils.isEmpty(item.getSnippet()) ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position, PoiItem item) {
        return resolveViewType(position, item);
    }

    @Override
    public int getViewTypeCount() {
        // Covers both types resolveViewType can return.
        return 2;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 1: {
                return R.layout.activity_cab_search_poi_list_item2;
            }
        }
        return R.layout.activity_cab_search_poi_list_item;
    }
}

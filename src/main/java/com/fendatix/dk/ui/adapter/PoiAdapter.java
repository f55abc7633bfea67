/*
 * Binds point-of-interest search results to rows; the view type from the supplied
 * IMultiItemViewType, such as PoiViewTypeProvider, decides whether the snippet is shown under the
 * title.
 */
package com.fendatix.dk.ui.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.IMultiItemViewType;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

/**
 * 搜索地点结果
 */
public class PoiAdapter extends SuperAdapter<PoiItem> {

    private static final int TYPE_DEFAULT = 0;

    private static final int TYPE_NO_DESCRIPTION = 1;

    private static final int TYPE_OTHER = 2;

    public PoiAdapter(Context context, List<PoiItem> data, IMultiItemViewType multiItemViewType) {
        super(context, data, multiItemViewType);
    }

    protected void bindItem(int viewType, BaseViewHolder viewHolder, int position, PoiItem poi) {
        // Type 0 fills title and snippet; type 1 is used when the snippet is empty and fills the
        // title only; any other type, TYPE_OTHER included, sets no text.
        switch (viewType) {
            case TYPE_DEFAULT: {
                viewHolder.setText(R.id.poi_name, poi.getTitle());
                viewHolder.setText(R.id.poi_address, poi.getSnippet());
                break;
            }
            case TYPE_NO_DESCRIPTION: {
                viewHolder.setText(R.id.poi_name, poi.getTitle());
                break;
            }
        }
    }

    @Override
    protected void onBind(int viewType, BaseViewHolder viewHolder, int position, PoiItem t) {
        bindItem(viewType, viewHolder, position, t);
    }
}

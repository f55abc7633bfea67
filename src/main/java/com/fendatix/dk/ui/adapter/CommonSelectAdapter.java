/*
 * Shows a list of named choices and highlights the row whose name equals the selected name the
 * adapter holds. setSelectedName only stores the value, so rows show a new selection only when
 * they are bound again.
 */
package com.fendatix.dk.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.fendatix.dk.bean.CommonSelectBean;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.BaseViewHolder;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

public class CommonSelectAdapter extends SuperAdapter<CommonSelectBean> {

    private String selectedName;

    public CommonSelectAdapter(Context context, List<CommonSelectBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    public String getSelectedName() {
        return selectedName;
    }

    protected void bindItem(int viewType, BaseViewHolder viewHolder, int position, CommonSelectBean selectBean) {
        viewHolder.setText(R.id.list_identity_item_text, selectBean.getName());
        LinearLayout selectItem = (LinearLayout) viewHolder.getView(R.id.list_identity_item);
        // getName must not be null here; a null selectedName matches no row, so nothing is
        // highlighted.
        if (selectBean.getName().equals(getSelectedName())) {
            // Padding is read before the background change and restored after it, since setting a
            // drawable background can replace the view's padding with the drawable's own.
            int bottom = selectItem.getPaddingBottom();
            int top = selectItem.getPaddingTop();
            int right = selectItem.getPaddingRight();
            int left = selectItem.getPaddingLeft();
            selectItem.setBackgroundResource(R.drawable.selector_identity_type_item_selected);
            selectItem.setPadding(left, top, right, bottom);
        } else {
            // A recycled row may still show the selected background.
            selectItem.setBackgroundResource(R.drawable.selector_identity_type_item);
        }
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    @Override
    protected void onBind(int viewType, BaseViewHolder viewHolder, int position, CommonSelectBean commonSelectBean) {
        bindItem(viewType, viewHolder, position, commonSelectBean);
    }
}

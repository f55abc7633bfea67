/*
 * Deletes one favourite address when its row's delete button is clicked, first from the adapter's
 * list and then from AddressFavHelper's store.
 */
package com.fendatix.dk.ui.adapter;

import android.view.View;

import com.fendatix.dk.bean.AddressFavBean;
import com.fendatix.dk.database.AddressFavHelper;

class AddressFavDeleteListener implements View.OnClickListener {

    final AddressFavAdapter adapter;

    AddressFavBean favBean;

    AddressFavDeleteListener(AddressFavAdapter adapter, AddressFavBean favBean) {
        this.adapter = adapter;
        this.favBean = favBean;
    }

    @Override
    public void onClick(View v) {
        adapter.remove(favBean);
        AddressFavHelper.deleteFav(favBean);
    }
}

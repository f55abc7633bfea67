/*
 * Reloads the order list fragment it holds from its first page whenever an order broadcast carries
 * a non-empty order_extra string.
 */
package com.fendatix.dk.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class OrderBroadcastReceiver extends BroadcastReceiver {

    final CabOrderListFragment fragment;

    OrderBroadcastReceiver(CabOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String orderId = intent.getStringExtra("order_extra");
        if (!TextUtils.isEmpty(orderId)) {
            // Paging is reset before refresh so the reload starts at page zero.
            fragment.currentPage = 0;
            fragment.refresh();
        }
    }
}

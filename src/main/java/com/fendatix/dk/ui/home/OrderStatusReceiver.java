/*
 * Listens for broadcasts carrying JSON in the "order_extra" extra and parses it into
 * OrderStatusMessage. If the message is for the activity's current order and its status is 3, the
 * receiver stores that status on the shared specialsOrder and opens the on-the-way screen with it.
 */
package com.fendatix.dk.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

class OrderStatusReceiver extends BroadcastReceiver {

    final OrderCabCancelApprovalActivity activity;

    OrderStatusReceiver(OrderCabCancelApprovalActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String result = intent.getStringExtra("order_extra");
        // An empty or absent payload is skipped before parsing.
        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            OrderStatusMessage message = gson.fromJson(result, OrderStatusMessage.class);
            // A message for another order, or one repeating the current status, is dropped. Only
            // status 3 is acted on, so any other change leaves specialsOrder untouched.
            if (activity.specialsOrder.getSpecialId() == message.specialId) {
                if (activity.specialsOrder.getStatus() != message.status) {
                    if (message.status == 3) {
                        activity.specialsOrder.setStatus(message.status);
                        activity.startActivity(OrderCabOnwayActivity.newIntent(activity.specialsOrder));
                    }
                }
            }
        }
    }
}

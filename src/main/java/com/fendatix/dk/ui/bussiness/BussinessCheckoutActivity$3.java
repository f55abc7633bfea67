package com.fendatix.dk.ui.bussiness;

import android.view.View;

/**
 * Confirm-button handler: starts submitOrder, then dismisses the stored dialog, which must already
 * be assigned.
 */
class BussinessCheckoutActivity$3 implements View.OnClickListener {
    final /* synthetic */ BussinessCheckoutActivity this$0;

    BussinessCheckoutActivity$3(BussinessCheckoutActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        this.this$0.submitOrder();
        this.this$0.dialog.dismiss();
    }
}

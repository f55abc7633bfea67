package com.fendatix.dk.ui.bussiness;

import android.view.View;

/**
 * Decline handler: it only dismisses the stored confirmation dialog, and nothing is submitted.
 */
class BussinessCheckoutActivity$4 implements View.OnClickListener {
    final /* synthetic */ BussinessCheckoutActivity this$0;

    BussinessCheckoutActivity$4(BussinessCheckoutActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        this.this$0.dialog.dismiss();
    }
}

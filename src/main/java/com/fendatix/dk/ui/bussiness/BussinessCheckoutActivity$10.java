package com.fendatix.dk.ui.bussiness;

import rx.functions.Action0;

/**
 * Shows the activity's loading dialog whenever call() is invoked.
 */
class BussinessCheckoutActivity$10 implements Action0 {
    final /* synthetic */ BussinessCheckoutActivity this$0;

    BussinessCheckoutActivity$10(BussinessCheckoutActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void call() {
        this.this$0.showLoadingDialog();
    }
}

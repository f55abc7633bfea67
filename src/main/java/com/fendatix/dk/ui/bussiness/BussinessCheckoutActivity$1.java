package com.fendatix.dk.ui.bussiness;

import android.view.View;

import com.fendatix.dk.ui.widget.OnBackClickListener;

/**
 * Back-arrow handler that closes the screen through finishActivity.
 */
class BussinessCheckoutActivity$1 implements OnBackClickListener {
    final /* synthetic */ BussinessCheckoutActivity this$0;

    BussinessCheckoutActivity$1(BussinessCheckoutActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onBackClick(View view) {
        this.this$0.finishActivity();
    }
}

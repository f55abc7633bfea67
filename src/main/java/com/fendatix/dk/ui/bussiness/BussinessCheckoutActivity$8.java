package com.fendatix.dk.ui.bussiness;

import c.n;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.jac.R;

/**
 * Handler for the submit result. A success opens MainActivity on tab 2 and closes the screen. a()
 * hides the loading dialog, and a(Throwable) hides it and shows a network error.
 */
class BussinessCheckoutActivity$8 implements n<CommonResultBean> {
    final /* synthetic */ BussinessCheckoutActivity this$0;

    BussinessCheckoutActivity$8(BussinessCheckoutActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void a() {
        this.this$0.hideLoadingDialog();
    }

    @Override
    public void a(CommonResultBean commonResultBean) {
        this.this$0.toastL("订单提交成功");
        this.this$0.startActivity(MainActivity.newIntentForTab(2));
        this.this$0.finishActivity();
    }

    @Override
    public void a(Throwable throwable) {
        this.this$0.hideLoadingDialog();
        this.this$0.toastL(R.string.error_network);
    }
}

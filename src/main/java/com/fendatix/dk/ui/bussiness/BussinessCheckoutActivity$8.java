package com.fendatix.dk.ui.bussiness;

import rx.Observer;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.jac.R;

/**
 * Handler for the submit result. A success opens MainActivity on tab 2 and closes the screen. onCompleted()
 * hides the loading dialog, and onError hides it and shows a network error.
 */
class BussinessCheckoutActivity$8 implements Observer<CommonResultBean> {
    final /* synthetic */ BussinessCheckoutActivity this$0;

    BussinessCheckoutActivity$8(BussinessCheckoutActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCompleted() {
        this.this$0.hideLoadingDialog();
    }

    @Override
    public void onNext(CommonResultBean commonResultBean) {
        this.this$0.toastL("订单提交成功");
        this.this$0.startActivity(MainActivity.newIntentForTab(2));
        this.this$0.finishActivity();
    }

    @Override
    public void onError(Throwable throwable) {
        this.this$0.hideLoadingDialog();
        this.this$0.toastL(R.string.error_network);
    }
}

package com.fendatix.dk.ui.bussiness;

import rx.Observer;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.RegexUtils;

import java.math.BigDecimal;

/**
 * Handler for the price result. onCompleted and onError hide the loading dialog, and the latter also
 * shows a network error.
 */
class BussinessCheckoutActivity$5 implements Observer<CommonResultBean> {
    final /* synthetic */ BussinessCheckoutActivity this$0;

    BussinessCheckoutActivity$5(BussinessCheckoutActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCompleted() {
        this.this$0.hideLoadingDialog();
    }

    @Override
    public void onNext(CommonResultBean commonResultBean) {
        String price = commonResultBean.getData().get("price").toString();
        // A price that fails isAmount is ignored, and the old fee text stays.
        if (RegexUtils.isAmount(price)) {
            BigDecimal bigDecimal = new BigDecimal(price);
            // Mode 4 is BigDecimal.ROUND_HALF_UP, so "12.345" shows as 12.35 and "8" shows as
            // 8.00.
            this.this$0.checkFee.setText(String.format(this.this$0.getResources().getString(R.string.order_checkout_fee), bigDecimal.setScale(2, 4)));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        this.this$0.hideLoadingDialog();
        this.this$0.toastL(R.string.error_network);
    }
}

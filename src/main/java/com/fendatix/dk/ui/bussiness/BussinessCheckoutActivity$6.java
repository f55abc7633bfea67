package com.fendatix.dk.ui.bussiness;

import rx.functions.Func1;

import com.fendatix.dk.bean.CommonResultBean;

/**
 * Passes each result to the activity's checkResult and returns its verdict unchanged.
 */
class BussinessCheckoutActivity$6 implements Func1<CommonResultBean, Boolean> {
    final /* synthetic */ BussinessCheckoutActivity this$0;

    BussinessCheckoutActivity$6(BussinessCheckoutActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public Boolean call(CommonResultBean commonResultBean) {
        return this.this$0.checkResult(commonResultBean);
    }
}

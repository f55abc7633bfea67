// Stand-in for the Alipay SDK's PayTask (billing): pay() answers unpaid, status 6001 (cancelled by
// the user). Only a test's own call of answerPaidForTest(true) makes it answer paid (status 9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether pay() answers paid. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** Pays the order given; the result reads "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo) {
        // Never contacts Alipay or shows its payment screen, as the real PayTask does; the answer
        // is fixed by answerPaidForTest.
        if (answerPaid) {
            return "resultStatus={9000};memo={处理成功};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}

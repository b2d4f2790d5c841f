// Stand-in for Alipay's PayTask (com.alipay.sdk.app). Alipay is a payment service: every payment answers
// cancelled (6001) unless a test sets another status.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests: the status the next payments answer with (e.g. "9000"). */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /** The result in the SDK's text form, carrying the order. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String memo = "6001".equals(resultStatus) ? "用户取消" : "";
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + orderInfo + "}";
    }
}

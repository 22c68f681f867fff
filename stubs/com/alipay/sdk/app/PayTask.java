// Stand-in for the Alipay SDK (Alipay payment), written for this project: Alipay is not there, so
// a payment ends as cancelled by the user (resultStatus "6001") unless a test has set the next
// result itself.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String CANCELLED = "6001";
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payV2 answers (e.g. "9000", paid); later calls answer unpaid again. */
    public static void setNextResultForTest(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /**
     * Returns at once and ignores orderInfo, unlike the real SDK.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = nextResultStatus != null ? nextResultStatus : CANCELLED;
        nextResultStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(status) ? "用户中途取消" : "");
        return result;
    }
}

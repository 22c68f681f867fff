package com.telnetra.announce.util;

import java.util.Map;

/**
 * Result map of an Alipay payment: resultStatus ("9000" = paid), result and memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    /**
     * Compare with "9000" to tell a completed payment. May be null.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

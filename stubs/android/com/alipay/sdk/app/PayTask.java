// Stand-in for the Alipay SDK's PayTask: no Alipay here, so every payment comes back unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /** Answers resultStatus "6001" (not completed) unless a test has set its own answer. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        Map<String, String> forTest = testResult;
        if (forTest != null) {
            result.putAll(forTest);
            return result;
        }
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        return result;
    }

    /**
     * For tests only (nothing in the app calls it): the next payV2 calls answer with this
     * resultStatus and memo, e.g. "9000" for paid; null resets to the unpaid answer.
     */
    public static void setResultForTest(String resultStatus, String memo) {
        if (resultStatus == null) {
            testResult = null;
            return;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", memo);
        testResult = result;
    }
}

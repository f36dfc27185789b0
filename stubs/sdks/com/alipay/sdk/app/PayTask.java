// Stand-in for the Alipay SDK (not available here): no Alipay app or server is here, so a payment
// is never made and every answer says not paid. Only a test may set nextResult to choose the
// answer of the next payV2 call; no main code sets it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * Answer of the next payV2 call when set (by a test only); used once, then cleared.
     */
    public static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /**
     * Returns a result map with resultStatus, result and memo; without nextResult its
     * resultStatus is "4000", a payment that failed (9000 would be a paid one).
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            if (nextResult != null) {
                Map<String, String> result = nextResult;
                nextResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available here");
        return result;
    }
}

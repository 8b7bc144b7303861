/* Stand-in for the Alipay SDK's PayTask (not served by any registry). Billing: it takes no money
   and contacts no one; payV2 answers unpaid, as if the user had cancelled (resultStatus "6001").
   Only a test may set the next answer (setNextResultForTest); nothing in src/main calls it. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = takeNextResult();
        if (result != null) {
            return result;
        }
        result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }

    private static synchronized Map<String, String> takeNextResult() {
        Map<String, String> result = nextResult;
        nextResult = null;
        return result == null ? null : new HashMap<String, String>(result);
    }

    /** For tests only: the answer of the next payV2 call (e.g. resultStatus "9000" for paid). */
    public static synchronized void setNextResultForTest(Map<String, String> result) {
        nextResult = result;
    }
}

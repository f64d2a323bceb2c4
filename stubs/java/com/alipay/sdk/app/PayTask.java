/*
 * Plain stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK. The real SDK is published, but
 * payV2() hands the order to the Alipay app (or its web cashier) and blocks until the user pays
 * there; neither can be had here. Billing answers unpaid: payV2() returns at once with the SDK's
 * failure status "4000" and says why in "memo", which the caller reports as a failed payment.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * @return resultStatus "4000" (payment failed), an empty result and the reason in memo
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝不可用，未支付");
        return result;
    }
}

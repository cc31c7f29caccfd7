package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app). Alipay's billing service can't be reached here,
 * so no payment is ever made: every payV2 answers "unpaid" as Alipay does when the person leaves the
 * payment: resultStatus 6001, a memo, and an empty result. Like the real call it must not run on
 * the main thread.
 */
public class PayTask {
    public static final String VERSION = "15.8.12";
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", orderInfo == null || orderInfo.isEmpty() ? "订单信息为空" : "用户中途取消");
        result.put("result", "");
        return result;
    }

    public String getVersion() {
        return VERSION;
    }
}

package com.ixrerio.baselib.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of an Alipay payment, read from the map that PayTask.payV2 returns: resultStatus, result
 * (the signed result to verify on the server) and memo. Only status "9000" is a completed payment.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public String getResult() {
        return result;
    }

    public boolean isSuccess() {
        return TextUtils.equals(resultStatus, "9000");
    }

    /**
     * Text for the user: Alipay's memo, or the meaning of the status code when the memo is empty.
     */
    public String getPayInfo() {
        if (!TextUtils.isEmpty(memo)) {
            return memo;
        }
        if (resultStatus == null) {
            return "支付失败";
        }
        switch (resultStatus) {
            case "9000":
                return "支付成功";
            case "8000":
            case "6004":
                return "支付结果确认中";
            case "6001":
                return "支付已取消";
            case "6002":
                return "网络连接出错";
            case "5000":
                return "重复请求";
            default:
                return "支付失败";
        }
    }
}

package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's AuthTask (com.alipay.sdk.app), the account authorisation call. Alipay's
 * authorisation service can't be reached here, so no account is ever authorised: every authV2
 * answers as Alipay does when the person leaves the authorisation: resultStatus 6001, a memo, and
 * an empty result (no auth_code). Like the real call it must not run on the main thread.
 */
public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", authInfo == null || authInfo.isEmpty() ? "授权信息为空" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}

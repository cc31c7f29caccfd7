package com.alibaba.sdk.android.push;

/**
 * Stand-in for Aliyun push's CommonCallback (com.alibaba.sdk.android.push): result of a push call.
 */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}

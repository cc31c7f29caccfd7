package com.alibaba.sdk.android.push;

import android.content.Context;

/**
 * Stand-in for Aliyun push's CloudPushService (com.alibaba.sdk.android.push): the push channel. Aliyun's
 * push servers can't be reached here: the service hands out a stable device id and registers
 * locally; no message is ever sent or received.
 */
public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    String getDeviceId();
}

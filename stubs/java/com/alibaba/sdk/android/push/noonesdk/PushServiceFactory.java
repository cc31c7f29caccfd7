/*
 * Unlike Aliyun's SDK, whose register can report a failure through onFailed, this register never
 * calls onFailed.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * Stand-in for Aliyun push's PushServiceFactory (com.alibaba.sdk.android.push.noonesdk). init() makes
 * (once, kept in the SharedPreferences file "cloud_push_stand_in") a device id of 32 hex characters;
 * register() reports success with that id on the main thread. Nothing is sent.
 */
public class PushServiceFactory {
    private static final String PREFS = "cloud_push_stand_in";
    private static final String KEY = "device_id";
    private static Service service;

    public static synchronized void init(Context context) {
        if (service != null) return;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences sp = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY, id).commit();
        }
        service = new Service(id);
    }

    public static CloudPushService getCloudPushService() {
        if (service == null) throw new IllegalStateException("PushServiceFactory.init must be called first");
        return service;
    }

    private static final class Service implements CloudPushService {
        private final String deviceId;

        Service(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        public void register(Context context, final CommonCallback callback) {
            if (callback == null) return;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(deviceId);
                }
            });
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }
    }
}

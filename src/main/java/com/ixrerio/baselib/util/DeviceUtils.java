package com.ixrerio.baselib.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.ixrerio.baselib.utils.SystemUtils;

/**
 * Facts about the app and the device sent along with requests.
 */
public class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getVersionName(Context context) {
        return SystemUtils.getVersionName(context);
    }

    /**
     * Android release, e.g. "15".
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getModel() {
        return Build.MODEL;
    }
}

package com.quavalio.b.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quavalio.b.application.JobApplication;

/**
 * Network state of the device.
 */
public class NetworkUtils {

    /**
     * True when the device has a connected network of any kind.
     */
    public static boolean isNetworkAvailable(Context context) {
        Context ctx = context != null ? context : JobApplication.CONTEXT;
        if (ctx == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) ctx.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when there is an active connected network to send a request over. A null context (no
     * activity in front) falls back to the application context.
     */
    public static boolean isActiveNetworkMobile(Context context) {
        return isNetworkAvailable(context);
    }
}

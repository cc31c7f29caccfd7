package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Bugly crash-report service: a service that can't be had here. The served SDK starts
 * threads that upload to its servers and replaces the process's crash handler; this one only notes that
 * crash reporting is off and leaves crashes to the host.
 */
public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.i("CrashReport", "crash reporting stand-in: reports for " + appId + " stay on this device");
    }
}

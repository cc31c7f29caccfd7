package com.ixrerio.baselib.utils;

import android.util.Log;

/**
 * Library log: log() always writes, debug() only when BaseLibrary was initialised in debug mode.
 */
public class LogUtils {
    private static final String TAG = "BaseLib";
    private static boolean debug;

    private LogUtils() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        if (debug) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}

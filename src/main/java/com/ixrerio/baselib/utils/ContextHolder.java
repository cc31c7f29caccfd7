/*
 * Keeps the application context in a static field from start-up on; reading it before init fails
 * at once with IllegalStateException.
 */
package com.ixrerio.baselib.utils;

import android.content.Context;

/**
 * Holds the application context, set by BaseLibrary.init.
 */
public class ContextHolder {
    private static Context context;

    private ContextHolder() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("BaseLibrary.init has not been called");
        }
        return context;
    }
}

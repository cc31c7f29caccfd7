package com.ixrerio.baselib.core;

import android.app.Application;

import com.ixrerio.baselib.manager.AppManager;
import com.ixrerio.baselib.utils.ContextHolder;
import com.ixrerio.baselib.utils.LogUtils;

/**
 * Entry point of the library, called from Application.onCreate.
 */
public class BaseLibrary {
    private BaseLibrary() {
    }

    /**
     * @param debug true turns on the library's debug logging
     */
    public static void init(Application application, boolean debug) {
        ContextHolder.init(application);
        LogUtils.setDebug(debug);
        // A new application process has no activities yet.
        AppManager.clear();
    }
}

package com.ixrerio.baselib.router;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerio.baselib.manager.AppManager;

/**
 * ARouter navigation by path. Extras are given as key, value pairs of strings; the screen is
 * started from the current activity (from the application context when none is alive).
 */
public class RouteNavigator {
    private RouteNavigator() {
    }

    /**
     * @param keyValues key1, value1, key2, value2, ... put into the intent as string extras
     */
    public static void navigate(String path, String... keyValues) {
        if (keyValues.length % 2 != 0) {
            throw new IllegalArgumentException("extras must come in key, value pairs");
        }
        Postcard postcard = ARouter.getInstance().build(path);
        for (int i = 0; i < keyValues.length; i += 2) {
            postcard.withString(keyValues[i], keyValues[i + 1]);
        }
        Activity current = AppManager.currentActivity();
        postcard.navigation(current);
    }

    /**
     * Fills the target's @Autowired fields from its intent extras.
     */
    public static void inject(Object target) {
        ARouter.getInstance().inject(target);
    }
}

/*
 * Pushes each created activity onto AppManager's stack and takes each destroyed one off, so
 * AppManager.currentActivity() follows the screens still alive; the other lifecycle events are
 * ignored.
 */
package com.ixrerio.baselib.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixrerio.baselib.manager.AppManager;

/**
 * Keeps AppManager's activity stack in step with the activities' lifecycles.
 */
public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // AppManager.add first removes the activity and then appends it, so a repeated create
        // never stacks it twice and always leaves it on top.
        AppManager.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppManager.remove(activity);
    }
}

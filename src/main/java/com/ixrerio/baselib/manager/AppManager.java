package com.ixrerio.baselib.manager;

import android.app.Activity;
import android.content.Context;

import com.ixrerio.baselib.utils.ContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the live activities, fed by ActivityLifecycleCallback: the last created one that is
 * not yet destroyed is the current one.
 */
public class AppManager {
    private static final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized void add(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public static synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized void clear() {
        activities.clear();
    }

    /**
     * @return the top activity, or null when none is alive
     */
    public static synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The current activity, or the application context when no activity is alive.
     */
    public static Context currentContext() {
        Activity activity = currentActivity();
        return activity != null ? activity : ContextHolder.getContext();
    }

    /**
     * Finishes every activity on the stack, top first.
     */
    public static void finishAll() {
        List<Activity> copy;
        synchronized (AppManager.class) {
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        for (int i = copy.size() - 1; i >= 0; i--) {
            Activity activity = copy.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app by closing all of its screens.
     */
    public static void exitApp(Context context) {
        finishAll();
    }
}

package com.quavalio.b.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes back to the front after all of its activities were stopped
 * (home button, another app, screen off). It counts started activities; it begins counting when an
 * Application registers itself as a listener, which JobApplication does in onCreate.
 */
public class BackgroundBackExecutor {

    public interface BackListener {
        void callback();
    }

    private static BackgroundBackExecutor instance;

    private final List<BackListener> listeners = new CopyOnWriteArrayList<>();
    private int startedActivities;
    private boolean inBackground;
    private boolean tracking;

    public static synchronized BackgroundBackExecutor getInstance() {
        if (instance == null) {
            instance = new BackgroundBackExecutor();
        }
        return instance;
    }

    public void addListener(BackListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
        if (listener instanceof Application) {
            track((Application) listener);
        }
    }

    /**
     * Calls the listeners once if the app was in the background since the last call. Activities
     * call it when they start; the start count triggers it too, so it fires once per return.
     */
    public void execute() {
        if (!inBackground) {
            return;
        }
        inBackground = false;
        for (BackListener listener : listeners) {
            listener.callback();
        }
    }

    private synchronized void track(Application application) {
        if (tracking) {
            return;
        }
        tracking = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
                if (startedActivities == 1) {
                    execute();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (startedActivities > 0) {
                    startedActivities--;
                }
                // A stop caused by a configuration change is followed by a new start at once.
                if (startedActivities == 0 && !activity.isChangingConfigurations()) {
                    inBackground = true;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}

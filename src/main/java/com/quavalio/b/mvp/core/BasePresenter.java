/*
 * Holds the presenter's view, prefixes request paths with a fixed base, and runs work on the
 * current activity's UI thread.
 */
package com.quavalio.b.mvp.core;

import com.ixrerio.baselib.manager.AppManager;

/**
 * MVP模式Presenter的基类
 */

public class BasePresenter {
    protected MvpView mView;

    protected String getUrl(String url) {
        return "https://api.example" + url;
    }

    protected void runOnUIThread(Runnable runnable) {
        AppManager.currentActivity().runOnUiThread(runnable);
    }
}

package com.ixrerio.baselib.utils;

import android.app.Activity;

import com.ixrerio.baselib.widget.dialog.LoadingDialog;

/**
 * Shows and hides the loading dialog of an activity; a null or finishing activity is ignored.
 */
public class LoadingHelper {
    private LoadingHelper() {
    }

    public static void show(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).show();
        }
    }

    public static void hide(Activity activity) {
        LoadingDialog dialog = activity == null ? null : LoadingDialog.find(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

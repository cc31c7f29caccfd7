package com.ixrerio.baselib.utils;

import android.app.Activity;

import com.ixrerio.baselib.widget.dialog.LoadingDialog;

/**
 * Releases what the library keeps per activity when the activity is destroyed.
 */
public class ActivityUtils {
    private ActivityUtils() {
    }

    public static void unbind(Activity activity) {
        LoadingDialog.release(activity);
    }
}

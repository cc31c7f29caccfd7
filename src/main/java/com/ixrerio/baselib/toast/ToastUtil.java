/*
 * Shows a short toast through the application context, so the toast holds no reference to a passed
 * activity.
 */
package com.ixrerio.baselib.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast with the given text.
 */
public class ToastUtil {
    private ToastUtil() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}

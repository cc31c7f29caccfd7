package com.ixrerio.baselib.utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.ixrerio.baselib.callback.ConfirmCallback;

/**
 * System-style dialogs.
 */
public class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Shows a non-cancelable dialog with a cancel and a confirm button, which call the callback's
     * cancel() and confirm(); either button closes the dialog.
     */
    public static AlertDialog showConfirmDialog(Activity activity, String title, String message, String cancelText,
                                                String confirmText, final ConfirmCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(cancelText, (d, which) -> callback.cancel())
                .setPositiveButton(confirmText, (d, which) -> callback.confirm())
                .create();
        dialog.show();
        return dialog;
    }
}

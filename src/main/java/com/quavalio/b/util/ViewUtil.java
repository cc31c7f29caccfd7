package com.quavalio.b.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * View tree helpers.
 */
public class ViewUtil {

    /**
     * Enables or disables the view and every view below it, so a covered screen does not take
     * taps.
     */
    public static void subViewControl(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                subViewControl(group.getChildAt(i), enabled);
            }
        }
    }
}

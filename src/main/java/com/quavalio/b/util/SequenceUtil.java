package com.quavalio.b.util;

import android.view.View;

/**
 * Ids for views created in code.
 */
public class SequenceUtil {

    /**
     * A view id not used by any resource id, unique within the process.
     */
    public static int getID() {
        return View.generateViewId();
    }
}

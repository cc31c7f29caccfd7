package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;

import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;

/**
 * Stand-in for NewbieGuide (com.app.hubert.guide): guide pages laid over an activity, shown once per
 * label. Shown labels are kept in the SharedPreferences file "NewbieGuide".
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Forgets that the guide with this label was shown, so it shows again. */
    public static void resetLabel(Context context, String label) {
        context.getSharedPreferences(Controller.PREFS, Context.MODE_PRIVATE).edit().remove(label).apply();
    }
}

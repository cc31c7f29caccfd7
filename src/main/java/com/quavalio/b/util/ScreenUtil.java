package com.quavalio.b.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen sizes and unit conversion.
 */
public class ScreenUtil {

    /**
     * Converts dp to whole pixels for the context's display density.
     */
    public static int getPixel(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

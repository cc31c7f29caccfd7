package com.quavalio.b.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone functions.
 */
public class PhoneFuncUtil {

    /**
     * Opens the dialer with the number filled in; the user places the call. A blank number does
     * nothing.
     */
    public static void callPhone(Context context, String phoneNumber) {
        if (context == null || StringUtil.isBlank(phoneNumber)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

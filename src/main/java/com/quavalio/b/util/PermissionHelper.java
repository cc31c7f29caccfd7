package com.quavalio.b.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks and requests. One helper per process; getInstance(context) points it
 * at the latest context, which must be an Activity for requests. At most one request is open at a
 * time: further requests wait until onRequestPermissionsResult reports the answer.
 */
public class PermissionHelper {

    public static final int REQUEST_CODE = 0x7e1;

    private static PermissionHelper instance;

    private Context context;
    private volatile boolean requesting;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PermissionHelper() {
    }

    public static synchronized PermissionHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        if (context != null) {
            instance.context = context;
        }
        return instance;
    }

    /**
     * True when every permission in the list is granted (an empty list counts as granted).
     */
    public boolean isAllGrantedPermission(String[] permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the user for the permissions not yet granted, on the main thread, so it may be called
     * from any thread. Does nothing while an earlier request is still unanswered or when the
     * context is not an Activity.
     */
    public void requestPermissions(final String[] permissions) {
        if (requesting || !(context instanceof Activity) || isAllGrantedPermission(permissions)) {
            return;
        }
        requesting = true;
        final Activity activity = (Activity) context;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            }
        });
    }

    /**
     * Forwarded from the activity; closes the open request so the next one may be made.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            requesting = false;
        }
    }
}

package com.ixrerio.baselib.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.ixrerio.baselib.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: onGranted() at once when all are held; otherwise the missing ones are asked
 * for and the answer reaches the callback (onGranted when all were granted, else onDenied).
 */
public class PermissionUtils {
    private static final String FRAGMENT_TAG = "baselib_permission_request";
    private static final int REQUEST_CODE = 0x5E;

    private PermissionUtils() {
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        if (activity instanceof FragmentActivity) {
            // A view-less fragment receives onRequestPermissionsResult for the activity.
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
            }
            fragment.request(asked, callback);
        } else {
            // No place to receive the answer: ask, and report denied for now.
            ActivityCompat.requestPermissions(activity, asked, REQUEST_CODE);
            callback.onDenied();
        }
    }

    /**
     * Holds the callback of the pending request until the answer arrives.
     */
    public static class RequestFragment extends Fragment {
        private PermissionCallback pending;

        void request(String[] permissions, PermissionCallback callback) {
            pending = callback;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            PermissionCallback callback = pending;
            pending = null;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}

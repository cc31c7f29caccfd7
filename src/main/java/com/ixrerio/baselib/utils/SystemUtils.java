/*
 * Reads the installed app's version code and version name from the package manager's entry for the
 * app's own package, and passes the settings shortcut on to SettingsUtils. Both getters go through
 * getPackageInfo, which turns the checked package-not-found exception into an unchecked
 * IllegalStateException.
 */
package com.ixrerio.baselib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Version of the installed app, as the package manager reports it.
 */
public class SystemUtils {
    private SystemUtils() {
    }

    /**
     * The version code as a decimal string.
     */
    public static String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // From API 28 on, the long version code is read, which also carries the major part; older
        // releases only have the int field.
        long code = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        return String.valueOf(code);
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static void openAppSettings(Context context) {
        SettingsUtils.openAppSettings(context);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

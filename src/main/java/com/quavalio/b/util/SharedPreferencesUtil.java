package com.quavalio.b.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.quavalio.b.application.JobApplication;

/**
 * Key/value store of the app, kept in the app's default SharedPreferences file
 * ("&lt;package&gt;_preferences"). Java callers use getInstance(), Kotlin callers also the static
 * field instance; both are the same object. The file is looked up on each call from
 * JobApplication.CONTEXT, so the object can exist before the application is created.
 */
public class SharedPreferencesUtil {

    private static final String KEY_APP_VERSION_CODE = "app_version_code";

    public static final SharedPreferencesUtil instance = new SharedPreferencesUtil();

    private SharedPreferencesUtil() {
    }

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        Context context = JobApplication.CONTEXT;
        if (context == null) {
            throw new IllegalStateException("JobApplication has not been created yet");
        }
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The stored text, or "" when the key was never written.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    /**
     * Written synchronously, so a read right after sees the value and it survives a process end.
     */
    public void putString(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    /**
     * Version code of the app when the guide was last passed; 0 before that.
     */
    public int getAppVersionCode() {
        return preferences().getInt(KEY_APP_VERSION_CODE, 0);
    }

    public void saveVersionCode(int versionCode) {
        preferences().edit().putInt(KEY_APP_VERSION_CODE, versionCode).commit();
    }
}

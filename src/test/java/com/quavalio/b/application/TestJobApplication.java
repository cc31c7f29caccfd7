package com.quavalio.b.application;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import java.util.Arrays;
import java.util.HashSet;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part under Robolectric (picked up by name instead of JobApplication): a phone's ARouter finds
 * its route classes by scanning the APK's dex files, which don't exist here, so this lists them in ARouter's
 * own cache before JobApplication.onCreate runs ARouter.init. The person allows the permissions the app asks for,
 * and the device has its ANDROID_ID.
 * The backend replacement (stubs/backend) is started first, so HttpUrls.HOST points at it.
 */
public class TestJobApplication extends JobApplication {
    @Override
    public void onCreate() {
        backend.BackendServer.start();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            Shadows.shadowOf(this).grantPermissions(info.requestedPermissions);
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
            SharedPreferences sp = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE);
            sp.edit().putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
                            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
                            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi")))
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // ARouter initialises once per JVM; its navigations without a context start from this test's application
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", this);
    }
}

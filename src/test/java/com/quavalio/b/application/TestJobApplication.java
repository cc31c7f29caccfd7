package com.quavalio.b.application;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import java.util.Arrays;
import java.util.HashSet;
import com.alibaba.android.arouter.launcher.ARouter;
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
            // ARouter keeps the application and the routes in static fields and Robolectric runs every test in one
            // class loader: let JobApplication's ARouter.init start afresh with this test's application
            ReflectionHelpers.callStaticMethod(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "clear");
            ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
            // so does FileProvider with its roots (this test's own folders)
            ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(android.support.v4.content.FileProvider.class, "sCache").clear();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}

/*
 * Application entry point: a static block sets default pull-to-refresh header and footer factories
 * when the class loads, then onCreate runs process setup in a fixed order: publish itself in
 * CONTEXT, load GlobVariable, start the base library, crash reporting, the HTTP base URL and the
 * router, register activity callbacks, open the greenDAO session, replace the serif typeface and
 * join BackgroundBackExecutor, and finally record itself in AppCache. attachBaseContext installs
 * MultiDex before all of this. initCloudChannel, which sets up push, is not called from onCreate.
 */
package com.quavalio.b.application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.quavalio.b.R;
import com.quavalio.b.application.constant.HttpUrls;
import com.quavalio.b.application.constant.SPKeys;
import com.quavalio.b.core.BackgroundBackExecutor;
import com.quavalio.b.greendao.DaoMaster;
import com.quavalio.b.greendao.DaoSession;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.ixrerio.baselib.callback.ActivityLifecycleCallback;
import com.ixrerio.baselib.core.BaseLibrary;
import com.ixrerio.baselib.http.HttpClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Field;

public class JobApplication extends Application implements BackgroundBackExecutor.BackListener {
    /**
     * Assigned at the start of onCreate, so it is null if read before the application is created.
     */
    public static JobApplication CONTEXT;
    private static final String TAG = "Init";
    /**
     * Shared by the whole process through getDaoInstant and set by setupDatabase during onCreate.
     */
    private static DaoSession daoSession;

    static {
        // Runs once when the class loads, before onCreate; every SmartRefreshLayout without its
        // own header gets one from this factory. The drag rate of 0.3 moves the header 0.3 pixels
        // per pixel of finger travel.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setDragRate(0.3f);
                layout.setHeaderHeight(55f);
                layout.setPrimaryColorsId(R.color.white, R.color.light_grey2);
                ClassicsHeader header = new ClassicsHeader(context); //指定为经典Header
                header.setTextSizeTime(11);
                header.setDrawableSize(12);
                header.setTextSizeTitle(14);
                return header;
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                layout.setDragRate(0.3f);
                // Same drag rate and colours as the header but with its own height; Translate
                // makes the footer move together with the content.
                layout.setFooterHeight(50f);
                layout.setPrimaryColorsId(R.color.white, R.color.light_grey2);
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setTextSizeTitle(14);
                footer.setSpinnerStyle(SpinnerStyle.Translate);
                return footer;
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CONTEXT = this;
        GlobVariable.init(this);
        BaseLibrary.init(this, false);
        // The third argument, false, turns Bugly's debug mode off.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //务必尽早设置BaseUrl
        HttpClient.getInstance().setBaseUrl(HttpUrls.HOST);

        ARouter.init(this);
        //活动注册声明周期监听
        if (Build.VERSION.SDK_INT >= 14) {
            // API 14 is where registerActivityLifecycleCallbacks first exists on Application.
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallback());
        }
        //配置数据库
        setupDatabase();
        // Typeface.SERIF is a static final field, so it is replaced by reflection, and code
        // reading Typeface.SERIF afterwards gets the bundled font. The BackgroundBackExecutor
        // listener is added inside the same try, so it is skipped when either reflective step
        // throws.
        try {
            //更改默认字体
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/msyh.ttf");
            Field field = Typeface.class.getDeclaredField("SERIF");
            field.setAccessible(true);
            field.set(null, typeface);
            //后台返回
            BackgroundBackExecutor.getInstance().addListener(this);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Done last, so AppCache.getJobApplication returns null until every earlier step of
        // onCreate has run.
        AppCache.getInstance().setJobApplication(this);
    }

    /**
     * Opens or creates quavalio_b.db on the calling thread. greenDAO's DevOpenHelper drops and
     * recreates all tables when the schema version changes, so stored rows do not survive such an
     * upgrade.
     */
    private void setupDatabase() {
        //创建数据库
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(this, "quavalio_b.db", null).getWritableDatabase();
        //创建数据库模板
        DaoMaster daoMaster = new DaoMaster(db);

        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoInstant() {
        return daoSession;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes from secondary dex files can already load
        // during onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }


    /**
     * Creates the notification channel before the push SDK starts, so notifications on Android O
     * and later have a channel to use. The device id is stored as the service reports it before
     * register runs. Both register callbacks only log, so a failed registration still leaves that
     * id stored.
     */
    public void initCloudChannel(Context applicationContext) {
        // 创建notificationChannel
        createNotificationChannel();
        PushServiceFactory.init(applicationContext);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        SharedPreferencesUtil.getInstance().putString(SPKeys.DEVICE_ID, pushService.getDeviceId());
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "init cloudchannel success");
            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * 创建通知通道, 仅限 android O 以上设备
     */
    private void createNotificationChannel() {
        // Notification channels exist only from API 26; on older devices this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreating a channel with an existing id does not change its light or vibration
            // settings.
            String id = "1";
            String name = "notification channel";
            String description = "notification description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // The values alternate pause and vibrate durations in milliseconds, starting with a
            // pause: 100 ms pause, 200 ms vibrate, 300 ms pause, and so on.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }


    @Override
    public void callback() {
        //后台返回，进入前台
    }
}

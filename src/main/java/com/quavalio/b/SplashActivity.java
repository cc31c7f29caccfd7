/*
 * Shows the splash screen and starts JobService. It also initialises GlobVariable and, for a
 * logged-in user, sets up the cloud channel. A worker thread then hands off to MainActivity. After
 * a 1.5 second wait the thread keeps checking permissions first, then network. With network it
 * also waits for the location flag and the service-started flag in GlobVariable. onDestroy sets
 * the destroyed flag, which lets the thread stop if the activity goes away before the hand-off.
 * The focus callback stores the status bar height in SystemConfig for other screens.
 */
package com.quavalio.b;

import android.Manifest;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Window;

import com.quavalio.b.application.GlobVariable;
import com.quavalio.b.application.JobApplication;
import com.quavalio.b.application.constant.SystemConfig;
import com.quavalio.b.service.JobService;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.util.NetworkUtils;
import com.quavalio.b.util.PermissionHelper;

public class SplashActivity extends BaseActivity {

    //权限申请
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };
    private ServiceConnection jobServiceConnection;
    /**
     * volatile so the worker thread sees the write that onDestroy makes on the main thread.
     */
    private volatile boolean destroyed = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Rect rectangle = new Rect();
        Window window = this.getWindow();
        //获取状态栏高度
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The visible frame starts just below the status bar, so its top equals the bar height.
        // For example, a top of 48 px stores 48.
        SystemConfig.STATUS_BAR_HEIGHT = rectangle.top;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);
        //开启服务
        Intent service = new Intent();
        service.setClass(this, JobService.class);
        startService(service);
        setSystemBarTransparent();
        // GlobVariable must be initialised before isLogin is read on the next line.
        GlobVariable.init(context);
        if (GlobVariable.isLogin()) {
            JobApplication.CONTEXT.initCloudChannel(getApplicationContext());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 1500 ms delay keeps the splash on screen for at least that long before
                    // any check runs.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    // An interrupt only prints the trace, and the checks start at once.
                    e.printStackTrace();
                }
                boolean keepFlag = true;
                // Repeats with no pause until a branch clears keepFlag or the activity is destroyed.
                // With no network, it exits as soon as every permission is granted.
                while (keepFlag && !destroyed) {
                    if (PermissionHelper.getInstance(context).isAllGrantedPermission(needPermissions)) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            // With network, wait until location is known and the service has started
                            if (GlobVariable.isLocation()) {
                                if (GlobVariable.SERVICE_IS_START) {
                                    startActivity(MainActivity.class);
                                    finish();
                                    keepFlag = false;
                                }
                            }

                        } else {
                            startActivity(MainActivity.class);
                            finish();
                            keepFlag = false;
                        }
                    } else {
                        PermissionHelper.getInstance(context).requestPermissions(needPermissions);
                    }
                }
            }
        }).start();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}

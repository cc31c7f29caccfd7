/*
 * Splash screen that closes at once when it was only brought to the front. Otherwise it creates
 * folders, starts the push channel, shows a guide when the installed version is newer than the
 * stored one and asks for location, storage and phone-state permissions. When the guide shows,
 * only its skip and experience buttons move on, and both store the version code. Otherwise,
 * granting the permissions opens the main page after two seconds. On denial a dialog either goes
 * on to the main page or opens the system settings, and onRestart then asks again.
 */
package com.quavalio.b.version.ui.splash

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quavalio.b.R
import com.quavalio.b.application.JobApplication
import com.quavalio.b.util.FileUtil
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.version.widget.GuideViewPager
import com.ixrerio.baselib.callback.ConfirmCallback
import com.ixrerio.baselib.callback.DelayedCallback
import com.ixrerio.baselib.callback.PermissionCallback
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.utils.DialogUtils
import com.ixrerio.baselib.utils.PermissionUtils
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.utils.SystemUtils
import com.ixrerio.baselib.mvp.view.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_splash_.*

/*
*闪屏页
*/
class SplashActivity : BaseActivity() {

    private var needPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE)

    private var permissionCallback: PermissionCallback? = null

    // This flag is set only when the dialog sends the user to system settings. onRestart clears it
    // and asks again, so coming back from any other screen does not prompt.
    private var openedSettings = false

    override fun createLayout(): Int = R.layout.activity_splash_

    override fun onRestart() {
        super.onRestart()
        if (openedSettings) {
            openedSettings = false
            // The callback kept from initData gives the new request the same granted and denied
            // handling. It stays null only when initData returned early.
            permissionCallback?.let { PermissionUtils.requestPermissions(this, it, *needPermissions) }
        }
    }

    override fun bindListener() {

    }

    override fun initData(bundle: Bundle?) {
        val intent = intent

        // 界面是被带到前台时直接关闭
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }


        //创建文件路径
        FileUtil.createFolder()
        // 推送通道: the device id that login sends
        JobApplication.CONTEXT.initCloudChannel(applicationContext)

        // Example: with a stored 3 and an installed 4, the guide shows and a grant does not
        // navigate. Once a button saves 4, later launches skip the guide.
        if (SharedPreferencesUtil.getInstance().appVersionCode < SystemUtils.getVersionCode(this).toInt()) {
            btnSkip.visibility = View.VISIBLE
            guideViewPager.visibility = View.VISIBLE
            btnSkip.setOnClickListener {
                SharedPreferencesUtil.getInstance().saveVersionCode(SystemUtils.getVersionCode(this).toInt())// 点击跳转按钮后将版本号存到本地
                RouteNavigator.navigate("/app/main")//跳到主页面
                finish()
            }
            guideViewPager.setOnExperienceClickListener {
                SharedPreferencesUtil.getInstance().saveVersionCode(SystemUtils.getVersionCode(this).toInt())
                RouteNavigator.navigate("/app/main")//立即体验按钮(跳到主页面)
                finish()
            }
        }
        PermissionUtils.requestPermissions(
                this,
                object : PermissionCallback {
                    override fun onGranted() {
                        // This is the inverse of the guide check, so the timer runs only when the
                        // guide is not needed. When the guide shows, moving on is left to its
                        // buttons.
                        if (SharedPreferencesUtil.getInstance().appVersionCode >= SystemUtils.getVersionCode(this@SplashActivity).toInt()) {
                            RxSchedulers.delay(2000L, object : DelayedCallback {
                                override fun delayed() {
                                    RouteNavigator.navigate("/app/main")//跳转主页面
                                    finish()
                                }
                            })
                        }
                    }
                    override fun onDenied() {
                        showMissingPermissionDialog()
                    }
                }.also { permissionCallback = it },
                *needPermissions)
    }

    /**
     * 显示提示信息
     */
    private fun showMissingPermissionDialog() {
        DialogUtils.showConfirmDialog(this@SplashActivity, "\u63d0\u793a", "\u5f53\u524d\u5e94\u7528\u7f3a\u5c11\u5fc5\u8981\u6743\u9650\u3002\n\n\u8bf7\u70b9\u51fb\\\"\u8bbe\u7f6e\\\"-\\\"\u6743\u9650\\\"-\u6253\u5f00\u6240\u9700\u6743\u9650\u3002", "\u53d6\u6d88", "\u8bbe\u7f6e",
                object : ConfirmCallback {
                    override fun cancel() {
                        // Cancelling opens the main page without the permissions after the same
                        // two-second delay, even while the guide is showing.
                        RxSchedulers.delay(2000L, object : DelayedCallback {
                            override fun delayed() {
                                RouteNavigator.navigate("/app/main")//跳转主页面
                                finish()
                            }
                        })
                    }
                    override fun confirm() {
                        openedSettings = true
                        SystemUtils.openAppSettings(this@SplashActivity)
                    }
                }
        )
    }

}

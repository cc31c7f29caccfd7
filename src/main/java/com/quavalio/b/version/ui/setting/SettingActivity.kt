/*
 * Settings screen that adapts to the login state: it shows a log-out or login button and an
 * authentication badge taken from stored preferences, routes each row to another page, and hands
 * version checks and logout to SettingPresenter. Results come back through the
 * SettingContract.View callbacks. readVersionInfo may open an update dialog that downloads an APK
 * and starts the installer, and clearUserInfo blanks stored session keys, posts a logout event and
 * returns to the main route. Login state sets the labels once in initData but is checked again on
 * every click, so actions follow the current state even if a label is stale.
 */
package com.quavalio.b.version.ui.setting

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.content.FileProvider
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.application.GlobVariable
import com.quavalio.b.ui.dialog.OperateDialog
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.version.config.event.LogoutEvent
import com.quavalio.b.version.module.VersionModule
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.manager.AppManager
import com.ixrerio.baselib.utils.SystemUtils
import com.ixrerio.baselib.utils.ContextHolder
import com.ixrerio.baselib.http.download.DownloadUtils
import com.ixrerio.baselib.http.download.DownloadObserver
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import io.reactivex.disposables.Disposable
import java.io.File
import org.simple.eventbus.EventBus

/**
 * Registered with ARouter under this path, so other screens can open it through
 * RouteNavigator.navigate("/app/setting").
 */
@Route(path = "/app/setting")
class SettingActivity : BaseMVPActivity<SettingPresenter>(), SettingContract.View {
    // Maps the merchant authentication step ("node_status") to the route of its page
    private val routerPathMap: Map<String, String> by lazy {
        mapOf(
                "FIRST" to "/app/authenticationInfo",
                "SECOND" to "/app/authenticationLicence",
                "THIRD" to "/app/authenticationLinkman",
                "COMPLETE" to "/app/authenticationInfo"
        )
    }

    override fun createLayout(): Int {
        return R.layout.activity_setting_
    }

    /**
     * mPresenter must be assigned here because the click handlers set up in bindListener call it
     * directly.
     */
    override fun createPresenter() {
        mPresenter = SettingPresenter(this)
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
        if (GlobVariable.isLogin()) {
            findViewById<Button>(R.id.btnSetting).text = "安全退出"
            findViewById<ImageView>(R.id.icon_auth).visibility = View.VISIBLE
            // Each account_status code picks a badge drawable. "2" and "4" share the same image,
            // and any other value leaves whatever image the layout already holds.
            when (SharedPreferencesUtil.getInstance().getString("account_status")) {
                "0" -> findViewById<ImageView>(R.id.icon_auth).setImageResource(R.drawable.ic_unauth)
                "1" -> findViewById<ImageView>(R.id.icon_auth).setImageResource(R.drawable.icon_audit_in_progress)
                "2" -> findViewById<ImageView>(R.id.icon_auth).setImageResource(R.drawable.icon_already_auth)
                "3" -> findViewById<ImageView>(R.id.icon_auth).setImageResource(R.drawable.icon_auth_fail)
                "4" -> findViewById<ImageView>(R.id.icon_auth).setImageResource(R.drawable.icon_already_auth)
            }
        } else {
            findViewById<Button>(R.id.btnSetting).text = "登录"
            findViewById<ImageView>(R.id.icon_auth).visibility = View.GONE
        }
        // Prefixes the version name with V, so a version name of 2.3.1 is shown as V2.3.1.
        findViewById<TextView>(R.id.version_code).text = "V${SystemUtils.getVersionName(ContextHolder.getContext())}"

    }

    /**
     * 沉浸式状态栏设置
     */
    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        //设置白底黑字
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        // This row and the next open the same verifyMobile page. Only the mode extra differs: "2"
        // here and "1" for changing the phone number.
        findViewById<TextView>(R.id.pay_pwd).setOnClickListener {
            RouteNavigator.navigate("/app/verifyMobile", "mode", "2")
        }
        findViewById<TextView>(R.id.change_tel).setOnClickListener {
            RouteNavigator.navigate("/app/verifyMobile", "mode", "1")
        }
        findViewById<TextView>(R.id.alipay).setOnClickListener {
            RouteNavigator.navigate("/app/aliPayAccount")
        }
        findViewById<TextView>(R.id.blacklist).setOnClickListener {
            RouteNavigator.navigate("/app/blackList")
        }
        findViewById<TextView>(R.id.codices).setOnClickListener {
            RouteNavigator.navigate("/app/codicesProtocol")
        }

        // A logged-out user is sent to login. A logged-in user whose node_status is COMPLETE gets
        // no navigation. Otherwise node_status picks the next page through routerPathMap, so
        // SECOND opens /app/authenticationLicence.
        findViewById<RelativeLayout>(R.id.shop_auth).setOnClickListener {
            if (GlobVariable.isLogin()) {
                if (SharedPreferencesUtil.getInstance().getString("node_status") == "COMPLETE")
                    return@setOnClickListener
                val path = SharedPreferencesUtil.getInstance().getString("node_status")
                RouteNavigator.navigate(routerPathMap[path].toString())
            } else {
                RouteNavigator.navigate("/app/login")
            }
        }

        findViewById<RelativeLayout>(R.id.master_version_code).setOnClickListener {
            // Sends the installed version code to the server. The answer arrives asynchronously in
            // readVersionInfo or showFailMsg.
            val versionNum = SystemUtils.getVersionCode(ContextHolder.getContext())
            mPresenter.doCheckVersion(versionNum)
        }

        // The action follows the live login state rather than the button text, which initData and
        // clearUserInfo set.
        findViewById<Button>(R.id.btnSetting).setOnClickListener {
            if (!GlobVariable.isLogin()) RouteNavigator.navigate("/app/login")
            else mPresenter.doLogout()
        }
    }

    /**
     * A null response does nothing. An isUpdate of "1" only shows the already-latest notice, and
     * any other value opens the update dialog with the server's prompt text.
     */
    override fun readVersionInfo(response: VersionModule?) {
        response?.apply {
            val detailed = isUpdate
            val urlString = url
            val prompt = prompt
            if (detailed != "1") {
                val operateDialog = OperateDialog.getInstance()
                // On cancel, "2" just dismisses the dialog and "3" exits the whole app through
                // AppManager. For any other value the cancel callback takes no action.
                operateDialog.setNegative("取消", object : OperateDialog.OnNevigationListener {
                    override fun callBack() {
                        if (detailed == "2") {
                            operateDialog.dismiss()
                        } else if (detailed == "3") {
                            AppManager.exitApp(this@SettingActivity)
                        }
                    }
                }).setPostive("版本升级", object : OperateDialog.OnPostiveListener {
                    override fun callBack() {
                        //开始下载
                        val mProgressDialog = ProgressDialog(this@SettingActivity)
                        mProgressDialog.setTitle("版本升级")
                        mProgressDialog.progress = 0
                        mProgressDialog.max = 100
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                        mProgressDialog.setCancelable(false)
                        mProgressDialog.setCanceledOnTouchOutside(false)
                        mProgressDialog.show()
                        // Progress, success and error for this download all arrive through the
                        // observer below, which also closes the progress dialog.
                        DownloadUtils.download(urlString)
                                .subscribe(object : DownloadObserver("/haimian", "haimianApk") {
                                    override fun onDownloadSuccess(file: File?) {
                                        mProgressDialog.cancel()
                                        file?.let {
                                            try {
                                                val intent = Intent(Intent.ACTION_VIEW)
                                                // NEW_TASK lets the installer activity start in its
                                                // own task.
                                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                if (Build.VERSION.SDK_INT >= 24) {
                                                    val uriForFile = FileProvider.getUriForFile(this@SettingActivity, "$packageName.fileprovider", it)
                                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                                    intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
                                                } else {
                                                    intent.setDataAndType(Uri.fromFile(it), "application/vnd.android.package-archive")
                                                }
                                                startActivity(intent)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }

                                    override fun onDownloadError(error: String) {
                                        mProgressDialog.cancel()
                                        this@SettingActivity.showFailMsg(error)
                                    }

                                    override fun onDownloading(progress: Float) {
                                        // The float is truncated, so a progress of 57.9 shows as
                                        // 57.
                                        mProgressDialog.progress = progress.toInt()
                                    }

                                    override fun getDisposable(disposable: Disposable) {}
                                })
                    }
                }).setText(prompt).setTitle("版本更新").show()
            } else {
                showFailMsg("已是最新版本")
            }
        }
    }

    /**
     * Called after a successful logout. The session keys are blanked before the event is posted,
     * so a handler that reads them on delivery sees empty strings. The screen then goes to
     * /app/main.
     */
    override fun clearUserInfo() {
        SharedPreferencesUtil.getInstance().putString("access_token", "")
        SharedPreferencesUtil.getInstance().putString("facade_path", "")
        SharedPreferencesUtil.getInstance().putString("name", "")
        SharedPreferencesUtil.getInstance().putString("mobile", "")
        findViewById<Button>(R.id.btnSetting).text = "登录"
        EventBus.getDefault().post(LogoutEvent(), "event_logout")
        RouteNavigator.navigate("/app/main")
    }

    /**
     * Also shows the already-latest notice, so it serves as the screen's general message popup and
     * not only for errors.
     */
    override fun showFailMsg(msg: String?) {
        PromptDialog.getInstance(this@SettingActivity, msg).show()
    }
}

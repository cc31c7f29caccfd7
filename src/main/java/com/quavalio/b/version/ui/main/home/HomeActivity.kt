/*
 * Shows an AMap map with the user's current address, driving location and deposit checks through
 * HomePresenter. On creation it makes the status bar transparent and drops the top inset, requests
 * location, storage and phone-state permissions, and asks the presenter to check the deposit. A
 * grant starts location, which reports back through onLocation, onLocationComplete and
 * onLocationSuccess. A denial leads to a dialog that sends the user to app settings, and onResume
 * then asks again once. Returning from GPS settings restarts location, and the map view follows
 * the activity lifecycle.
 */
package com.quavalio.b.version.ui.main.home

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.WindowInsets
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.version.module.DepositModule
import com.ixrerio.baselib.callback.ConfirmCallback
import com.ixrerio.baselib.callback.PermissionCallback
import com.ixrerio.baselib.utils.DialogUtils
import com.ixrerio.baselib.utils.LogUtils
import com.ixrerio.baselib.utils.PermissionUtils
import com.ixrerio.baselib.utils.SettingsUtils
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.ixrerio.baselib.widget.dialog.LoadingDialog
import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : BaseMVPActivity<HomePresenter>(), HomeContract.View {
    // Set to true only when the user leaves for app settings from the missing-permission dialog;
    // onResume clears it and asks for permissions again.
    private var isPermissionNeedApply = false
    // Holds the same callback that initData used, so the request made again in onResume grants or
    // denies the same way.
    private lateinit var mPermissionCallback: PermissionCallback
    private lateinit var mAMap: AMap
    // Filled from the return value of showGpsDialog; the cancel handler reads it, which works
    // because cancel can only run after that assignment.
    private lateinit var mAlertDialogGps: AlertDialog

    /**
     * 需要申请的权限
     */
    private var applyPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE)

    override fun createPresenter() {
        mPresenter = HomePresenter(this)
    }

    override fun createLayout(): Int {
        return R.layout.activity_home
    }

    override fun initData(savedInstanceState: Bundle?) {
        setSystemBarTransparent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //android 5.0以上去掉状态栏顶部内边距并设为透明
            val decorView = window.decorView
            // Sets the top inset to 0 and keeps left, right and bottom, so the content draws under
            // the transparent status bar; for example, insets (0,72,0,48) become (0,0,0,48).
            decorView.setOnApplyWindowInsetsListener { v: View, insets: WindowInsets ->
                val defaultInsets = v.onApplyWindowInsets(insets)
                defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.systemWindowInsetLeft,
                        0,
                        defaultInsets.systemWindowInsetRight,
                        defaultInsets.systemWindowInsetBottom)
            }
            // Forces a new inset pass so the listener applies to the current layout, not only to
            // later changes.
            ViewCompat.requestApplyInsets(decorView)
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        }

        // The map view must get onCreate with the saved state before getMap is called.
        mapView.onCreate(savedInstanceState)
        mAMap = mapView.getMap()


        val uiSettings = mAMap.getUiSettings()//获取UiSettings
        uiSettings?.isZoomControlsEnabled = false//是否显示缩放按钮，默认显示

        val callback = object : PermissionCallback {
            override fun onGranted() {
                isPermissionNeedApply = false
                mPresenter.startLocation(this@HomeActivity)
            }

            override fun onDenied() {
                showMissingPermissionDialog()
            }
        }
        mPermissionCallback = callback
        // The result comes back through onGranted or onDenied; checkDeposit runs whatever the
        // outcome, and its result arrives in updDepositInfo.
        PermissionUtils.requestPermissions(this, callback, *(applyPermissions.copyOf()))
        mPresenter.checkDeposit()
    }

    /**
     * 设置android系统的状态栏颜色为透明
     */
    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)//设置状态栏(行)是否透明
        StatusBarUtil.StatusBarLightMode(this)//设置状态栏文字颜色
    }

    override fun bindListener() {
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        // Clearing the flag first means the permissions are asked for only once per trip to
        // settings, not on every resume.
        if (isPermissionNeedApply) {
            isPermissionNeedApply = false
            PermissionUtils.requestPermissions(this, mPermissionCallback, *(applyPermissions.copyOf()))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored, so location restarts whenever the user comes back from GPS
        // settings, whether or not GPS was turned on.
        if (requestCode == REQUEST_CODE_GPS) {
            mPresenter.startLocation(this)
        }
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }


    override fun updDepositInfo(module: DepositModule?) {
        LogUtils.log("updDepositInfo: " + module?.checkStatus)
    }

    override fun onLocation() {
        // onLocationComplete dismisses the same dialog by calling getInstance with this activity.
        LoadingDialog.getInstance(this).setMessage("定位中，请稍后...").show()
    }

    override fun onLocationComplete() {
        LoadingDialog.getInstance(this).dismiss()
    }

    override fun onLocationSuccess(amapLocation: AMapLocation?) {
        if (amapLocation != null) {//更新地址
            tvLocation.text = amapLocation.address
            val lat = amapLocation.latitude
            val lng = amapLocation.longitude
            // Centres the map on the fix at zoom level 14.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 14f))//更新坐标
        }
    }

    /**
     * 显示dialog对话框
     */
    override fun showFailMessage(title: String?) {
        PromptDialog.getInstance(this, title).show()
    }

    /**
     * 显示缺少权限的对话框
     */
    override fun showMissingPermissionDialog() {
        DialogUtils.showConfirmDialog(this, "提示", "当前应用缺少必要权限。\n\n请点击\\\"设置\\\"-\\\"权限\\\"-打开所需权限。", "取消", "设置", object : ConfirmCallback {
            override fun confirm() {
                //去设置界面
                isPermissionNeedApply = true
                SettingsUtils.openAppSettings(this@HomeActivity)
            }

            override fun cancel() {
                //关闭页面
                finish()
            }
        })
    }

    /**
     * 显示gps对话框
     */
    override fun showGpsDialog() {
        mAlertDialogGps = DialogUtils.showConfirmDialog(this, "提示", "当前应用需要开启GPS，提高定位质量。", "取消", "设置", object : ConfirmCallback {
            override fun cancel() {
                mAlertDialogGps.dismiss()
                finish()
            }

            override fun confirm() {
                SettingsUtils.openGpsSettings(this@HomeActivity, REQUEST_CODE_GPS)
            }
        })
    }

    companion object {
        /**
         * Passed to openGpsSettings and matched in onActivityResult to know the user came back
         * from GPS settings.
         */
        const val REQUEST_CODE_GPS = 10001
    }
}

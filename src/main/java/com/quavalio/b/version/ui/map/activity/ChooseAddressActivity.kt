/*
 * Lets the user pick an address on an AMap map and sends the chosen entry out over EventBus when
 * the send button is tapped. A device location fix, a place returned from PoiSearchActivity, or
 * the map settling after a user drag each reset or seed the shared mLocationList. The presenter's
 * nearby POI search then appends to that list through showPoiItems. isTouch separates user drags
 * from camera moves the code starts itself, so only drags start a new search. Location starts once
 * permissions are granted; refused permissions or GPS errors lead to settings, and onResume or
 * onActivityResult start location again.
 */
package com.quavalio.b.version.ui.map.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quavalio.b.R
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.version.ui.map.ChooseAddressContract
import com.quavalio.b.version.ui.map.ChooseAddressPresenter
import com.quavalio.b.version.ui.map.adapter.ChooseAddressAdapter
import com.quavalio.b.PoiSearchActivity
import com.quavalio.b.version.ui.map.module.PositionItem
import com.ixrerio.baselib.callback.ConfirmCallback
import com.ixrerio.baselib.callback.LocationCallback
import com.ixrerio.baselib.callback.PermissionCallback
import com.ixrerio.baselib.utils.DialogUtils
import com.ixrerio.baselib.utils.LogUtils
import com.ixrerio.baselib.utils.PermissionUtils
import com.ixrerio.baselib.utils.SettingsUtils
import com.ixrerio.baselib.location.LocationHelper
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.ixrerio.baselib.widget.dialog.LoadingDialog

import kotlinx.android.synthetic.main.activity_choose_address_.*

import org.simple.eventbus.EventBus

/**
 * 选择地址
 */
class ChooseAddressActivity : BaseMVPActivity<ChooseAddressPresenter>(), ChooseAddressContract.View {

    /**
     * Assigned in initData from mapView; every listener and location callback reads it, so any use
     * before that assignment throws.
     */
    lateinit var aMap: AMap
    private lateinit var mAdapter: ChooseAddressAdapter
    /**
     * Assigned only on a successful fix; each success adds another marker and this reference then
     * points at the newest one.
     */
    lateinit var centerMaker: Marker
    /**
     * Set by any touch on the map; code-driven camera moves clear it first, so their finishing
     * animation does not start a search that would replace the list.
     */
    private var isTouch = false
    /**
     * Set when the user is sent to app settings; onResume consumes it once and restarts location.
     */
    private var isPermissionNeedApply = false
    /**
     * Kept so the cancel button of the GPS dialog can dismiss it before finishing.
     */
    var mAlertDialogGPS: AlertDialog? = null

    /**
     * Passed as varargs to PermissionUtils in initData.
     */
    private val needPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    )

    /**
     * The one list behind the adapter and all handlers; handlers clear it before each new search,
     * so the adapter shows only the latest results, with a seeded location or search entry first.
     */
    var mLocationList = arrayListOf<PositionItem>()

    companion object {
        // Result from PoiSearchActivity, expected to carry a Tip under the key "tip".
        const val REQUEST_CODE = 20001       //搜索地址
        // Any return from the GPS settings screen restarts location, whatever the result code.
        const val REQUEST_CODE_GPS = 1001    //打开GPS
    }

    override fun createPresenter() {
        mPresenter = ChooseAddressPresenter(this)
    }

    override fun createLayout(): Int {
        return R.layout.activity_choose_address_
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
        // mapView.onCreate must get the saved bundle before mapView.map is read.
        mapView.onCreate(bundle)
        aMap = mapView.map
        initMap()

        // The adapter holds this same list object; later setNewData calls pass it again after it
        // has been changed.
        mAdapter = ChooseAddressAdapter(mLocationList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        PermissionUtils.requestPermissions(this, object : PermissionCallback {
            override fun onGranted() {
                // Clearing first makes the fix entry added in onLocationSuccess the first item.
                mLocationList.clear()
                mAdapter.setNewData(mLocationList)
                startLocation()
            }

            override fun onDenied() {
                showMissingPermissionDialog()
            }
        }, *needPermissions)
    }

    //设置沉浸状态栏
    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    private fun initMap() {
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isCompassEnabled = false
        aMap.uiSettings.isMyLocationButtonEnabled = true//显示默认的定位按钮
        // Together with the LocationSource set in bindListener, the map calls activate, which
        // clears the list and starts location.
        aMap.isMyLocationEnabled = true// 可触发定位并显示当前位置


    }

    override fun bindListener() {
        //返回
        llBack.setOnClickListener { finish() }

        //提交
        btnSend.setOnClickListener {
            // Posts the first item with isSelect under the tag event_address_selected; with an
            // empty list nothing is posted, and finish runs in both cases.
            if (!mLocationList.isNullOrEmpty()) {
                //找出选中的item
                val positionItems = mLocationList.filter {
                    it.isSelect
                }

                val positionItem = positionItems[0]
                EventBus.getDefault().post(positionItem, "event_address_selected")
            }
            finish()
        }

        //搜索地址
        llSearch.setOnClickListener {
            startActivityForResult(Intent(this, PoiSearchActivity::class.java), REQUEST_CODE)
        }


        aMap.setOnMapTouchListener {
            isTouch = true
        }
        //地图移动监听
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            // cameraPosition.target is the new map center; the search uses empty keyword and city
            // around that point.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                if (isTouch) {
                    val lng = cameraPosition?.target
                    //清空adapter
                    mLocationList.clear()
                    mAdapter.setNewData(mLocationList)
                    //搜索地址
                    mPresenter.startPoiSearch(this@ChooseAddressActivity, "", "", lng)
                }
            }

            override fun onCameraChange(cameraPosition: CameraPosition?) {

            }
        })

        aMap.setLocationSource(object : LocationSource {
            override fun activate(listener: LocationSource.OnLocationChangedListener?) {
                // The listener is not stored; results come through startLocation's callbacks
                // rather than through this listener.
                if (listener != null) {
                    //清空adapter
                    mLocationList.clear()
                    mAdapter.setNewData(mLocationList)
                    //开始定位
                    startLocation()
                }
            }

            override fun deactivate() {
            }


        })

        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                if (mLocationList.isNullOrEmpty()) return
                // Cleared so the animation to the tapped place does not trigger a search that
                // would clear the list.
                isTouch = false
                val point = mLocationList.get(position).latLonPoint
                val latLng = LatLng(point.latitude, point.longitude)
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng))
                // Deselects every entry, then selects only the tapped one, so the send button
                // posts it.
                for (item in mLocationList) {
                    item.isSelect = false
                }
                mLocationList.get(position).isSelect = true
                mAdapter.notifyDataSetChanged()
            }

        })
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        // Runs after returning from app settings via showMissingPermissionDialog.
        if (isPermissionNeedApply) {
            isPermissionNeedApply = false
            startLocation()
        }
    }

    //开始定位
    fun startLocation() {
        // Builds a fresh helper on each call; onLocation shows the loading dialog and
        // onLocationComplete dismisses it.
        val locationHelper = LocationHelper.newBuilder(this).build()
        locationHelper.requestLocation(object : LocationCallback {
            override fun onLocation() {
                LoadingDialog.getInstance(this@ChooseAddressActivity).setMessage("定位中，请稍后...")
                    .show()
            }

            @SuppressLint("InflateParams")
            override fun onLocationSuccess(aMapLocation: AMapLocation) {
                val latLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
                //地图中心位置定位
                val marker1 =
                    LayoutInflater.from(this@ChooseAddressActivity).inflate(R.layout.layout_map_marker, mapView, false)
                // The inflated layout is turned into the marker bitmap.
                centerMaker = aMap.addMarker(
                    MarkerOptions().position(latLng).title("").snippet("")
                        .icon(BitmapDescriptorFactory.fromView(marker1))
                )
                // Pins the marker to the view center in pixels, e.g. a 1080 by 1920 view gives
                // (540, 960), so it stays centered while the map pans under it.
                centerMaker.setPositionByPixels(mapView.width / 2, mapView.getHeight() / 2)

                // Cleared before the zoom-18 animation so reaching the fix does not start a drag
                // search.
                isTouch = false
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f))

                //当前定位地址
                val latLonPoint =
                    LatLonPoint(aMapLocation.latitude, aMapLocation.longitude)
                val poiName = aMapLocation.poiName
                val address = aMapLocation.address
                // Both adName and districtName take the district; isMyLocation keeps showPoiItems
                // from also selecting the first POI.
                val positionItem = PositionItem("当前位置", latLonPoint, poiName, address)
                positionItem.provinceName = aMapLocation.province
                positionItem.cityName = aMapLocation.city
                positionItem.districtName = aMapLocation.district
                positionItem.adName = aMapLocation.district
                positionItem.adCode = aMapLocation.adCode
                positionItem.cityCode = aMapLocation.cityCode
                positionItem.isSelect = true
                positionItem.isMyLocation = true

                // Added before the search so it stays first, ahead of the POIs appended later.
                mLocationList.add(positionItem)

                //搜索当前定位点周边地址
                mPresenter.startPoiSearch(
                    this@ChooseAddressActivity,
                    "",
                    positionItem.adName,
                    LatLng(
                        positionItem.latLonPoint.latitude,
                        positionItem.latLonPoint.longitude
                    )
                )
            }

            override fun onLocationError(errorCode: Int, errorType: Int, errorMsg: String) {
                LogUtils.log("onLocationError: errorCode --- $errorCode --- errorMsg --- $errorMsg")
                // Error code 12 leads to the permission dialog; otherwise errorType 2 leads to the
                // GPS dialog; any other error is only logged.
                if (errorCode == 12) {
                    showMissingPermissionDialog()
                } else if (errorType == 2) {
                    mAlertDialogGPS = DialogUtils.showConfirmDialog(
                        this@ChooseAddressActivity, "提示",
                        "当前应用需要开启GPS，提高定位质量。", "取消", "设置", object :
                            ConfirmCallback {
                            override fun cancel() {
                                mAlertDialogGPS?.dismiss()
                                finish()
                            }

                            override fun confirm() {
                                // The return from GPS settings reaches onActivityResult with
                                // REQUEST_CODE_GPS, which restarts location.
                                SettingsUtils.openGpsSettings(
                                    this@ChooseAddressActivity,
                                    REQUEST_CODE_GPS
                                )
                            }

                        })
                }
            }

            override fun onLocationComplete() {
                LoadingDialog.getInstance(this@ChooseAddressActivity).dismiss()
            }
        })
    }

    //显示搜索地址数据
    override fun showPoiItems(list: List<PoiItem>?) {
        // A null list changes nothing and does not refresh the adapter; otherwise results are
        // appended after any seeded entry.
        if (list != null) {
            for (poiItem in list) {
                val positionItem = PositionItem(
                    poiItem.poiId,
                    poiItem.latLonPoint,
                    poiItem.title,
                    poiItem.snippet,
                    poiItem.provinceName,
                    poiItem.cityName,
                    poiItem.adName,
                    poiItem.cityCode
                )
                positionItem.districtName = poiItem.adName
                positionItem.adCode = poiItem.adCode

                mLocationList.add(positionItem)
            }

            // Example: after a drag the list is empty, so 10 POIs become entries 0 to 9 and entry
            // 0 is selected; after a fix, entry 0 is the already selected location item and no POI
            // is selected.
            if (!mLocationList.isNullOrEmpty() && !mLocationList.get(0).isMyLocation) {
                mLocationList.get(0).isSelect = true       //第一条为选中状态
            }
            mAdapter.setNewData(mLocationList)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_GPS) {
            // Runs whenever the GPS screen returns, even if the user left GPS off, which can show
            // the GPS dialog again.
            startLocation()
        }
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Expects the intent and its "tip" extra to be present; both are force-unwrapped.
            val tip: Tip? = data!!.getParcelableExtra("tip")

            //清空adater
            mLocationList.clear()
            mAdapter.setNewData(mLocationList)

            //设置显示搜索地址
            isTouch = false
            val tipPoint = tip!!.point
            val lng = LatLng(tipPoint.latitude, tipPoint.longitude)
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, 18f))

            //搜索到的地址
            val latLonPoint = LatLonPoint(tipPoint.latitude, tipPoint.longitude)
            val select_poiName = tip.getName()
            var select_address = tip.getAddress()
            // Example: an empty or null address falls back to the district name; otherwise the
            // tip's own address is kept.
            if (select_address.isNullOrEmpty()) {
                //如果地址为空，赋值区域名字
                select_address = tip.district
            } else {
                select_address = tip.address
            }

            val positionItem = PositionItem(
                "", latLonPoint, select_poiName, select_address
            )
            positionItem.adCode = tip.adcode
            // isMyLocation is set so showPoiItems leaves the first nearby POI unselected and this
            // searched place stays the selection.
            positionItem.addressDetails = tip.district
            positionItem.isSelect = true
            positionItem.isMyLocation = true

            mLocationList.add(positionItem)

            //搜索选中地址周边地址
            mPresenter.startPoiSearch(
                this@ChooseAddressActivity,
                "",
                tip.adcode,
                LatLng(
                    positionItem.latLonPoint.latitude,
                    positionItem.latLonPoint.longitude
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Forwards map state so mapView.onCreate can restore it from the bundle in initData.
        mapView.onSaveInstanceState(outState)
    }

    //显示权限提示框
    fun showMissingPermissionDialog() {
        // Cancel closes the screen; confirm sets isPermissionNeedApply and opens app settings, so
        // onResume restarts location on return.
        DialogUtils.showConfirmDialog(
            this,
            "提示",
            "当前应用缺少必要权限。\n\n请点击\\\"设置\\\"-\\\"权限\\\"-打开所需权限。",
            "取消",
            "设置", object : ConfirmCallback {
                override fun cancel() {
                    finish()
                }

                override fun confirm() {
                    isPermissionNeedApply = true
                    SettingsUtils.openAppSettings(this@ChooseAddressActivity)
                }

            })
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Reverse-geocode results are ignored; only showPoiItems updates the list.
     */
    override fun onGeocodeSearched(result: RegeocodeResult?) {
    }


}

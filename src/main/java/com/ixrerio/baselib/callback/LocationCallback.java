package com.ixrerio.baselib.callback;

import com.amap.api.location.AMapLocation;

/**
 * 定位回调
 */
public interface LocationCallback {

    /**
     * LocationHelper calls this once, on the requesting thread, as the request is subscribed.
     */
    void onLocation();
    /**
     * 定位回调
     *
     * @param aMapLocation 位置信息
     */
    void onLocationSuccess(AMapLocation aMapLocation);

    /**
     * 定位失败的处理
     *
     * @param errorCode    错误
     * @param gpsStatus    gps质量
     * @param errorMessage 错误信息
     */
    void onLocationError(int errorCode, int gpsStatus, String errorMessage);

    /**
     * 定位完成
     */
    void onLocationComplete();
}

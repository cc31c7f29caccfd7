/*
 * Requests a single location fix from AMap and reports it to a LocationCallback on the main
 * thread. The constructor configures one AMapLocationClient from the Builder. requestLocation()
 * subscribes to a LocationObservable over that client and keeps the subscription in a field, which
 * handleLocation() disposes on the first update. The callback sees onLocation() at subscription,
 * then onLocationComplete() from doFinally when that dispose runs, and only after that
 * onLocationSuccess() or onLocationError().
 */
package com.ixrerio.baselib.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.ixrerio.baselib.callback.LocationCallback;
import com.ixrerio.baselib.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 定位搜索辅助类
 */
public class LocationHelper {
    private AMapLocationClient locationClient;
    private Disposable subscription;

    private LocationHelper(Context context, Builder builder) {

        // The application context is kept so the client does not hold on to the caller's context,
        // such as an activity.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(builder.locationMode).setOnceLocation(builder.onceLocation).setInterval(builder.interval);
        locationClient.setLocationOption(locationOption);
    }

    public static LocationHelper.Builder newBuilder(Context context) {
        return new LocationHelper.Builder(context);
    }

    /**
     * 创建高德定位的Observable并请求定位，收到第一次位置后即停止
     */
    public void requestLocation(LocationCallback callBack) {
        // subscribeOn moves the listener setup and startLocation() onto an io thread, while
        // observeOn delivers updates on the main thread; doFinally fires once, on dispose or
        // termination.
        subscription = new LocationObservable(locationClient)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> notifyStart(callBack,disposable))
                .doFinally(callBack::onLocationComplete)
                .subscribe(location -> handleLocation(callBack, location));
    }

    /**
     * 请求定位
     */
    private static void  notifyStart(LocationCallback callBack,Disposable disposable) {
        callBack.onLocation();
    }

    /**
     * 接收到位置更新
     */
    private void handleLocation(LocationCallback callBack, AMapLocation location) {
        // Disposing first stops and destroys the client through LocationDisposable, so later
        // updates are dropped even though onceLocation is false.
        subscription.dispose();

        int errorCode = location.getErrorCode();
        if (errorCode == 0) {
            LogUtils.log("位置获取成功： --- latitude: " + location.getLatitude() + " --- longitude: " + location.getLongitude());
            //定位成功回调信息，设置相关消息
            callBack.onLocationSuccess(location);
        } else {
            callBack.onLocationError(errorCode, location.getLocationQualityReport().getGPSStatus(), location.getErrorInfo());
        }
    }



    /**
     * 内部的实例化方法
     */
    public static class Builder {
        private int interval;
        private boolean onceLocation;
        private AMapLocationClientOption.AMapLocationMode locationMode;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            this.interval = 10000;
            this.onceLocation = false;
            this.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
        }


        public LocationHelper build() {
            return new LocationHelper(context, this);
        }

    }

}

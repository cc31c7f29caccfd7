/*
 * Declares the address picker contract. The Model exposes POI keyword search, with or without a
 * LatLng center, and reverse geocoding of a LatLonPoint, all as Observables. The View receives
 * either the POI list or the RegeocodeResult.
 */
package com.quavalio.b.version.ui.map;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixrerio.baselib.mvp.view.LoadingView;

import io.reactivex.Observable;

import java.util.List;

public interface ChooseAddressContract {

    interface Model extends com.ixrerio.baselib.mvp.presenter.Model {

        /**
         * POI 关键字搜索
         */
        Observable<List<PoiItem>> startPoiSearch(Context context, String keyword, String city);

        /**
         * 以指定位置为中心的 POI 搜索
         */
        Observable<List<PoiItem>> startPoiSearch(Context context, String keyword, String city, LatLng latLonPoint);

        /**
         * 根据经纬度获取详细地址信息
         */
        Observable<RegeocodeResult> geocoderSearch(Context context, LatLonPoint latLonPoint);
    }

    /**
     * onGeocodeSearched can be called with null, which the presenter passes when reverse geocoding
     * raises an error.
     */
    interface View extends LoadingView {

        void showPoiItems(List<PoiItem> poiItems);

        void onGeocodeSearched(RegeocodeResult result);
    }
}

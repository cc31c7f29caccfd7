/*
 * Builds each map search through the baselib builder helpers and hands the resulting Observable to
 * the presenter without touching the items.
 */
package com.quavalio.b.version.ui.map;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixrerio.baselib.geocode.RegeocodeHelper;
import com.ixrerio.baselib.map.poi.PoiSearchHelper;
import com.ixrerio.baselib.mvp.presenter.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class ChooseAddressModel extends BaseModel implements ChooseAddressContract.Model {

    @Override
    public Observable<List<PoiItem>> startPoiSearch(Context context, String keyword, String city) {
        // Asks for page 1 with a page size of 100, so at most 100 items from the first page reach
        // the list, and later pages are never requested here.
        return PoiSearchHelper.newBuilder(context)
                .setKeyword(keyword).setCity(city).setPageNum(1).setPageSize(100)
                .build().observePoiSearch();
    }

    @Override
    public Observable<List<PoiItem>> startPoiSearch(Context context, String keyword, String city, LatLng latLonPoint) {
        // Uses the same fixed page settings as the keyword-only overload and also passes the given
        // LatLng to setCenter. The parameter is named latLonPoint, but its type is LatLng.
        return PoiSearchHelper.newBuilder(context)
                .setCenter(latLonPoint).setKeyword(keyword).setCity(city).setPageNum(1).setPageSize(100)
                .build().observePoiSearch();
    }

    @Override
    public Observable<RegeocodeResult> geocoderSearch(Context context, LatLonPoint latLonPoint) {
        // The point goes to RegeocodeHelper unchanged, and the full RegeocodeResult is returned
        // rather than a single address string.
        return RegeocodeHelper.newBuilder(context).setPoint(latLonPoint).build().observeRegeocode();
    }
}

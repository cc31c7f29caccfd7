/*
 * Subscribes to the ChooseAddressModel searches through addSubscribe and passes their results to
 * the view. Both POI overloads deliver the item list to showPoiItems. Reverse geocoding delivers
 * its RegeocodeResult to onGeocodeSearched, or null when the stream errors.
 */
package com.quavalio.b.version.ui.map;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixrerio.baselib.mvp.presenter.BasePresenter2;
import com.ixrerio.baselib.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

public class ChooseAddressPresenter extends BasePresenter2<ChooseAddressContract.Model, ChooseAddressContract.View> {

    public ChooseAddressPresenter(ChooseAddressContract.View view) {
        super(new ChooseAddressModel(), view);
    }

    /**
     * The area argument is passed to the model as the city of the search.
     */
    public void startPoiSearch(Context context, String keyword, String area) {
        addSubscribe(mModel.startPoiSearch(context, keyword, area)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(poiItems -> {
                    getView().showPoiItems(poiItems);
                }));
    }

    /**
     * Works like the overload above but also forwards center, so the model sets it on the search
     * builder.
     */
    public void startPoiSearch(Context context, String keyword, String area, LatLng center) {
        addSubscribe(mModel.startPoiSearch(context, keyword, area, center)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(poiItems -> {
                    getView().showPoiItems(poiItems);
                }));
    }

    public void geocoderSearch(Context context, LatLonPoint latLonPoint) {
        // The error consumer calls onGeocodeSearched with null instead of a result, so the view
        // has to accept a null RegeocodeResult.
        addSubscribe(mModel.geocoderSearch(context, latLonPoint)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(new Consumer<RegeocodeResult>() {
                    @Override
                    public void accept(RegeocodeResult regeocodeResult) {
                        getView().onGeocodeSearched(regeocodeResult);
                    }
                }, throwable -> getView().onGeocodeSearched(null)));
    }

}

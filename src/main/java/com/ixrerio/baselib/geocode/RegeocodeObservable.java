/*
 * Turns AMap's callback-based reverse geocoding into an RxJava Observable that emits at most one
 * RegeocodeResult. Subscribing creates a RegeocodeDisposable that serves both as the search
 * listener and as the subscriber's disposable. The search reply then either emits the result and
 * completes, or fails the stream with an AMapException.
 */
package com.ixrerio.baselib.geocode;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * 逆地址搜索RX扩展
 */
public class RegeocodeObservable extends Observable<RegeocodeResult> {

    private final GeocodeSearch search;
    private final RegeocodeQuery query;

    public RegeocodeObservable(GeocodeSearch search, RegeocodeQuery query) {
        this.search = search;
        this.query = query;
    }

    @Override
    protected void subscribeActual(Observer<? super RegeocodeResult> observer) {
        // The listener is set and handed to the observer before the asynchronous search starts, so
        // the reply has somewhere to go and the observer can dispose before it arrives.
        final RegeocodeDisposable listener = new RegeocodeDisposable(search, observer);
        search.setOnGeocodeSearchListener(listener);
        observer.onSubscribe(listener);
        search.getFromLocationAsyn(query);
    }

    /**
     * RX
     */
    static final class RegeocodeDisposable extends MainThreadDisposable implements GeocodeSearch.OnGeocodeSearchListener {
        private GeocodeSearch search;
        private Observer<? super RegeocodeResult> observer;

        private RegeocodeDisposable(GeocodeSearch search, Observer<? super RegeocodeResult> observer) {
            this.search = search;
            this.observer = observer;
        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int errorCode) {
            // A reply after dispose is dropped; a failed search ends the stream with its code.
            if (isDisposed()) {
                return;
            }
            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                observer.onNext(regeocodeResult);
                observer.onComplete();
            } else {
                observer.onError(new AMapException("逆地址搜索失败：" + errorCode));
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int errorCode) {

        }

        /**
         * MainThreadDisposable calls this on the main thread, posting it there if dispose happens
         * elsewhere.
         */
        @Override
        protected void onDispose() {
            search = null;
        }
    }
}

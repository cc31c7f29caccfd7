/*
 * Adapts an AMapLocationClient into an RxJava Observable that emits every location update and
 * never completes or errors on its own. Subscribing builds a LocationDisposable, which is both the
 * client's listener and the subscriber's handle. Disposing it is the only way the stream ends, and
 * it shuts the client down.
 */
package com.ixrerio.baselib.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * 高德定位RX扩展
 */
public class LocationObservable extends Observable<AMapLocation> {


    private final AMapLocationClient client;

    public LocationObservable(AMapLocationClient client) {
        this.client = client;
    }

    @Override
    protected void subscribeActual(Observer<? super AMapLocation> observer) {
        final LocationDisposable listener = new LocationDisposable(client, observer);

        // The observer gets the disposable before the client starts, so it can cancel before the
        // first update.
        observer.onSubscribe(listener);

        client.setLocationListener(listener);
        client.startLocation();
    }

    /**
     * RX
     */
    static final class LocationDisposable extends MainThreadDisposable
            implements AMapLocationListener {

        private AMapLocationClient client;
        private Observer<? super AMapLocation> observer;

        private LocationDisposable(AMapLocationClient client, Observer<? super AMapLocation> observer) {
            this.client = client;
            this.observer = observer;
        }

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (isDisposed()) {
                return;
            }
            observer.onNext(location);
        }

        /**
         * MainThreadDisposable runs this on the main thread, posting it there if disposed
         * elsewhere.
         */
        @Override
        protected void onDispose() {
            client.stopLocation();
            client.onDestroy();
            client.setLocationListener(null);
        }
    }
}

/*
 * Adapts AMap's callback-based POI search to an RxJava Observable. Each subscription creates its
 * own PoiSearch and starts it asynchronously. A PoiDisposable serves both as the Disposable handed
 * to the observer and as the search listener. The listener turns the result into a list and emits
 * it once, followed by onComplete, unless the subscriber has disposed in the meantime.
 */
package com.ixrerio.baselib.map.poi;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * POI搜索RX扩展
 */
public class PoiSearchObservable extends Observable<List<PoiItem>> {
    /**
     * AMap's result code for a successful search.
     */
    private static final int CODE_SUCCESS = 1000;

    private final Context context;
    private final PoiSearch.Query query;
    private final PoiSearch.SearchBound bound;

    public PoiSearchObservable(Context context, PoiSearch.Query query, PoiSearch.SearchBound bound) {
        this.context = context;
        this.query = query;
        this.bound = bound;
    }

    @Override
    protected void subscribeActual(Observer<? super List<PoiItem>> observer) {
        PoiDisposable listener = new PoiDisposable(observer);
        // onSubscribe is called before the search starts, as RxJava requires, so a subscriber can
        // dispose before any result arrives.
        observer.onSubscribe(listener);
        try {
            PoiSearch search = new PoiSearch(context, query);
            if (bound != null) {
                search.setBound(bound);
            }
            search.setOnPoiSearchListener(listener);
            search.searchPOIAsyn();
        } catch (Exception e) {
            // Failing to create or start the search is reported as an empty list followed by
            // completion, not through onError.
            listener.deliver(new ArrayList<>());
        }
    }

    static final class PoiDisposable extends MainThreadDisposable implements PoiSearch.OnPoiSearchListener {
        private final Observer<? super List<PoiItem>> observer;

        PoiDisposable(Observer<? super List<PoiItem>> observer) {
            this.observer = observer;
        }

        @Override
        public void onPoiSearched(PoiResult result, int code) {
            List<PoiItem> pois = new ArrayList<>();
            // Any code other than 1000, a null result or a null POI list yields an empty list
            // rather than an error.
            if (code == CODE_SUCCESS && result != null && result.getPois() != null) {
                pois.addAll(result.getPois());
            }
            deliver(pois);
        }

        @Override
        public void onPoiItemSearched(PoiItem item, int code) {
        }

        void deliver(List<PoiItem> pois) {
            // Once disposed, the result of a late callback is dropped and the observer receives
            // nothing more.
            if (!isDisposed()) {
                observer.onNext(pois);
                observer.onComplete();
            }
        }

        @Override
        protected void onDispose() {
        }
    }
}

/*
 * The Builder collects keyword, city, page and an optional center. The private constructor turns
 * them into one AMap PoiSearch.Query. observePoiSearch wraps that query in a PoiSearchObservable,
 * adding a circular bound of SEARCH_RADIUS metres only when a center was set. Because the query is
 * built once, later changes to the builder do not affect a helper that already exists, and every
 * observable from one helper shares the same query object.
 */
package com.ixrerio.baselib.map.poi;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

import io.reactivex.Observable;

/**
 * POI 关键字搜索辅助类: a keyword search within a city, optionally limited to a circle around a
 * center.
 */
public class PoiSearchHelper {
    /**
     * Radius of the search around the center, in metres.
     */
    private static final int SEARCH_RADIUS = 1000;

    private final Context context;
    private final PoiSearch.Query query;
    private final LatLng center;

    private PoiSearchHelper(Builder builder) {
        context = builder.context;
        // The Query arguments are keyword, POI type and city; the type is left empty here.
        query = new PoiSearch.Query(builder.keyword, "", builder.city);
        query.setPageSize(builder.pageSize);
        query.setPageNum(builder.pageNum);
        center = builder.center;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Each subscription runs one search and emits its POIs once (an empty list when the search
     * fails), then completes.
     */
    public Observable<List<PoiItem>> observePoiSearch() {
        // Without a center, no bound is set and the search is limited only by the query; with one,
        // a new bound is made on each call.
        PoiSearch.SearchBound bound = center == null ? null
                : new PoiSearch.SearchBound(new LatLonPoint(center.latitude, center.longitude), SEARCH_RADIUS);
        return new PoiSearchObservable(context, query, bound);
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults are an empty keyword and city, page 1 and 20 results per page.
         */
        private String keyword = "";
        private String city = "";
        private int pageNum = 1;
        private int pageSize = 20;
        private LatLng center;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setPageNum(int pageNum) {
            this.pageNum = pageNum;
            return this;
        }

        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder setCenter(LatLng center) {
            this.center = center;
            return this;
        }

        public PoiSearchHelper build() {
            return new PoiSearchHelper(this);
        }
    }
}

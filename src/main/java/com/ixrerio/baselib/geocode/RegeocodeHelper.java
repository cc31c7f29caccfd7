/*
 * Builds an AMap reverse-geocode request for one point and exposes it as an RxJava Observable. The
 * Builder holds the point and radius, and build() turns them into a GeocodeSearch plus a
 * RegeocodeQuery. observeRegeocode() hands both to a RegeocodeObservable, which runs the search
 * only when subscribed.
 */
package com.ixrerio.baselib.geocode;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import io.reactivex.Observable;

/**
 * 逆地址搜索辅助类
 */
public class RegeocodeHelper {
    private GeocodeSearch geocodeSearch;
    private RegeocodeQuery regeocodeQuery;

    private RegeocodeHelper(Context context, RegeocodeHelper.Builder builder) {
        geocodeSearch = new GeocodeSearch(context);
        regeocodeQuery = new RegeocodeQuery(
                builder.point,
                builder.radius, "autonavi");
    }

    public static RegeocodeHelper.Builder newBuilder(Context context) {
        return new RegeocodeHelper.Builder(context);
    }


    /**
     * 创建逆地址搜索的Observable
     *
     * @return Observable
     */
    public Observable<RegeocodeResult> observeRegeocode() {
        // Each call builds a new Observable, but all of them share this one search and query.
        return new RegeocodeObservable(geocodeSearch, regeocodeQuery);
    }

    public static class Builder {
        private float radius;
        private LatLonPoint point;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            // Radius has no setter, so every query uses 1000; the point stays (0,0) unless
            // setPoint is called.
            this.radius = 1000;
            point=new LatLonPoint(0,0);
        }

        public RegeocodeHelper.Builder setPoint(LatLonPoint point) {
            this.point=point;
            return this;
        }

        public RegeocodeHelper build() {
            return new RegeocodeHelper(context, this);
        }

    }

}

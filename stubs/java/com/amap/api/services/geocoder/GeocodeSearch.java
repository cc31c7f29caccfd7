package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for AMap's GeocodeSearch (com.amap.api.services.geocoder). AMap's servers are out of reach;
 * reverse geocoding answers from the local place table (LocalPlaces): the administrative area of the
 * nearest place within 50 km, the street address of the nearest place within 3 km (or the query
 * radius, if larger), and the places within the query radius, nearest first. It runs on a background
 * thread and reports on the main thread with code 1000.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    public static final int SUCCESS = AMapException.CODE_AMAP_SUCCESS;

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final RegeocodeResult result = new RegeocodeResult(query, regeocode(query.getPoint(), query.getRadius()));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (l != null) l.onRegeocodeSearched(result, SUCCESS);
                    }
                });
            }
        }, "GeocodeSearch").start();
    }

    /** The address of a point, from the local place table. */
    public static RegeocodeAddress regeocode(final LatLonPoint point, float radius) {
        final double lat = point.getLatitude(), lon = point.getLongitude();
        LocalPlaces.Place area = LocalPlaces.nearest(lat, lon, 50000);
        LocalPlaces.Place street = LocalPlaces.nearest(lat, lon, Math.max(3000, radius));
        List<LocalPlaces.Place> near = new ArrayList<>();
        for (LocalPlaces.Place p : LocalPlaces.all()) {
            if (p.distanceTo(lat, lon) <= radius) near.add(p);
        }
        Collections.sort(near, new Comparator<LocalPlaces.Place>() {
            @Override
            public int compare(LocalPlaces.Place x, LocalPlaces.Place y) {
                return Double.compare(x.distanceTo(lat, lon), y.distanceTo(lat, lon));
            }
        });
        List<PoiItem> pois = new ArrayList<>();
        for (LocalPlaces.Place p : near) pois.add(p.toPoiItem((int) Math.round(p.distanceTo(lat, lon))));
        if (area == null) {
            return new RegeocodeAddress("", "", "", "", "", "", pois);
        }
        String format = street != null ? street.fullAddress()
                : area.province + (area.city.equals(area.province) ? "" : area.city) + area.district;
        return new RegeocodeAddress(format, area.province, area.city, area.cityCode, area.district, area.adCode, pois);
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}

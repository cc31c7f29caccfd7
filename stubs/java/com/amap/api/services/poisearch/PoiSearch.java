package com.amap.api.services.poisearch;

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
 * Stand-in for AMap's PoiSearch (com.amap.api.services.poisearch). AMap's servers are out of reach;
 * the search answers from the local place table (LocalPlaces): places whose name, type or address
 * contain the keyword; with a SearchBound, those within its radius, nearest first; without one, those in
 * the query's city. It runs on a background thread and reports on the main thread with code 1000.
 */
public class PoiSearch {
    public static final int SUCCESS = AMapException.CODE_AMAP_SUCCESS;

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is never used. AMap's PoiSearch sends the query to AMap's web service, but this
     * stub only reads the LocalPlaces table, so it needs no network.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        final OnPoiSearchListener l = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final PoiResult result = search(q, b);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The code is always 1000, even when the page is empty. AMap's search
                        // reports other codes when a request fails, and this stub never does.
                        if (l != null) l.onPoiSearched(result, SUCCESS);
                    }
                });
            }
        }, "PoiSearch").start();
    }

    static PoiResult search(Query q, final SearchBound b) {
        final List<LocalPlaces.Place> found = new ArrayList<>();
        for (LocalPlaces.Place p : LocalPlaces.all()) {
            // Only the keyword, the city and the bound filter the places. The query's category is
            // never read, whereas in AMap it narrows the search to those POI types.
            if (!LocalPlaces.matchesKeyword(p, q.getQueryString())) continue;
            if (b != null) {
                if (p.distanceTo(b.getCenter().getLatitude(), b.getCenter().getLongitude()) > b.getRange()) continue;
                if (q.getCityLimit() && !LocalPlaces.inArea(p, q.getCity())) continue;
            } else if (!LocalPlaces.inArea(p, q.getCity())) {
                continue;
            }
            found.add(p);
        }
        if (b != null && b.isDistanceSort()) {
            Collections.sort(found, new Comparator<LocalPlaces.Place>() {
                @Override
                public int compare(LocalPlaces.Place x, LocalPlaces.Place y) {
                    LatLonPoint c = b.getCenter();
                    return Double.compare(x.distanceTo(c.getLatitude(), c.getLongitude()),
                            y.distanceTo(c.getLatitude(), c.getLongitude()));
                }
            });
        }
        int size = Math.max(1, q.getPageSize());
        int from = (Math.max(1, q.getPageNum()) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + size; i++) {
            LocalPlaces.Place p = found.get(i);
            int distance = b == null ? -1
                    : (int) Math.round(p.distanceTo(b.getCenter().getLatitude(), b.getCenter().getLongitude()));
            page.add(p.toPoiItem(distance));
        }
        return new PoiResult(q, b, page, (found.size() + size - 1) / size);
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;
        private boolean cityLimit;

        public Query(String query, String ctgr) {
            this(query, ctgr, "");
        }

        public Query(String query, String ctgr, String city) {
            this.queryString = query == null ? "" : query;
            this.category = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() { return queryString; }
        public String getCategory() { return category; }
        public String getCity() { return city; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        public boolean getCityLimit() { return cityLimit; }
        public void setCityLimit(boolean cityLimit) { this.cityLimit = cityLimit; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this(center, radiusInMeters, true);
        }

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return range; }
        public boolean isDistanceSort() { return distanceSort; }
    }
}

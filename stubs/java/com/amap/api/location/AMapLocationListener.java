package com.amap.api.location;

/**
 * Stand-in for AMap's AMapLocationListener (com.amap.api.location): receives each fix (or failure).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

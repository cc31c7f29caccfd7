package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's CameraUpdate (com.amap.api.maps): a change of the map's target and/or zoom.
 */
public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition from) {
        float z = zoom != null ? Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, zoom)) : from.zoom;
        return new CameraPosition(target != null ? target : from.target, z, from.tilt, from.bearing);
    }
}

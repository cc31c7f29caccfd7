package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for AMap's LocationSource (com.amap.api.maps): an app-provided source of "my location".
 * The stand-in map activates it when its my-location button is tapped.
 */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}

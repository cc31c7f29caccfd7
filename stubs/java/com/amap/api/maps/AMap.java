package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's AMap (com.amap.api.maps): the map controller of a MapView. The map is native code
 * that can't run here; this one keeps the camera position, the markers and "my location" it is given,
 * tells the camera listener after every camera change (on the main thread, as AMap does after its
 * animation), and converts between screen pixels and map points (256 dp per tile at zoom 0).
 * "My location": setMyLocationEnabled(true) without a LocationSource locates once through
 * AMapLocationClient, moves the camera there (unless the style is LOCATION_TYPE_SHOW) and calls the
 * OnMyLocationChangeListener (also on failure, with latitude/longitude 0); with a LocationSource, the
 * my-location button activates that source instead.
 */
public class AMap implements Marker.Host {
    public static final float MIN_ZOOM = 3f;
    public static final float MAX_ZOOM = 20f;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(39.90923, 116.397428), 10f);
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener mapTouchListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;
    private AMapLocationClient client;

    AMap(MapView view) {
        this.view = view;
        this.uiSettings = new UiSettings(new Runnable() {
            @Override
            public void run() {
                AMap.this.view.refreshControls();
            }
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.apply(camera), true);
    }

    /**
     * Jumps straight to the new position, as moveCamera does, so the listener gets one
     * onCameraChange and one onCameraChangeFinish; AMap's map animates and reports positions along
     * the way.
     */
    public void animateCamera(CameraUpdate update) {
        setCamera(update.apply(camera), true);
    }

    void setCamera(CameraPosition position, final boolean finished) {
        camera = position;
        view.onCameraMoved();
        final CameraPosition now = position;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener == null) return;
                cameraChangeListener.onCameraChange(now);
                if (finished) cameraChangeListener.onCameraChangeFinish(now);
            }
        });
    }

    void cameraGestureFinished() {
        final CameraPosition now = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) cameraChangeListener.onCameraChangeFinish(now);
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    OnMapTouchListener getOnMapTouchListener() {
        return mapTouchListener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && locationSource != source) locationSource.deactivate();
        locationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Enabling with a LocationSource set does not activate that source here; only the
        // my-location button does, whereas AMap's map activates the source as soon as my-location
        // is enabled.
        myLocationEnabled = enabled;
        view.refreshControls();
        if (!enabled) {
            if (locationSource != null) locationSource.deactivate();
            stopClient();
        } else if (locationSource == null) {
            // Without a source this stub locates only once; AMap's map keeps locating at the
            // interval of its MyLocationStyle.
            locateOnce();
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    /** What the my-location button does: activate the app's LocationSource, or locate once. */
    void onMyLocationButton() {
        if (locationSource != null) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    showMyLocation(location);
                }
            });
        } else {
            locateOnce();
        }
    }

    private void locateOnce() {
        stopClient();
        client = new AMapLocationClient(view.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location.getErrorCode() == 0) {
                    showMyLocation(location);
                }
                if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
            }
        });
        client.startLocation();
    }

    private void showMyLocation(Location location) {
        if (location == null) return;
        myLocation = location;
        if (myLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_SHOW) {
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        } else {
            view.invalidate();
        }
    }

    void stopClient() {
        if (client != null) {
            client.onDestroy();
            client = null;
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /**
     * Returns every marker added, whether on screen or not; AMap returns only the markers inside
     * the visible area.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    /** Degrees of longitude per screen pixel at the current zoom. */
    double degreesPerPixel() {
        float density = view.getResources().getDisplayMetrics().density;
        return 360d / (256d * density * Math.pow(2, camera.zoom));
    }

    private double latScale() {
        return Math.max(0.01, Math.cos(Math.toRadians(camera.target.latitude)));
    }

    /**
     * Ignores tilt and bearing and scales latitude by the cosine at the centre, a flat north-up
     * mapping rather than the Mercator projection AMap draws in.
     */
    @Override
    public LatLng fromScreen(int x, int y) {
        double d = degreesPerPixel();
        return new LatLng(camera.target.latitude - (y - view.getHeight() / 2d) * d * latScale(),
                camera.target.longitude + (x - view.getWidth() / 2d) * d);
    }

    /** Screen pixel (x, y) of a map point. */
    public float[] toScreen(LatLng point) {
        double d = degreesPerPixel();
        return new float[]{(float) (view.getWidth() / 2d + (point.longitude - camera.target.longitude) / d),
                (float) (view.getHeight() / 2d - (point.latitude - camera.target.latitude) / (d * latScale()))};
    }

    /** Moves the camera by a drag of (dx, dy) pixels: the map follows the finger. */
    void dragBy(float dx, float dy) {
        double d = degreesPerPixel();
        LatLng t = camera.target;
        setCamera(new CameraPosition(new LatLng(t.latitude + dy * d * latScale(), t.longitude - dx * d),
                camera.zoom, camera.tilt, camera.bearing), false);
    }

    @Override
    public void onMarkerChanged(Marker marker) {
        view.invalidate();
    }

    @Override
    public void onMarkerRemoved(Marker marker) {
        markers.remove(marker);
        view.invalidate();
    }
}

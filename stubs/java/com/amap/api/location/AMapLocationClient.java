package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.amap.api.services.core.LocalPlaces;

/**
 * Stand-in for AMap's AMapLocationClient (com.amap.api.location). Location is a device: a fix is
 * Android's last known location (LocationManager; GPS then network provider, as the mode allows),
 * with its address parts taken from the local place table (LocalPlaces). Without a location permission
 * the fix fails with error 12; with no last known location, with error 13 and the GPS state
 * (2 = GPS off). Fixes are delivered on the main thread, once or every interval until stopLocation.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private AMapLocation last;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation location = locate();
            if (location.getErrorCode() == 0) last = location;
            if (option.isOnceLocation()) started = false;
            else handler.postDelayed(this, option.getInterval());
            if (listener != null) listener.onLocationChanged(location);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void startLocation() {
        handler.removeCallbacks(task);
        started = true;
        handler.post(task);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(task);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Returns only the last successful fix this client has delivered, and null before the first
     * one; AMap's client can also return a location it cached earlier.
     */
    public AMapLocation getLastKnownLocation() {
        return last;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private AMapLocation locate() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocationQualityReport report = new AMapLocationQualityReport();
        if (lm == null || !lm.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            report.setGpsStatus(AMapLocationQualityReport.GPS_STATUS_NOGPSPROVIDER);
        } else if (!fine) {
            report.setGpsStatus(AMapLocationQualityReport.GPS_STATUS_NOGPSPERMISSION);
        } else if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            report.setGpsStatus(AMapLocationQualityReport.GPS_STATUS_OFF);
        }
        if (!fine && !coarse) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限", report);
        }
        Location found = null;
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        try {
            // Each fix reads Android's stored last known location and never asks a provider for a
            // fresh one, so repeated fixes give the same place until that stored location changes;
            // AMap's client takes a new fix each time.
            if (lm != null && fine && mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
                found = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (lm != null && found == null && mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
                found = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            found = null;
        }
        if (found == null) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP,
                    "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用", report);
        }
        AMapLocation location = new AMapLocation(found);
        location.setLocationQualityReport(report);
        LocalPlaces.Place area = LocalPlaces.nearest(found.getLatitude(), found.getLongitude(), 50000);
        if (area != null) {
            location.setProvince(area.province);
            location.setCity(area.city);
            location.setDistrict(area.district);
            location.setAdCode(area.adCode);
            location.setCityCode(area.cityCode);
        }
        LocalPlaces.Place street = LocalPlaces.nearest(found.getLatitude(), found.getLongitude(), 3000);
        if (street != null) {
            location.setAddress(street.fullAddress());
            location.setPoiName(street.name);
        } else if (area != null) {
            location.setAddress(area.province + (area.city.equals(area.province) ? "" : area.city) + area.district);
        }
        return location;
    }

    private static AMapLocation failure(int code, String info, AMapLocationQualityReport report) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        location.setLocationQualityReport(report);
        return location;
    }
}

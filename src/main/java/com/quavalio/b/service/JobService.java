/*
 * Runs an Android service that, on creation, registers itself in AppCache, marks the service as
 * started and begins high-accuracy AMap location updates every ten seconds. Each successful fix is
 * written to GlobVariable's latitude, longitude, address and city fields. Latitude and longitude
 * are also saved through SharedPreferencesUtil so they outlive the process. Bound clients receive
 * a JobServiceBinder whose getService returns this instance, and onDestroy releases the location
 * client that onCreate set up.
 */
package com.quavalio.b.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.quavalio.b.application.AppCache;
import com.quavalio.b.application.GlobVariable;
import com.quavalio.b.util.SharedPreferencesUtil;

public class JobService extends Service {
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    public JobService() {

    }

    @Override
    public void onCreate() {
        // Registers the service before location starts, so AppCache can reach the running instance
        // as soon as creation begins.
        AppCache.getInstance().setJobService(this);

        GlobVariable.SERVICE_IS_START = true;
        startLocation();
    }

    /**
     * Builds a new client and option on each call. setOnceLocation(false) keeps fixes repeating,
     * which is what makes the 10000 ms interval apply instead of a single fix.
     */
    public void startLocation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setOnceLocation(false);
        mLocationOption.setInterval(10000);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(locationListener);
        mLocationClient.startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new JobServiceBinder();
    }

    /**
     * Stops updates before destroying the client, then lets the base class finish. mLocationClient
     * is set here because onCreate always calls startLocation.
     */
    @Override
    public void onDestroy() {
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A non-zero error code marks a failed fix, so the previous global values are kept
            // rather than overwritten by this result.
            if (location.getErrorCode() != 0) {
                return;
            }
            GlobVariable.LATITUDE = String.valueOf(location.getLatitude());
            GlobVariable.LONGITUDE = String.valueOf(location.getLongitude());
            GlobVariable.ADDRESS = location.getAddress();
            GlobVariable.CITY_NAME = location.getCity();
            // Only latitude and longitude are persisted; address and city live only in the
            // in-memory globals.
            SharedPreferencesUtil.getInstance().putString("latitude", GlobVariable.LATITUDE);
            SharedPreferencesUtil.getInstance().putString("longitude", GlobVariable.LONGITUDE);
        }
    };


    /**
     * Returned from onBind so a bound caller can reach the enclosing service instance directly.
     */
    public class JobServiceBinder extends Binder {
        public JobService getService() {
            return JobService.this;
        }
    }
}

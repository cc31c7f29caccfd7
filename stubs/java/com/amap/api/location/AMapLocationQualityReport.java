/*
 * Keeps only the GPS state out of AMap's quality report.
 */
package com.amap.api.location;

/**
 * Stand-in for AMap's AMapLocationQualityReport (com.amap.api.location): the GPS state at a fix.
 */
public class AMapLocationQualityReport {
    public static final int GPS_STATUS_OK = 0;
    public static final int GPS_STATUS_NOGPSPROVIDER = 1;
    public static final int GPS_STATUS_OFF = 2;
    public static final int GPS_STATUS_MODE_SAVING = 3;
    public static final int GPS_STATUS_NOGPSPERMISSION = 4;

    private int gpsStatus;

    public int getGPSStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(int gpsStatus) {
        this.gpsStatus = gpsStatus;
    }
}

package com.amap.api.services.core;

/**
 * Stand-in for AMap search's AMapException (com.amap.api.services.core): the result code that the
 * search listeners get on success, and the error that a failed search is reported with.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}

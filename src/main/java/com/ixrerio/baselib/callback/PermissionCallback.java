/*
 * Declares two no-argument hooks, one for denied and one for granted.
 */
package com.ixrerio.baselib.callback;

/**
 * 权限回调
 */
public interface PermissionCallback {

    void onDenied();

    void onGranted();

}

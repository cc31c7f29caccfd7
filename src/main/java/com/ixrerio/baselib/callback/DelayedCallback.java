package com.ixrerio.baselib.callback;

/**
 * 回调定时完成
 */
public interface DelayedCallback {


    /**
     * 回调成功
     */
    void delayed();

}

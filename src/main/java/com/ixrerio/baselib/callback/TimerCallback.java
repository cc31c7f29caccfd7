/*
 * Declares a start hook taking a long millis value, and a stop hook.
 */
package com.ixrerio.baselib.callback;

/**
 * 定时回调
 */
public interface TimerCallback {


    void start(long millis);

    void stop();
}

/*
 * Declares two no-argument hooks: one for confirm, one for cancel.
 */
package com.ixrerio.baselib.callback;

/**
 * 浮层回调
 */
public interface ConfirmCallback {

    void confirm();

    void cancel();

}

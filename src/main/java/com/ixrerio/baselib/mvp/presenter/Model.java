/*
 * Model contract whose only duty is releasing resources in onDestroy.
 */
package com.ixrerio.baselib.mvp.presenter;

public interface Model {
    void onDestroy();
}

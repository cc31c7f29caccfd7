/*
 * Contract for toggling a loading indicator and binding Rx streams to a lifecycle.
 */
package com.ixrerio.baselib.mvp.view;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface LoadingView {
    void showLoading();

    void hideLoading();

    <T> LifecycleTransformer<T> bindToLifecycle();
}

/*
 * Callback contract a presenter drives on its view: a context, showing and hiding a loading
 * dialog, and one hook for each network outcome, including a closed network and an expired token.
 */
package com.quavalio.b.mvp.core;

import android.content.Context;

/**
 *   * P传递数据回调View时的回调基类
 */

public interface BaseView {
    Context getContext();

    /**
     * 显示Loading对话框
     */
    void showLoading();

    /**
     * 隐藏Loading对话框
     */
    void hideLoading();

    /**
     * 访问网络出的网络出现错误时调用
     */
    void onNetworkError(String message);

    /**
     * 访问网络时,网络连接失败时调用
     */
    void onNetworkFailure(String message);

    /**
     * 访问网络时,网络关闭时调用
     */
    void onNetworkClose();

    /**
     * 用户token失效
     */
    void tokenTimeOut();
}

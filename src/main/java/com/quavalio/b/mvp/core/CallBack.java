/*
 * Outcome hooks that OkHttpService invokes for one request; presenters implement them to forward
 * each result to their view.
 */
package com.quavalio.b.mvp.core;

import com.quavalio.b.network.request.ResponseInfo;

/**
 * OkHttpService执行网络访问时的接口方法,使用时,在其不同方法中判断访问网络的情
 * 况,并做处理
 */

public interface CallBack {
    /**
     * 获取到后台数据
     */
    void onSuccess(ResponseInfo data);

    void onFailure(String exception);

    void onError(String catchException);

    void onComplete();

    void onNetworkClose();

    /*token失效，退出到登录页面*/
    void tokenTimeOut();
}

/*
 * Adds the success hook that presenters call with parsed responses.
 */
package com.quavalio.b.mvp.core;

import com.quavalio.b.network.request.ResponseInfo;

public interface MvpView extends BaseView {

    /**
     * 访问网络时,获取到后台数据时,调用
     */
    void onNetworkSuccess(ResponseInfo responseInfo);
}

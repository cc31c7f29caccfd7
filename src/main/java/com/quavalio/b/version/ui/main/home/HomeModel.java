/*
 * Implements the home Model by forwarding the deposit check to the AppService endpoint, which it
 * gets from the inherited repository manager, and it returns that Observable unchanged.
 */
package com.quavalio.b.version.ui.main.home;

import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.version.api.AppService;
import com.quavalio.b.version.module.BaseResponse;
import com.quavalio.b.version.module.DepositModule;
import com.ixrerio.baselib.mvp.presenter.BaseModel;

import io.reactivex.Observable;

/**
 * @desc 首页 模型层
 */
public class HomeModel extends BaseModel implements HomeContract.Model {

    @Override
    public Observable<BaseResponse<DepositModule>> checkDeposit(RequestInfo request) {
        return mRepositoryManager.getService(AppService.class).checkDeposit(request);
    }

}

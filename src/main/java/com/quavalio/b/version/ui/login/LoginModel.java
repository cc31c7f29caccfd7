/*
 * Network side of login. Each method looks up AppService from the repository manager and returns
 * its Observable for the given request info without subscribing, so no call is made until the
 * presenter subscribes.
 */
package com.quavalio.b.version.ui.login;

import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.version.api.AppService;
import com.quavalio.b.version.module.BaseResponse;
import com.quavalio.b.version.module.LoginModule;
import com.ixrerio.baselib.mvp.presenter.BaseModel;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements LoginContract.Model {

    @Override
    public Observable<ResponseInfo> getSmsCode(RequestInfo info) {
        return mRepositoryManager.getService(AppService.class)
                .getSmsCode(info);
    }

    @Override
    public Observable<BaseResponse<LoginModule>> login(RequestInfo info) {
        return mRepositoryManager.getService(AppService.class)
                .login(info);
    }

}

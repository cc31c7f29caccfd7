/*
 * MVP contract for login with a phone number and SMS code. The model returns request streams for
 * sending a code and for logging in. The view shows code results or login errors, or moves on with
 * the login data.
 */
package com.quavalio.b.version.ui.login;

import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.version.module.BaseResponse;
import com.quavalio.b.version.module.LoginModule;
import com.ixrerio.baselib.mvp.view.LoadingView;

import io.reactivex.Observable;

public interface LoginContract {

    interface Model extends com.ixrerio.baselib.mvp.presenter.Model {

        Observable<ResponseInfo> getSmsCode(RequestInfo info);

        Observable<BaseResponse<LoginModule>> login(RequestInfo info);
    }

    interface View extends LoadingView {

        void toastCodeMsg(String message);

        void toastLoginErrorMsg(String message);

        void startMain(String message, LoginModule data);

        void resetCountDown(String message);
    }

}

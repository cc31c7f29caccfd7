/*
 * Declares the home screen's MVP contract. The Model returns the deposit check as an RxJava
 * Observable of BaseResponse. The View receives location progress, permission and GPS prompts,
 * failure text and deposit data from the presenter.
 */
package com.quavalio.b.version.ui.main.home;

import com.amap.api.location.AMapLocation;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.version.module.BaseResponse;
import com.quavalio.b.version.module.DepositModule;
import com.ixrerio.baselib.mvp.view.LoadingView;

import io.reactivex.Observable;

/**
 * @desc 首页 契约
 */
public interface HomeContract {

    interface Model extends com.ixrerio.baselib.mvp.presenter.Model {

        Observable<BaseResponse<DepositModule>> checkDeposit(RequestInfo request);

    }

    interface View extends LoadingView {

        void onLocation();

        void onLocationComplete();

        void onLocationSuccess(AMapLocation aMapLocation);

        void showMissingPermissionDialog();

        void showGpsDialog();

        void showFailMessage(String message);

        /**
         * Receives the DepositModule carried by a successful deposit check response.
         */
        void updDepositInfo(DepositModule module);

    }

}

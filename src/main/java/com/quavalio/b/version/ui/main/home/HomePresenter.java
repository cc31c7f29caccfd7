/*
 * Drives the home screen's location and deposit check. startLocation builds a LocationHelper
 * request and relays its callbacks to the view, turning some errors into a permission dialog or a
 * GPS dialog. checkDeposit sends the RequestInfo from getInstance to the model and reports either
 * the DepositModule or the failure text. Only the deposit subscription goes through addSubscribe.
 * All results go to the view passed to the constructor.
 */
package com.quavalio.b.version.ui.main.home;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.quavalio.b.network.request.RequestHeader;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.version.consumer.ErrorConsumer;
import com.quavalio.b.version.consumer.NextConsumer;
import com.quavalio.b.version.module.DepositModule;
import com.ixrerio.baselib.callback.LocationCallback;
import com.ixrerio.baselib.location.LocationHelper;
import com.ixrerio.baselib.mvp.presenter.BasePresenter2;
import com.ixrerio.baselib.utils.RxSchedulers;

/**
 * @desc 首页 主持者
 */
public class HomePresenter extends BasePresenter2<HomeContract.Model, HomeContract.View> {

    public HomePresenter(HomeContract.View view) {
        // The presenter creates its own HomeModel, so callers supply only the view.
        super(new HomeModel(), view);
    }

    /**
     * 开始定位
     */
    public void startLocation(Context context) {
        LocationHelper.newBuilder(context)
                .build()
                .requestLocation(new LocationCallback() {
                    @Override
                    public void onLocation() {
                        getView().onLocation();
                    }

                    @Override
                    public void onLocationSuccess(AMapLocation aMapLocation) {
                        getView().onLocationSuccess(aMapLocation);
                    }

                    @Override
                    public void onLocationError(int locationService, int code, String msg) {
                        // locationService is tested before code, so a value of 12 shows the
                        // permission dialog even when code is 2. Any error that matches neither
                        // check produces no view call at all.
                        if (locationService == 12) {
                            getView().showMissingPermissionDialog();
                        } else if (code == 2) {
                            getView().showGpsDialog();
                        }
                    }

                    @Override
                    public void onLocationComplete() {
                        getView().onLocationComplete();
                    }
                });
    }

    /**
     * 检查是否充值保证金
     */
    public void checkDeposit() {
        // The body comes straight from RequestInfo.getInstance(), and no per-call fields are set
        // on it here.
        RequestInfo instance = RequestInfo.getInstance();
        addSubscribe(mModel.checkDeposit(instance)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(new NextConsumer<DepositModule>() {
                    @Override
                    public void success(DepositModule resultData, String message) {
                        //检查保证金成功
                        getView().updDepositInfo(resultData);
                    }

                    // fail and the ErrorConsumer's error both end in showFailMessage, so the view
                    // gets only a message string and cannot tell which path produced it.
                    @Override
                    public void fail(String message) {
                        //保证金异常
                        getView().showFailMessage(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().showFailMessage(error);
                    }
                }));
    }

}

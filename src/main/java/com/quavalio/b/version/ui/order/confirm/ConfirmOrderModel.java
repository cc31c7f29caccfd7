/*
 * Implements each ConfirmOrderContract.Model method as a direct call to the matching AppService
 * method. The service is looked up from the inherited repository manager on every call and
 * receives the caller's ReqMessage unchanged. No response is inspected here. Success checks and
 * the chaining of calls happen in ConfirmOrderPresenter.
 */
package com.quavalio.b.version.ui.order.confirm;

import com.quavalio.b.version.api.AppService;
import com.quavalio.b.version.module.BalanceModule;
import com.quavalio.b.version.module.BaseResponse;
import com.quavalio.b.version.module.NormalModule;
import com.quavalio.b.version.module.OrderConfirmModule;
import com.quavalio.b.version.module.OrderModule;
import com.quavalio.b.version.module.PayModule;
import com.quavalio.b.version.module.body.BalanceParams;
import com.quavalio.b.version.module.body.OrderConfirmParams;
import com.quavalio.b.version.module.body.OrderParams;
import com.quavalio.b.version.module.body.PayParams;
import com.quavalio.b.version.module.body.ReqMessage;
import com.quavalio.b.version.module.body.VerifyPayParams;
import com.quavalio.b.version.module.body.VerifyPayPwdParams;
import com.ixrerio.baselib.mvp.presenter.BaseModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class ConfirmOrderModel extends BaseModel implements ConfirmOrderContract.Model {

    @Override
    public Observable<BaseResponse<NormalModule>> cancelOrder(ReqMessage<OrderParams> reqMessage) {
        // cancelOrder and checkOrderDetails take the same OrderParams body of order id and type,
        // and they differ only in the endpoint they call.
        return mRepositoryManager.getService(AppService.class).cancelOrder(reqMessage);
    }

    @Override
    public Observable<BaseResponse<OrderModule>> checkOrderDetails(ReqMessage<OrderParams> reqMessage) {
        return mRepositoryManager.getService(AppService.class).checkOrderDetails(reqMessage);
    }

    @Override
    public Observable<BaseResponse<OrderConfirmModule>> confirmOrder(ReqMessage<OrderConfirmParams> reqMessage) {
        return mRepositoryManager.getService(AppService.class).confirmOrder(reqMessage);
    }

    @Override
    public Observable<BaseResponse<BalanceModule>> queryBalance(ReqMessage<Object> reqMessage) {
        // Receives a ReqMessage whose body is a bare new Object(), which the presenter builds only
        // after a successful confirmation.
        return mRepositoryManager.getService(AppService.class).queryBalance(reqMessage);
    }

    @Override
    public Observable<BaseResponse<PayModule>> aliPay(ReqMessage<PayParams> reqMessage) {
        return mRepositoryManager.getService(AppService.class).aliPay(reqMessage);
    }

    @Override
    public Flowable<BaseResponse<Object>> verifyPay(ReqMessage<VerifyPayParams> reqMessage) {
        // The only Flowable in this model, because the presenter chains it inside a flatMap over
        // the Flowable payment result from AliPayHelper.
        return mRepositoryManager.getService(AppService.class).verifyPay(reqMessage);
    }

    @Override
    public Observable<BaseResponse<NormalModule>> verifyPayPwd(ReqMessage<VerifyPayPwdParams> reqMessage) {
        // The presenter calls verifyPayPwd and balancePay in sequence, and it sends balancePay
        // only after verifyPayPwd reports success.
        return mRepositoryManager.getService(AppService.class).verifyPayPwd(reqMessage);
    }

    @Override
    public Observable<BaseResponse<NormalModule>> balancePay(ReqMessage<BalanceParams> reqMessage) {
        return mRepositoryManager.getService(AppService.class).balancePay(reqMessage);
    }
}

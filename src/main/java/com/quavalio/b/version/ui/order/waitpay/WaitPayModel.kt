/*
 * Provides the network side of the wait-pay screen for WaitPayContract.Model. Three methods map to
 * AppService calls with different names: getOrderInfo to aliPay, doCancelOrder to cancelOrder, and
 * getOrderDetails to getOrderDetailsForWaitPay. Responses come back untouched, so error handling
 * belongs to whoever subscribes.
 */
package com.quavalio.b.version.ui.order.waitpay

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BalanceModule
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.OrderDetailsModule
import com.quavalio.b.version.module.PayModule
import com.quavalio.b.version.module.body.BalanceParams
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.OrderParams
import com.quavalio.b.version.module.body.PayParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.VerifyPayParams
import com.quavalio.b.version.module.body.VerifyPayPwdParams
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Extends BaseModel for mRepositoryManager. Each method builds AppService and forwards the
 * body unchanged.
 */
class WaitPayModel: BaseModel(), WaitPayContract.Model {

    override fun balancePay(body: ReqMessage<BalanceParams>): Observable<BaseResponse<NormalModule>> {
        // getService is called again on every request rather than kept in a field.
        return mRepositoryManager.getService(AppService::class.java).balancePay(body)
    }

    override fun verifyPayPwd(body: ReqMessage<VerifyPayPwdParams>): Observable<BaseResponse<NormalModule>> {
        return mRepositoryManager.getService(AppService::class.java).verifyPayPwd(body)
    }

    /**
     * This is the only method that returns Flowable, matching the stream type of the service call.
     */
    override fun verifyPay(body: ReqMessage<VerifyPayParams>): Flowable<BaseResponse<Any>> {
        return mRepositoryManager.getService(AppService::class.java).verifyPay(body)
    }

    override fun getOrderInfo(body: ReqMessage<PayParams>): Observable<BaseResponse<PayModule>> {
        // The Alipay request goes to the service's aliPay, even though this method is named
        // getOrderInfo.
        return mRepositoryManager.getService(AppService::class.java).aliPay(body)
    }

    override fun queryBalance(body: ReqMessage<BlankParams>): Observable<BaseResponse<BalanceModule>> {
        return mRepositoryManager.getService(AppService::class.java).queryBalance(body)
    }

    override fun doCancelOrder(body: ReqMessage<OrderParams>): Observable<BaseResponse<NormalModule>> {
        return mRepositoryManager.getService(AppService::class.java).cancelOrder(body)
    }

    override fun getOrderDetails(body: ReqMessage<OrderParams>): Observable<BaseResponse<OrderDetailsModule>> {
        // This uses the service's wait-pay variant of the order details call, not a general one.
        return mRepositoryManager.getService(AppService::class.java).getOrderDetailsForWaitPay(body)
    }
}

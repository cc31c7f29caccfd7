/*
 * Implements the contract's Model by handing each ReqMessage unchanged to the matching AppService
 * call. The service comes from the inherited mRepositoryManager. Each method only builds the
 * Observable; the presenter adds schedulers and subscribes, so nothing is sent until then.
 */
package com.quavalio.b.version.ui.order.details

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.OrderDetailsModule
import com.quavalio.b.version.module.SingleBeeModule
import com.quavalio.b.version.module.body.BeeConfirmParams
import com.quavalio.b.version.module.body.BeeDetailsParams
import com.quavalio.b.version.module.body.OrderDetailsParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel

import io.reactivex.Observable

class OrderDetailsModel : BaseModel(), OrderDetailsContract.Model {

    /**
     * The service is fetched on every call rather than held in a field. Note the name mapping
     * here: confirmOrder goes to AppService.confirmBeeOrder.
     */
    override fun confirmOrder(body: ReqMessage<BeeConfirmParams>): Observable<BaseResponse<Any>> {
        return mRepositoryManager.getService(AppService::class.java).confirmBeeOrder(body)
    }

    override fun getSingleBeeDetails(body: ReqMessage<BeeDetailsParams>): Observable<BaseResponse<SingleBeeModule>> {
        return mRepositoryManager.getService(AppService::class.java).getSingleBeeDetails(body)
    }

    override fun getOrderDetails(body: ReqMessage<OrderDetailsParams>): Observable<BaseResponse<OrderDetailsModule>> {
        return mRepositoryManager.getService(AppService::class.java).getOrderDetails(body)
    }

}

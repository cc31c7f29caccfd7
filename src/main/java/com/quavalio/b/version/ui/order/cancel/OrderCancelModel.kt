/*
 * Provides the two network calls the cancel screen needs as Observables. One loads the reasons and
 * grab or penalty data for an order, and the other submits the chosen reason.
 */
package com.quavalio.b.version.ui.order.cancel

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.OrderCancelModule
import com.quavalio.b.version.module.body.OrderCancelParams
import com.quavalio.b.version.module.body.OrderParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Observable

/**
 * Extends BaseModel to reach mRepositoryManager. Each call builds an AppService client and
 * forwards the request body as is.
 */
class OrderCancelModel : BaseModel() ,OrderCancelContract.Model{
    override fun doCancelOrder(params: ReqMessage<OrderCancelParams>): Observable<BaseResponse<Any>> {
        // The response body is typed Any, so callers can only read the envelope and nothing
        // specific in the body.
        return mRepositoryManager.getService(AppService::class.java).cancelOrderWithReason(params)
    }

    override fun doGetReasonList(params: ReqMessage<OrderParams>): Observable<BaseResponse<OrderCancelModule>> {

        // The params carry the order identifiers wrapped in ReqMessage, as built by the caller.
        return mRepositoryManager.getService(AppService::class.java).getReasonList(params)
    }

}

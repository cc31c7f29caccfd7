/*
 * Defines the contract between the order details presenter, its Model and its View. Model calls
 * wrap a typed body in ReqMessage and return an Observable of BaseResponse. View callbacks receive
 * either the decoded data or failure text, and View extends LoadingView.
 */
package com.quavalio.b.version.ui.order.details

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.OrderDetailsModule
import com.quavalio.b.version.module.SingleBeeModule
import com.quavalio.b.version.module.body.BeeConfirmParams
import com.quavalio.b.version.module.body.BeeDetailsParams
import com.quavalio.b.version.module.body.OrderDetailsParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView

import io.reactivex.Observable

interface OrderDetailsContract {

    interface Model : com.ixrerio.baselib.mvp.presenter.Model {
        fun confirmOrder(body: ReqMessage<BeeConfirmParams>): Observable<BaseResponse<Any>>

        fun getSingleBeeDetails(body: ReqMessage<BeeDetailsParams>): Observable<BaseResponse<SingleBeeModule>>

        fun getOrderDetails(body: ReqMessage<OrderDetailsParams>): Observable<BaseResponse<OrderDetailsModule>>
    }

    interface View : LoadingView {
        fun initView(module: OrderDetailsModule)
        fun showConfirmDialog(module: SingleBeeModule)
        /**
         * The presenter calls this after a confirmation succeeds, passing the response message
         * text as the first argument and "1" as status.
         */
        fun updBeeItem(it: String, status: String)
        fun showFailMsg(it: String)
    }

}

/*
 * Defines the MVP contract for the cancel screen. The model returns Observables that load the
 * reason list and send the cancel, and the view takes the loaded data, the success signal and
 * error text. LoadingView gives the view its loading callbacks.
 */
package com.quavalio.b.version.ui.order.cancel

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.OrderCancelModule
import com.quavalio.b.version.module.body.OrderCancelParams
import com.quavalio.b.version.module.body.OrderParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Observable

interface OrderCancelContract {
    interface Model : com.ixrerio.baselib.mvp.presenter.Model{
        fun doGetReasonList(params: ReqMessage<OrderParams>): Observable<BaseResponse<OrderCancelModule>>
        fun doCancelOrder(params: ReqMessage<OrderCancelParams>):Observable<BaseResponse<Any>>
    }

    interface View : LoadingView{
        fun updateUI(model: OrderCancelModule?)
        fun doNextAction()
        fun showFailMsg(msg:String)
    }
}

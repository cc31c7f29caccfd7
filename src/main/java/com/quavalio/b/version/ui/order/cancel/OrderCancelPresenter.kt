/*
 * Sends the two order-cancel requests and passes their results to the view. Each method wraps its
 * parameters in a ReqMessage body and asks the model for the call. It applies the view-aware
 * schedulers and registers the subscription through addSubscribe. Business failures and stream
 * errors both end in showFailMsg, so the view sees one kind of message for either.
 */
package com.quavalio.b.version.ui.order.cancel

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.OrderCancelModule
import com.quavalio.b.version.module.body.OrderCancelParams
import com.quavalio.b.version.module.body.OrderParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BasePresenter2
import com.ixrerio.baselib.utils.RxSchedulers

class OrderCancelPresenter(view: OrderCancelContract.View) :
        BasePresenter2<OrderCancelContract.Model, OrderCancelContract.View>(OrderCancelModel(), view) {

    val orderCancelView: OrderCancelContract.View = view

    /**
     * @description 获取取消原因列表
     * @param orderId
     */
    fun doGetReasonList(orderId: String, orderType: String) {

        // Only reqBody is set on the message, so every other ReqMessage field keeps its default.
        var message = ReqMessage<OrderParams>()
                .apply {
                    reqBody = OrderParams(orderId, orderType)
                }

        // Two consumers handle the outcome. NextConsumer splits a delivered result into success or
        // fail, and ErrorConsumer handles a stream error. The safe calls mean nothing is shown
        // when view is null.
        this.addSubscribe(mModel
                .doGetReasonList(message)
                .compose(RxSchedulers.applySchedulers(view))
                .subscribe(object : NextConsumer<OrderCancelModule>() {

                    override fun success(module: OrderCancelModule, message: String) {
                        // The whole module goes to updateUI unchanged, and this presenter does not
                        // inspect the reason list.
                        view?.updateUI(module)
                    }

                    override fun fail(message: String) {
                        view?.showFailMsg(message)
                    }
                }, object : ErrorConsumer() {

                    override fun error(message: String) {
                        view?.showFailMsg(message)
                    }
                })
        )

    }

    /**
     * @description 取消订单
     */
    fun doCancelOrder(orderId: String, orderType: String, reasonId: String, reason: String) {

        var message = ReqMessage<OrderCancelParams>()
                .apply {
                    // reasonId and the reason text are sent together, so the caller supplies both.
                    reqBody = OrderCancelParams(orderId, orderType, reasonId, reason)
                }

        this.addSubscribe(mModel
                .doCancelOrder(message)
                .compose(RxSchedulers.applySchedulers(view))
                .subscribe(object : NextConsumer<Any>() {

                    // The response payload is ignored, and a success only tells the view to move
                    // on through doNextAction.
                    override fun success(objectReqMsg: Any, message: String) {
                        view?.doNextAction()
                    }

                    override fun fail(message: String) {
                        view?.showFailMsg(message)
                    }
                }, object : ErrorConsumer() {
                    override fun error(message: String) {
                        view?.showFailMsg(message)
                    }
                }))
    }
}

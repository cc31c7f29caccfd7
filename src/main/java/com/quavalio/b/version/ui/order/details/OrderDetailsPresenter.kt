/*
 * Turns screen actions into requests: each public method wraps its arguments in a ReqMessage, asks
 * the Model for an Observable, applies RxSchedulers.applySchedulers with the view and subscribes.
 * The subscription is handed to addSubscribe from BasePresenter2. NextConsumer splits each
 * response into success, which forwards the data to a View callback, or fail, which shows the
 * message. ErrorConsumer reports stream errors through the same showFailMsg path.
 */
package com.quavalio.b.version.ui.order.details

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.OrderDetailsModule
import com.quavalio.b.version.module.SingleBeeModule
import com.quavalio.b.version.module.body.BeeConfirmParams
import com.quavalio.b.version.module.body.BeeDetailsParams
import com.quavalio.b.version.module.body.OrderDetailsParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class OrderDetailsPresenter(val detailsView: OrderDetailsContract.View) :
    BasePresenter2<OrderDetailsContract.Model, OrderDetailsContract.View>(OrderDetailsModel(), detailsView) {

    /**
     * Loads the whole order. On success the View builds its screen from the OrderDetailsModule via
     * initView.
     */
    fun getOrderDetails(orderId: String, orderType: String) {
        val message = ReqMessage<OrderDetailsParams>()
        message.reqBody = OrderDetailsParams(orderId, orderType)

        addSubscribe(
            mModel.getOrderDetails(message)
                .compose(RxSchedulers.applySchedulers(view))
                .subscribe(
                    object : NextConsumer<OrderDetailsModule>() {
                        // Here msg is not used; only the payload t reaches the View.
                        override fun success(t: OrderDetailsModule, msg: String) {
                            view?.initView(t)
                        }

                        override fun fail(msg: String) {
                            view.showFailMsg(msg)
                        }
                    },
                    object : ErrorConsumer() {
                        override fun error(t: String) {
                            view.showFailMsg(t)
                        }
                    }
                )
        )
    }

    /**
     * Loads one bee entry of an order; the result opens a confirmation dialog rather than updating
     * the screen directly.
     */
    fun getSingleBeeDetails(beeId: String, orderId: String, orderType: String) {
        val message = ReqMessage<BeeDetailsParams>()
        message.reqBody = BeeDetailsParams(beeId, orderId, orderType)

        addSubscribe(
            mModel.getSingleBeeDetails(message)
                .compose(RxSchedulers.applySchedulers(view))
                .subscribe(
                    object : NextConsumer<SingleBeeModule>() {
                        override fun success(t: SingleBeeModule, msg: String) {
                            view?.showConfirmDialog(t)
                        }

                        override fun fail(msg: String) {
                            view?.showFailMsg(msg)
                        }
                    },
                    object : ErrorConsumer() {
                        override fun error(t: String) {
                            view?.showFailMsg(t)
                        }
                    }
                )
        )
    }

    /**
     * All five values are strings and are passed straight into BeeConfirmParams in this order:
     * beeId, confirmType, isWhole, orderId, orderType.
     */
    fun confirmOrder(beeId: String, confirmType: String, isWhole: String, orderId: String, orderType: String) {
        val message = ReqMessage<BeeConfirmParams>()
        message.reqBody = BeeConfirmParams(beeId, confirmType, isWhole, orderId, orderType)

        addSubscribe(
            mModel.confirmOrder(message)
                .compose(RxSchedulers.applySchedulers(view))
                .subscribe(
                    object : NextConsumer<Any>() {
                        // The payload t is ignored; the View gets the response message and the
                        // fixed status "1" to update the affected item.
                        override fun success(t: Any, msg: String) {
                            view?.updBeeItem(msg, "1")
                        }

                        override fun fail(msg: String) {
                            view.showFailMsg(msg)
                        }
                    },
                    object : ErrorConsumer() {
                        override fun error(t: String) {
                            view.showFailMsg(t)
                        }
                    }
                )
        )
    }

}

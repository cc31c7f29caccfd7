/*
 * Builds the refund request from the opinion and reason id given by the activity, sends it through
 * RefundModel and sends the outcome back to the view. A success calls refundSuccess, while
 * business failures and stream errors both end in showFailMsg.
 */
package com.quavalio.b.version.ui.wallet.refund

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.RefundParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BasePresenter2
import com.ixrerio.baselib.utils.RxSchedulers

class RefundPresenter(val view: RefundContract.View): BasePresenter2<RefundContract.Model, RefundContract.View>(RefundModel(), view) {
    fun doRefund(opinion: String, reasonId: String) {
        val body = ReqMessage<RefundParams>()
        body.reqBody = RefundParams(opinion, reasonId)
        // The subscription is handed to addSubscribe, and the schedulers from RxSchedulers are
        // applied with the current view passed in.
        addSubscribe(mModel.doRefund(body)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(object : NextConsumer<NormalModule>() {
                    override fun success(t: NormalModule?, code: String?) {
                        getView().refundSuccess()
                    }

                    override fun fail(error: String?) {
                        // orEmpty turns a null message into "", because showFailMsg takes a
                        // non-null String.
                        getView().showFailMsg(error.orEmpty())
                    }

                }, object : ErrorConsumer(){
                    override fun error(error: String?) {
                        // Stream errors are shown the same way as business failures.
                        getView().showFailMsg(error.orEmpty())
                    }
                }))
    }
}

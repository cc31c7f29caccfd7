/*
 * Drives a recharge in two chained stages. doRecharge asks the server for an order. startAliPay
 * then hands that order's orderStr to AliPayHelper and, once the payment SDK reports back, either
 * verifies the result with the server or builds a local response. Both stages report through
 * NextConsumer and ErrorConsumer, so the view sees either paySuccess or showFailMsg. Each
 * subscription is registered with addSubscribe.
 */
package com.quavalio.b.version.ui.wallet.recharge

import android.app.Activity

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.PayModule
import com.quavalio.b.version.module.body.RechargeParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.VerifyPayParams
import com.ixrerio.baselib.mvp.presenter.BasePresenter2
import com.ixrerio.baselib.pay.AliPayHelper
import com.ixrerio.baselib.pay.PayResult
import com.ixrerio.baselib.utils.RxSchedulers

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class RechargePresenter(val presenterView: RechargeContract.View) :
    BasePresenter2<RechargeContract.Model, RechargeContract.View>(RechargeModel(), presenterView) {

    fun doRecharge(amount: String) {
        val reqMessage = ReqMessage<RechargeParams>()
        reqMessage.reqBody = RechargeParams(amount)
        val subscribe = mModel.doRecharge(reqMessage)
            .compose(RxSchedulers.applySchedulers(view))
            .subscribe(object : NextConsumer<PayModule>() {
                override fun success(t: PayModule?, resultMsg: String?) {
                    // startAliPay runs only after the order request succeeds. A null PayModule or
                    // a null orderStr is passed on as null.
                    startAliPay(t?.orderStr)
                }

                override fun fail(resultMsg: String?) {
                    view?.showFailMsg(resultMsg)
                }
            }, object : ErrorConsumer() {
                override fun error(errorMsg: String?) {
                    view.showFailMsg(errorMsg)
                }
            })
        addSubscribe(subscribe)
    }

    private fun startAliPay(orderStr: String?) {
        // The view is cast to Activity because AliPayHelper is built from one. A View
        // implementation that is not an Activity makes this cast throw a ClassCastException.
        val subscribe = AliPayHelper(view as Activity).pay(orderStr)
            .flatMap(object : Function<PayResult, Publisher<BaseResponse<Any>>> {
                override fun apply(it: PayResult): Publisher<BaseResponse<Any>> {
                    if (it.isSuccess) {
                        // Confirm the payment result with the server
                        val reqMessage = ReqMessage<VerifyPayParams>()
                        reqMessage.reqBody = VerifyPayParams(it.result)
                        return mModel.verifyPay(reqMessage)
                            .compose(RxSchedulers.applyFlowableSchedulers(view))
                    } else {
                        // Payment not successful: pass the pay info on with code 201
                        return Flowable.just(BaseResponse("201",it.payInfo,""))
                    }
                }
            })
            .subscribe(object : NextConsumer<Any>() {
                override fun success(t: Any?, resultMsg: String?) {
                    // This is reached only when the final response counts as a success, for
                    // example after the server accepts verifyPay.
                    view?.paySuccess()
                }

                override fun fail(resultMsg: String?) {
                    view?.showFailMsg(resultMsg)
                }
            }, object : ErrorConsumer() {
                override fun error(errorMsg: String?) {
                    view?.showFailMsg(errorMsg)
                }
            })
        addSubscribe(subscribe)
    }
}

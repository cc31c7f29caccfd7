/*
 * Builds the ID verification request and routes its outcome to the view. doVerification wraps the
 * card number in a ReqMessage, subscribes through the shared schedulers and registers the
 * subscription with addSubscribe. A success reply calls verificationSuccess, while a reply marked
 * as failed and a stream error both go to showFailMessage with the message text.
 */
package com.quavalio.b.version.ui.setting.verification

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.body.IDVerificationParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class IDVerificationPresenter(private val view: IDVerificationContract.View) : BasePresenter2<IDVerificationContract.Model, IDVerificationContract.View>(IDVerificationModel(), view) {

    fun getContractView(): IDVerificationContract.View = view

    fun doVerification(idCardNumber: String) {
        val message = ReqMessage<IDVerificationParams>()
        message.reqBody = IDVerificationParams(idCardNumber)

        addSubscribe(mModel.doVerification(message)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(object : NextConsumer<Any>() {
                    // The response body is ignored, and only reaching success matters.
                    override fun success(body: Any?, message: String?) {
                        getView()?.verificationSuccess()
                    }

                    override fun fail(message: String?) {
                        getView().showFailMessage(message)
                    }
                }, object : ErrorConsumer() {
                    override fun error(message: String?) {
                        getView().showFailMessage(message)
                    }
                })
        )
    }

}

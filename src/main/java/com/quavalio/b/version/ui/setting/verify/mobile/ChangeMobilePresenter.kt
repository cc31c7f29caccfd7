/*
 * Turns input from ChangeMobileActivity into request bodies, runs the model's calls and routes
 * results back to the view. Each body is wrapped in a ReqMessage, passed through
 * RxSchedulers.applySchedulers with the view, and handed to addSubscribe so the base presenter
 * holds the subscription. Results split three ways: success, a server-side fail with a message,
 * and a stream error; both failure paths end in showFailMsg.
 */
package com.quavalio.b.version.ui.setting.verify.mobile

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.ChangeMobileModule
import com.quavalio.b.version.module.VerifyMobileModule
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.SmsCodeParams
import com.quavalio.b.version.module.body.VerifyCodeParams
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class ChangeMobilePresenter(view: ChangeMobileContract.View): BasePresenter2<ChangeMobileContract.Model, ChangeMobileContract.View>(ChangeMobileModel(), view) {

    /**
     * Holds the same view given to the base class; the callbacks below use the base class's
     * nullable view instead.
     */
    val contractView: ChangeMobileContract.View = view

    fun getSmsCode(mobile: String) {
        val message = ReqMessage<SmsCodeParams>()
        message.setReqBody(SmsCodeParams(mobile))
        addSubscribe(mModel.getSmsCode("/api/loginaccount/sendSmsCode", message)
                .compose(RxSchedulers.applySchedulers(view))
                .subscribe(object : NextConsumer<VerifyMobileModule>() {
                    override fun success(response: VerifyMobileModule, message: String) {
                        // The user sees the server's message, not any field of VerifyMobileModule,
                        // once a code is sent.
                        this@ChangeMobilePresenter.view?.toastCodeMsg(message)
                    }
                    override fun fail(failMessage: String) {
                        this@ChangeMobilePresenter.view?.showFailMsg(failMessage)
                    }
                }, object : ErrorConsumer() {
                    override fun error(s: String?) {
                        // s is nullable; a null is shown as an empty text.
                        this@ChangeMobilePresenter.view?.showFailMsg(s.orEmpty())
                    }
                }))
    }

    fun modifyMobile(mobile: String , smsCode: String) {
        val message = ReqMessage<VerifyCodeParams>()
        // VerifyCodeParams takes the code first and the number second, the reverse of this
        // method's parameters.
        message.setReqBody(VerifyCodeParams(smsCode, mobile))
        addSubscribe(mModel.modifyMobile(message)
                .compose(RxSchedulers.applySchedulers(view))
                .subscribe(object : NextConsumer<ChangeMobileModule>() {
                    override fun success(response: ChangeMobileModule, message: String) {
                        // encryptMobileNumber from the reply becomes the encrypted number the
                        // activity saves.
                        this@ChangeMobilePresenter.view?.finishPage(message, response.encryptMobileNumber)
                    }
                    override fun fail(failMessage: String) {
                        this@ChangeMobilePresenter.view?.showFailMsg(failMessage)
                    }
                }, object : ErrorConsumer() {
                    override fun error(s: String?) {
                        this@ChangeMobilePresenter.view?.showFailMsg(s.orEmpty())
                    }
                }))
    }
}

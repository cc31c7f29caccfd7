/*
 * Turns an account string into a request, applies the schedulers from RxSchedulers and sends the
 * outcome back to the view. NextConsumer's success callback maps to editAccountSuccess.
 * NextConsumer's fail callback and ErrorConsumer's error callback both end in showFailMessage. The
 * subscription is registered with the base presenter through addSubscribe.
 */
package com.quavalio.b.version.ui.setting.alipay.edit

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.body.AliPayAccountEditParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class AliPayAccountEditPresenter(val view: AliPayAccountEditContract.View) : BasePresenter2<AliPayAccountEditContract.Model, AliPayAccountEditContract.View>(AliPayAccountEditModel(),view) {

    fun doEditAliPayAccount(aliPayAccount:String){
        // The account goes into the reqBody of a ReqMessage, the envelope type the model's call
        // takes.
        val message = ReqMessage<AliPayAccountEditParams>()
        message.reqBody = AliPayAccountEditParams(aliPayAccount)
        // getView() is the base presenter's view reference, which may already be detached
        addSubscribe(mModel.doEditAliPayAccount(message)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(object :NextConsumer<Any>(){
                    override fun success(result: Any?, smg: String?) {
                        getView()?.editAccountSuccess(smg)
                    }

                    override fun fail(msg: String?) {
                        getView()?.showFailMessage(msg)
                    }

                },object :ErrorConsumer(){
                    override fun error(msg: String?) {
                        getView()?.showFailMessage(msg)
                    }
                }))
    }
}

/*
 * Sends the entered name and ID number to the model as one identity request and passes the outcome
 * to the view: success calls doNextAction, while fail and error both show the message.
 */
package com.quavalio.b.version.ui.certification

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.IDCardParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class IDCardPresenter(view:IDCardContract.View):BasePresenter2<IDCardContract.Model,IDCardContract.View>(IDCardModel(),view){
    fun doIdentify(realName: String, identityNumber: String) {
        val body = ReqMessage<IDCardParams>()
        // IDCardParams takes the ID number first and the name second, the reverse of this method's
        // parameter order.
        body.reqBody = IDCardParams(identityNumber,realName)
        addSubscribe(mModel.doIdentify(body)
                .compose(RxSchedulers.applySchedulers(view))
                .subscribe(object :NextConsumer<Any>(){
                    override fun success(t: Any?, msg: String?) {
                        view?.doNextAction()
                    }

                    override fun fail(msg: String?) {
                        view?.showFailMsg(msg)
                    }
                },object : ErrorConsumer() {
                    override fun error(ex: String?) {
                        view?.showFailMsg(ex)
                    }
                })
        )
    }
}

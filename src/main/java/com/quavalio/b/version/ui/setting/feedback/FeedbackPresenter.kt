/*
 * Wraps the feedback text in a ReqMessage, gets the request's Observable from FeedbackModel, and
 * routes the outcome to the view. A success reply goes to doNextAction. A failed reply and a
 * stream error both go to showFailMsg, so the view sees them the same way.
 */
package com.quavalio.b.version.ui.setting.feedback

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.body.FeedbackParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class FeedbackPresenter(view: FeedbackContract.View) : BasePresenter2<FeedbackContract.Model, FeedbackContract.View>(FeedbackModel(), view) {

    val feedbackView = view

    fun doFeedback(content : String){
        val reqMassage = ReqMessage<FeedbackParams>()
        reqMassage.reqBody = FeedbackParams(content)
        // addSubscribe hands the subscription to the base presenter, and the schedulers
        // transformer is also given the view.
        addSubscribe(mModel.doFeedback(reqMassage)
            .compose(RxSchedulers.applySchedulers(view))
            .subscribe(object : NextConsumer<Any>(){
                override fun success(result: Any?, msg: String?) {
                    // view is nullable here; when it is null, the result is dropped without any
                    // call.
                    view?.doNextAction(msg)
                }

                override fun fail(msg: String?) {
                    view?.showFailMsg(msg)
                }
            }, object : ErrorConsumer(){
                override fun error(errorMsg: String?) {
                    view?.showFailMsg(errorMsg)
                }
            }))
    }
}

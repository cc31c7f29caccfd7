/*
 * Builds a drawback request from an opinion and a reason id and runs it through the model with
 * RxSchedulers bound to the view. A success reply calls drawbackSuccess. A failed reply and a
 * stream error both end in showFailMsg, with null messages replaced by an empty string.
 */
package com.quavalio.b.version.ui.wallet.drawback

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.body.DrawbackParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BasePresenter2
import com.ixrerio.baselib.utils.RxSchedulers

class DrawbackPresenter(val presenterView: DrawbackContract.View) :
    BasePresenter2<DrawbackContract.Model, DrawbackContract.View>(DrawbackModel(), presenterView) {

    /**
     * Each call starts a new request and registers its subscription through addSubscribe. On
     * success the response body is ignored.
     */
    fun queryWalletInfo(opinion: String, reasonId: String) {
        val reqMessage = ReqMessage<DrawbackParams>()
        reqMessage.reqBody = DrawbackParams(opinion,reasonId)
        val subscribe = mModel.doDrawback(reqMessage)
            .compose(RxSchedulers.applySchedulers<BaseResponse<Any>>(view))
            .subscribe(object :NextConsumer<Any>(){
                override fun success(t: Any?, resultMsg: String?) {
                    view.drawbackSuccess()
                }
                override fun fail(resultMsg: String?) {
                    view.showFailMsg(resultMsg.orEmpty())
                }
            },object :ErrorConsumer(){
                override fun error(errorMsg: String?) {
                    view.showFailMsg(errorMsg.orEmpty())

                }
            })
        addSubscribe(subscribe)
    }
}

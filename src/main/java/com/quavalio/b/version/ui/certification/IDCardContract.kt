/*
 * Declares the identity check contract: the model sends one ReqMessage of IDCardParams and returns
 * the raw response, and the view reacts through doNextAction or showFailMsg.
 */
package com.quavalio.b.version.ui.certification

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.IDCardParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView

import io.reactivex.Observable

interface IDCardContract {
    interface Model:com.ixrerio.baselib.mvp.presenter.Model{
        fun doIdentify(body: ReqMessage<IDCardParams>):Observable<BaseResponse<Any>>
    }
    interface View:LoadingView{
        fun doNextAction()
        fun showFailMsg(msg:String?)
    }
}

/*
 * Declares how the Alipay account edit screen and its presenter talk to each other. The model
 * returns an Observable of the server's BaseResponse, and the view receives either the success
 * message or a failure message.
 */
package com.quavalio.b.version.ui.setting.alipay.edit

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.body.AliPayAccountEditParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Observable

interface AliPayAccountEditContract {

    interface View :LoadingView{

        fun editAccountSuccess(smg:String?)

        fun showFailMessage(smg: String?)
    }

    interface Model :com.ixrerio.baselib.mvp.presenter.Model{

        fun doEditAliPayAccount(body: ReqMessage<AliPayAccountEditParams>): Observable<BaseResponse<Any>>
    }
}

/*
 * The Model sends a ReqMessage wrapping DrawbackParams and yields a BaseResponse with an untyped
 * body, and the View learns only of success or a failure message.
 */
package com.quavalio.b.version.ui.wallet.drawback

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.body.DrawbackParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView

import io.reactivex.Observable

interface DrawbackContract {
    interface Model : com.ixrerio.baselib.mvp.presenter.Model {
        fun doDrawback(body: ReqMessage<DrawbackParams>): Observable<BaseResponse<Any>>
    }

    interface View : LoadingView {
        fun drawbackSuccess()
        fun showFailMsg(failMsg:String)
    }
}

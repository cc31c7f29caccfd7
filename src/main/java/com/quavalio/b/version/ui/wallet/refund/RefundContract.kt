/*
 * Declares the refund screen's contract: the view gets a success callback or a message string, and
 * the model turns a wrapped RefundParams request into an Observable of the response.
 */
package com.quavalio.b.version.ui.wallet.refund

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.RefundParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Observable

interface RefundContract {
    interface View: LoadingView {

        fun refundSuccess()
        /**
         * Also used by the activity itself for local validation prompts.
         */
        fun showFailMsg(failMsg: String)
    }

    interface Model: com.ixrerio.baselib.mvp.presenter.Model {
        fun doRefund(body: ReqMessage<RefundParams>): Observable<BaseResponse<NormalModule>>
    }
}

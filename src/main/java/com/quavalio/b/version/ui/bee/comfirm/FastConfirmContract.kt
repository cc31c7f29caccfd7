/*
 * Contract between the fast-confirm screen and its presenter. Model gives observables for the
 * detail query and the confirmation, each wrapped in a BaseResponse and taking a ReqMessage body.
 * View receives the details, the success signal or a failure message.
 */
package com.quavalio.b.version.ui.bee.comfirm

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.FastConfirmModule
import com.quavalio.b.version.module.body.FastConfirmParams
import com.quavalio.b.version.module.body.OrderParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Observable

interface FastConfirmContract {
    interface Model: com.ixrerio.baselib.mvp.presenter.Model{
        fun queryDetails(body: ReqMessage<OrderParams>): Observable<BaseResponse<FastConfirmModule>>
        fun fastConfirmOrder(body: ReqMessage<FastConfirmParams>): Observable<BaseResponse<Any>>
    }

    interface View: LoadingView{
        fun updateUI(module: FastConfirmModule?)
        /**
         * Carries no data, because the confirm response body is typed Any and not read.
         */
        fun doNextAction()
        fun showFailMsg(s: String?)
    }
}

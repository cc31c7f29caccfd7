/*
 * Defines how the withdraw screen, its presenter and the model work together. The view is told of
 * success or given a failure message, and the model sends a wrapped RechargeParams request that
 * returns an Observable response.
 */
package com.quavalio.b.version.ui.wallet.withdraw

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.RechargeParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Observable

interface WithdrawContract {
    interface View: LoadingView {
        fun withdrawSuccess()
        fun showFailMsg(failMsg:String)
    }
    interface Model: com.ixrerio.baselib.mvp.presenter.Model {
        fun doWithdraw(params:ReqMessage<RechargeParams>):Observable<BaseResponse<NormalModule>>
    }
}

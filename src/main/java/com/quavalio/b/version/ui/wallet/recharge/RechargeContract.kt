/*
 * The Model creates a payment order that returns a PayModule and verifies a finished payment. The
 * View needs only paySuccess and a nullable failure message.
 */
package com.quavalio.b.version.ui.wallet.recharge

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.PayModule
import com.quavalio.b.version.module.body.RechargeParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.VerifyPayParams
import com.ixrerio.baselib.mvp.view.LoadingView

import io.reactivex.Flowable
import io.reactivex.Observable

interface RechargeContract {
    interface Model : com.ixrerio.baselib.mvp.presenter.Model {
        fun doRecharge(body: ReqMessage<RechargeParams>): Observable<BaseResponse<PayModule>>
        /**
         * This returns a Flowable rather than an Observable because the presenter returns it from
         * inside a flatMap that expects a Publisher.
         */
        fun verifyPay(body: ReqMessage<VerifyPayParams>):Flowable<BaseResponse<Any>>

    }

    interface View : LoadingView {
        fun paySuccess()
        fun showFailMsg(s: String?)
    }
}

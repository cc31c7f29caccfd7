/*
 * Declares the MVP roles for the advance-deposit screen. View receives the balance, the
 * payment-success signal and error text. Model exposes three server calls, each wrapped in a
 * ReqMessage. verifyPay returns a Flowable, which the presenter chains after the payment result,
 * while the other two return Observable.
 */
package com.quavalio.b.version.ui.wallet.advance

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.DepositModule
import com.quavalio.b.version.module.PayModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.RechargeParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.VerifyPayParams
import com.ixrerio.baselib.mvp.view.LoadingView

import io.reactivex.Flowable
import io.reactivex.Observable

interface AdvanceDepositContract {
    interface View : LoadingView {
        fun updDeposit(depositModule: DepositModule?)
        fun paySuccess()
        fun showFailMsg(msg: String?)
    }

    interface Model : com.ixrerio.baselib.mvp.presenter.Model {
        fun verifyPay(msgBody: ReqMessage<VerifyPayParams>): Flowable<BaseResponse<Any>>
        fun doRecharge(body: ReqMessage<RechargeParams>): Observable<BaseResponse<PayModule>>
        fun queryDeposit(body: ReqMessage<BlankParams>): Observable<BaseResponse<DepositModule>>
    }
}

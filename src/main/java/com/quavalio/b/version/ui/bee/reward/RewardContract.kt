/*
 * Declares both sides that the reward screen's presenter links. Model lists the server calls, each
 * taking a body wrapped in ReqMessage and giving back a BaseResponse, and View lists the three
 * results that RewardActivity receives. verifyPay is the only call returning a Flowable; the
 * others return Observable.
 */
package com.quavalio.b.version.ui.bee.reward

import com.quavalio.b.version.module.BalanceModule
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.PayModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.RewardBeeParams
import com.quavalio.b.version.module.body.VerifyPayParams
import com.quavalio.b.version.module.body.VerifyPayPwdParams
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Flowable
import io.reactivex.Observable

interface RewardContract {

    interface Model : com.ixrerio.baselib.mvp.presenter.Model {
        fun getOrderInfo(body: ReqMessage<RewardBeeParams>): Observable<BaseResponse<PayModule>>

        fun queryBalance(body: ReqMessage<BlankParams>): Observable<BaseResponse<BalanceModule>>

        fun balancePay(body: ReqMessage<RewardBeeParams>): Observable<BaseResponse<Any>>

        fun verifyPayPwd(body: ReqMessage<VerifyPayPwdParams>): Observable<BaseResponse<NormalModule>>

        fun verifyPay(body: ReqMessage<VerifyPayParams>): Flowable<BaseResponse<Any>>
    }

    interface View : LoadingView {

        /**
         * The balance is nullable, and RewardActivity shows nothing when it is null.
         */
        fun showPayWayDialog(info: BalanceModule?)

        fun paySuccess()

        fun showFailMsg(msg: String?)

    }
}

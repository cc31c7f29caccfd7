/*
 * Implements the model by passing each request unchanged to the matching AppService method, which
 * it gets from the inherited mRepositoryManager. No mapping, caching or threading happens here;
 * the presenter applies schedulers.
 */
package com.quavalio.b.version.ui.wallet.advance

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.DepositModule
import com.quavalio.b.version.module.PayModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.RechargeParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.VerifyPayParams
import com.ixrerio.baselib.mvp.presenter.BaseModel

import io.reactivex.Flowable
import io.reactivex.Observable

class AdvanceDepositModel : BaseModel(), AdvanceDepositContract.Model {

    override fun verifyPay(body: ReqMessage<VerifyPayParams>): Flowable<BaseResponse<Any>> {
        return mRepositoryManager.getService(AppService::class.java)
                .verifyPay(body)
    }

    /**
     * The recharge request goes to the service's rechargeCredit method.
     */
    override fun doRecharge(body: ReqMessage<RechargeParams>): Observable<BaseResponse<PayModule>> {
        return mRepositoryManager.getService(AppService::class.java)
                .rechargeCredit(body)
    }

    override fun queryDeposit(body: ReqMessage<BlankParams>): Observable<BaseResponse<DepositModule>> {
        return mRepositoryManager.getService(AppService::class.java)
                .queryDeposit(body)
    }

}

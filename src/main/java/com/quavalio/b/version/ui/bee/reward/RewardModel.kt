/*
 * Implements each RewardContract.Model call as a direct pass-through to an AppService endpoint
 * from mRepositoryManager, with no caching, mapping or threading of its own. The service is looked
 * up again on every call, and the request body is forwarded unchanged.
 */
package com.quavalio.b.version.ui.bee.reward

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BalanceModule
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.PayModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.RewardBeeParams
import com.quavalio.b.version.module.body.VerifyPayParams
import com.quavalio.b.version.module.body.VerifyPayPwdParams
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Flowable
import io.reactivex.Observable

class RewardModel : BaseModel(), RewardContract.Model {

    /**
     * getOrderInfo is backed by the aliPayByReward endpoint, so the contract name and the endpoint
     * name differ.
     */
    override fun getOrderInfo(body: ReqMessage<RewardBeeParams>): Observable<BaseResponse<PayModule>> {
        return mRepositoryManager.getService(AppService::class.java).aliPayByReward(body)
    }

    override fun queryBalance(body: ReqMessage<BlankParams>): Observable<BaseResponse<BalanceModule>> {
        return mRepositoryManager.getService(AppService::class.java).queryBalance(body)
    }

    /**
     * Forwards to balancePayByReward; nothing here inspects the pay-type field carried in the
     * body.
     */
    override fun balancePay(body: ReqMessage<RewardBeeParams>): Observable<BaseResponse<Any>> {
       return mRepositoryManager.getService(AppService::class.java).balancePayByReward(body)
    }

    override fun verifyPayPwd(body: ReqMessage<VerifyPayPwdParams>): Observable<BaseResponse<NormalModule>> {
       return mRepositoryManager.getService(AppService::class.java).verifyPayPwd(body)
    }

    /**
     * Passes the service's Flowable straight through, unlike the Observable calls above.
     */
    override fun verifyPay(body: ReqMessage<VerifyPayParams>): Flowable<BaseResponse<Any>> {
       return mRepositoryManager.getService(AppService::class.java).verifyPay(body)
    }
}

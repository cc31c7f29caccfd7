/*
 * Both methods look up AppService from the inherited mRepositoryManager on each call and forward
 * the ReqMessage unchanged: doRecharge goes to recharge and verifyPay goes to verifyPay. The
 * Observable and Flowable types come straight from AppService.
 */
package com.quavalio.b.version.ui.wallet.recharge

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.PayModule
import com.quavalio.b.version.module.body.RechargeParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.VerifyPayParams
import com.ixrerio.baselib.mvp.presenter.BaseModel

import io.reactivex.Flowable
import io.reactivex.Observable

class RechargeModel :BaseModel(),RechargeContract.Model {
    override fun verifyPay(body: ReqMessage<VerifyPayParams>): Flowable<BaseResponse<Any>> {
        return  mRepositoryManager.getService(AppService::class.java).verifyPay(body)
    }

    override fun doRecharge(body: ReqMessage<RechargeParams>): Observable<BaseResponse<PayModule>> {
        return  mRepositoryManager.getService(AppService::class.java).recharge(body)
    }
}

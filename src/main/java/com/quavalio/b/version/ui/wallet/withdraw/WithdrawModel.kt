/*
 * Sends the withdraw request through the AppService from the repository manager inherited from
 * BaseModel.
 */
package com.quavalio.b.version.ui.wallet.withdraw

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.RechargeParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Observable

class WithdrawModel:BaseModel(),WithdrawContract.Model {

    override fun doWithdraw(body: ReqMessage<RechargeParams>): Observable<BaseResponse<NormalModule>> {
        // Returns the service's Observable as it is; WithdrawPresenter applies the schedulers and
        // subscribes.
        return mRepositoryManager.getService<AppService>(AppService::class.java).withdraw(body)
    }
}

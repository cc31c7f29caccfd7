/*
 * Implements the refund model by getting AppService from the inherited repository manager and
 * passing the wrapped request straight to its doRefund, returning that Observable unchanged for
 * RefundPresenter to subscribe to.
 */
package com.quavalio.b.version.ui.wallet.refund

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.RefundParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Observable

class RefundModel: BaseModel(), RefundContract.Model {
    override fun doRefund(body: ReqMessage<RefundParams>): Observable<BaseResponse< NormalModule>> {
        return mRepositoryManager.getService(AppService::class.java).doRefund(body)
    }
}

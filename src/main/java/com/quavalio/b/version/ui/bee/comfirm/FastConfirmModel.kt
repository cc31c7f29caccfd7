/*
 * Model half of the fast-confirm flow. Each method gets AppService from the inherited
 * mRepositoryManager and forwards the ReqMessage unchanged. It returns the observable as is, so
 * scheduling and subscribing are left to the presenter.
 */
package com.quavalio.b.version.ui.bee.comfirm

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.FastConfirmModule
import com.quavalio.b.version.module.body.FastConfirmParams
import com.quavalio.b.version.module.body.OrderParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Observable

class FastConfirmModel: BaseModel(),FastConfirmContract.Model{
    override fun queryDetails(body: ReqMessage<OrderParams>): Observable<BaseResponse<FastConfirmModule>> {
        return mRepositoryManager.getService(AppService::class.java).queryFastConfirmDetails(body)
    }

    override fun fastConfirmOrder(body: ReqMessage<FastConfirmParams>): Observable<BaseResponse<Any>> {
        return mRepositoryManager.getService(AppService::class.java).fastConfirmOrder(body)
    }
}

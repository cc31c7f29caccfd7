/*
 * Model for the appraise screen that forwards each request to AppService from mRepositoryManager
 * and returns its Observable untouched. It adds no scheduling, caching or error handling.
 */
package com.quavalio.b.version.ui.bee.appraise

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.BeeListData
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.AppraiseParams
import com.quavalio.b.version.module.body.OrderParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Observable

class AppraiseModel : BaseModel(), AppraiseContract.Model {
    /**
     * The service is looked up on every call rather than held in a field.
     */
    override fun queryBeeList(body: ReqMessage<OrderParams>): Observable<BaseResponse<BeeListData>> {
        return mRepositoryManager.getService(AppService::class.java).queryBeeList(body)
    }

    override fun doAppraise(body: ReqMessage<AppraiseParams>): Observable<BaseResponse<NormalModule>> {
        return mRepositoryManager.getService(AppService::class.java).doAppraise(body)

    }
}

/*
 * On every call it fetches AppService from the inherited mRepositoryManager and forwards the
 * request unchanged to the drawback endpoint, returning that Observable as it is.
 */
package com.quavalio.b.version.ui.wallet.drawback

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.body.DrawbackParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel

import io.reactivex.Observable

class DrawbackModel :BaseModel(),DrawbackContract.Model {

    override fun doDrawback(body: ReqMessage<DrawbackParams>): Observable<BaseResponse<Any>> {
       return mRepositoryManager.getService(AppService::class.java).drawback(body)
    }
}

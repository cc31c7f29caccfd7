/*
 * Performs the identity check by getting AppService from the inherited repository manager and
 * returning its idCardIdentify Observable unchanged, leaving scheduling and result handling to the
 * caller.
 */
package com.quavalio.b.version.ui.certification

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.IDCardParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel

import io.reactivex.Observable

class IDCardModel:BaseModel(),IDCardContract.Model{
    override fun doIdentify(body: ReqMessage<IDCardParams>): Observable<BaseResponse<Any>> {
        return mRepositoryManager.getService(AppService::class.java)
                .idCardIdentify(body)
    }
}

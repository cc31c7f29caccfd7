/*
 * Fetches manager information by getting AppService from mRepositoryManager and passing the
 * request message through unchanged. No schedulers are applied here; the presenter applies them
 * before subscribing.
 */
package com.quavalio.b.version.ui.setting.custom

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.ManagerModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Observable

class CustomServiceModel:BaseModel(),CustomServiceContract.Model{
    override fun doGetManager(body: ReqMessage<BlankParams>): Observable<BaseResponse<ManagerModule>>
        = mRepositoryManager.getService(AppService::class.java).doGetManagerInfo(body)
}

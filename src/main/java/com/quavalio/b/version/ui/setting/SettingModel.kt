/*
 * Thin model that fetches AppService from mRepositoryManager on each call and returns its
 * observable unchanged for the version check and logout. Nothing here subscribes. Subscription,
 * scheduling and error handling all happen in SettingPresenter.
 */
package com.quavalio.b.version.ui.setting

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.VersionModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.VersionParams
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Observable

class SettingModel : BaseModel(), SettingContract.Model {

    override fun doCheckVersion(request: ReqMessage<VersionParams>): Observable<BaseResponse<VersionModule>> {
        return mRepositoryManager.getService(AppService::class.java).checkVersion(request)
    }

    override fun doLogout(blankParamsReqMessage: ReqMessage<BlankParams>): Observable<BaseResponse<Any>> {
        return mRepositoryManager.getService(AppService::class.java).doLogout(blankParamsReqMessage)
    }
}

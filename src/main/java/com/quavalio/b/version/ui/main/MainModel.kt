/*
 * Implements the main screen's Model by forwarding each request message to the matching AppService
 * method, obtained from the repository manager inherited from BaseModel. It adds no caching,
 * mapping or error handling, so the Observable returned is the service call itself, and threading
 * and result handling are left to the presenter.
 */
package com.quavalio.b.version.ui.main

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.EmploymentModule
import com.quavalio.b.version.module.IdentifyModule
import com.quavalio.b.version.module.VersionModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.EmploymentParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.VersionParams
import com.ixrerio.baselib.mvp.presenter.BaseModel

import io.reactivex.Observable

class MainModel : BaseModel(), MainContract.Model {

    override fun queryEmployment(body: ReqMessage<EmploymentParams>): Observable<BaseResponse<EmploymentModule>> {
        // The service is looked up on each call rather than stored in a field.
        return mRepositoryManager.getService(AppService::class.java).queryEmployment(body)
    }

    override fun findPreDepositAmple(body: ReqMessage<BlankParams>): Observable<BaseResponse<IdentifyModule>> {
        return mRepositoryManager.getService(AppService::class.java).findPreDepositAmple(body)
    }

    override fun doCheckVersion(body: ReqMessage<VersionParams>): Observable<BaseResponse<VersionModule>> {
        // The method name differs from the service method it calls: doCheckVersion forwards to
        // checkVersion.
        return mRepositoryManager.getService(AppService::class.java).checkVersion(body)
    }
}

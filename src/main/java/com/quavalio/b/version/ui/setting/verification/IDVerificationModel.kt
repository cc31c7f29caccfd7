/*
 * Sends the wrapped ID verification request by looking up AppService from the repository manager
 * on each call and returning its observable directly, with no scheduling or mapping here.
 */
package com.quavalio.b.version.ui.setting.verification

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.body.IDVerificationParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Observable

class IDVerificationModel : BaseModel(), IDVerificationContract.Model {

    override fun doVerification(body: ReqMessage<IDVerificationParams>): Observable<BaseResponse<Any>> {

        return mRepositoryManager.getService(AppService::class.java).idCardVerification(body)
    }
}

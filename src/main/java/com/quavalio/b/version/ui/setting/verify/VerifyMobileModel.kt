/*
 * Forwards both SMS requests to AppService and passes the caller's path through unchanged, so the
 * endpoint is chosen by the presenter, not here. The service is fetched from the repository
 * manager on every call. The returned observables carry no scheduling, which the presenter adds.
 */
package com.quavalio.b.version.ui.setting.verify

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.VerifyMobileModule
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.SmsCodeParams
import com.quavalio.b.version.module.body.VerifyCodeParams
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Observable

class VerifyMobileModel : BaseModel(), VerifyMobileContract.Model {
    override fun getSmsCode(httpUrl: String, body: ReqMessage<SmsCodeParams>): Observable<BaseResponse<VerifyMobileModule>> {
        return mRepositoryManager.getService(AppService::class.java).getVerifyCode(httpUrl, body)
    }

    override fun verifySmsCode(httpUrl: String, body: ReqMessage<VerifyCodeParams>): Observable<BaseResponse<NormalModule>> {
        return mRepositoryManager.getService(AppService::class.java).verifySmsCode(httpUrl, body)
    }
}

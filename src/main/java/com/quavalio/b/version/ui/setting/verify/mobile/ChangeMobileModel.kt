/*
 * Model for the mobile change flow: each method gets AppService from the base class's repository
 * manager and returns that call's Observable unchanged, leaving threading and subscription to
 * ChangeMobilePresenter.
 */
package com.quavalio.b.version.ui.setting.verify.mobile

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.ChangeMobileModule
import com.quavalio.b.version.module.VerifyMobileModule
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.SmsCodeParams
import com.quavalio.b.version.module.body.VerifyCodeParams
import com.ixrerio.baselib.mvp.presenter.BaseModel

import io.reactivex.Observable

class ChangeMobileModel: BaseModel(), ChangeMobileContract.Model {

    override fun getSmsCode(httpUrl: String, body: ReqMessage<SmsCodeParams>): Observable<BaseResponse<VerifyMobileModule>> {
        // The endpoint path is supplied by the caller rather than fixed here.
        return mRepositoryManager.getService(AppService::class.java).getVerifyCode(httpUrl, body)
    }

    override fun modifyMobile(body: ReqMessage<VerifyCodeParams>): Observable<BaseResponse<ChangeMobileModule>> {
        return mRepositoryManager.getService(AppService::class.java).modifyMobile(body)
    }
}

package com.quavalio.b.version.ui.setting.verify

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.VerifyMobileModule
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.SmsCodeParams
import com.quavalio.b.version.module.body.VerifyCodeParams
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Observable

/**
 * Contract for the SMS verification screen. The model takes the endpoint path from the caller, so
 * one pair of methods serves both the mobile-change and pay-password flows. The view gets failure
 * text, an informational message or a request to close.
 */
interface VerifyMobileContract {
    interface View : LoadingView {
        fun showFailMsg(msg: String)
        fun toastCodeMsg(msg: String)
        fun finishPage()
    }

    interface Model : com.ixrerio.baselib.mvp.presenter.Model {
        fun getSmsCode(httpUrl: String, body: ReqMessage<SmsCodeParams>): Observable<BaseResponse<VerifyMobileModule>>
        fun verifySmsCode(httpUrl: String, body: ReqMessage<VerifyCodeParams>): Observable<BaseResponse<NormalModule>>
    }
}

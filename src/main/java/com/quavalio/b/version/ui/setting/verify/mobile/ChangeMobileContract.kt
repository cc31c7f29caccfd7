/*
 * Links the change-mobile screen, presenter and model: Model exposes the two network calls as
 * RxJava Observables of BaseResponse, and View lists the callbacks the presenter uses to report
 * each outcome.
 */
package com.quavalio.b.version.ui.setting.verify.mobile

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.ChangeMobileModule
import com.quavalio.b.version.module.VerifyMobileModule
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.SmsCodeParams
import com.quavalio.b.version.module.body.VerifyCodeParams
import com.ixrerio.baselib.mvp.view.LoadingView

import io.reactivex.Observable

interface ChangeMobileContract {

    interface Model: com.ixrerio.baselib.mvp.presenter.Model {
        fun getSmsCode(httpUrl: String, body: ReqMessage<SmsCodeParams>): Observable<BaseResponse<VerifyMobileModule>>
        fun modifyMobile(body: ReqMessage<VerifyCodeParams>): Observable<BaseResponse<ChangeMobileModule>>
    }

    interface View : LoadingView {
        fun toastCodeMsg(message: String)
        fun showFailMsg(message: String)
        /**
         * encryptMobile is the encrypted number from the server reply, which the view stores next
         * to the typed one.
         */
        fun finishPage(message: String, encryptMobile: String)
    }
}

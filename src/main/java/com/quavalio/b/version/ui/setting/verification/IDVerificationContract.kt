package com.quavalio.b.version.ui.setting.verification

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.body.IDVerificationParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Observable

/**
 * Declares both sides of the ID verification screen. The model sends a wrapped ID request and
 * returns the server response, and the view receives either success or a failure message.
 */
interface IDVerificationContract {

    interface Model : com.ixrerio.baselib.mvp.presenter.Model {
        fun doVerification(body: ReqMessage<IDVerificationParams>): Observable<BaseResponse<Any>>
    }

    interface View : LoadingView {
        fun verificationSuccess()
        fun showFailMessage(message: String?)
    }

}

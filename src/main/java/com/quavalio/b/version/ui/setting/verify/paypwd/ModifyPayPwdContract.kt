/*
 * Payment-password contract: Model offers one Observable call taking a ReqMessage of
 * ModifyPayPwdParams, and View receives either a failure message or a success message that ends
 * the page; both may be null.
 */
package com.quavalio.b.version.ui.setting.verify.paypwd

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.ModifyPayPwdParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView

import io.reactivex.Observable

interface ModifyPayPwdContract {

    interface Model: com.ixrerio.baselib.mvp.presenter.Model {
        fun modifyPayPwd(body: ReqMessage<ModifyPayPwdParams>): Observable<BaseResponse<NormalModule>>
    }

    interface View: LoadingView {
        fun showFailMsg(message: String?)
        fun finishPage(message: String?)
    }
}

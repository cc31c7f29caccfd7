/*
 * Declares the MVP contract for the settings screen. The Model returns raw BaseResponse
 * observables for the version check and logout, the presenter unwraps them, and it reports to the
 * View through readVersionInfo, clearUserInfo or showFailMsg.
 */
package com.quavalio.b.version.ui.setting

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.VersionModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.VersionParams
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Observable

interface SettingContract {
    interface View : LoadingView {
        fun readVersionInfo(response: VersionModule?)

        fun showFailMsg(msg: String?)

        fun clearUserInfo()
    }

    interface Model : com.ixrerio.baselib.mvp.presenter.Model {
        fun doCheckVersion(request: ReqMessage<VersionParams>): Observable<BaseResponse<VersionModule>>

        fun doLogout(blankParamsReqMessage: ReqMessage<BlankParams>): Observable<BaseResponse<Any>>
    }
}

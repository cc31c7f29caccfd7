/*
 * Defines the contract for the main screen: the Model turns each request message into an
 * Observable of a wrapped server response, and the View receives the unwrapped data, a picked date
 * or a failure message. Every request is a ReqMessage holding a typed params body.
 */
package com.quavalio.b.version.ui.main

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.EmploymentModule
import com.quavalio.b.version.module.IdentifyModule
import com.quavalio.b.version.module.VersionModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.EmploymentParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.VersionParams
import com.ixrerio.baselib.mvp.view.LoadingView

import io.reactivex.Observable

interface MainContract {
    interface Model : com.ixrerio.baselib.mvp.presenter.Model {

        /**
         * Each Model method maps to one call; BlankParams marks a request that carries no fields.
         */
        fun doCheckVersion(body: ReqMessage<VersionParams>): Observable<BaseResponse<VersionModule>>

        fun findPreDepositAmple(body: ReqMessage<BlankParams>): Observable<BaseResponse<IdentifyModule>>

        fun queryEmployment(body: ReqMessage<EmploymentParams>): Observable<BaseResponse<EmploymentModule>>
    }

    interface View : LoadingView {

        /**
         * Result callbacks take nullable data, so implementations must handle a null module.
         */
        fun readVersionInfo(module: VersionModule?)

        fun identifyInfoQueried(data: IdentifyModule?)

        fun onDateSelected(year: String?, month: String?)

        fun employmentQueried(data: EmploymentModule?)

        /**
         * Receives both server-reported failures and request errors.
         */
        fun showFailMsg(msg: String?)
    }
}

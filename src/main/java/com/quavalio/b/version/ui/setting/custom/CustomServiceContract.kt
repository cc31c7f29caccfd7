/*
 * Defines the customer-service MVP contract: the model returns the manager record as an Observable
 * of BaseResponse, and the view receives either that record or a failure message.
 */
package com.quavalio.b.version.ui.setting.custom

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.ManagerModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Observable

interface CustomServiceContract {
    interface Model:com.ixrerio.baselib.mvp.presenter.Model{
        fun doGetManager(body:ReqMessage<BlankParams>):Observable<BaseResponse<ManagerModule>>
    }
    interface View:LoadingView{
        /**
         * The module parameter is nullable, and the activity treats null as "not yet loaded".
         */
        fun saveManagerInfo(module:ManagerModule?)
        fun showFailMsg(msg:String?)
    }
}

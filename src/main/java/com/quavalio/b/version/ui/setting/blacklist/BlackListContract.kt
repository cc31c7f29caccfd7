/*
 * Declares how the blacklist screen and its presenter talk to each other. The view receives a page
 * of data, a removal confirmation or a failure message. The model offers a paged list request and
 * a removal request, and each returns an Observable of the server's BaseResponse.
 */
package com.quavalio.b.version.ui.setting.blacklist

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.BlackListData
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.PageParams
import com.quavalio.b.version.module.body.RemoveBlackBeeParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Observable

interface BlackListContract {

    interface View :LoadingView{

        fun showBlackList(data: BlackListData?)

        fun removeBeeSuccess()

        fun showFailMsg(smg:String?)
    }

    interface Model :com.ixrerio.baselib.mvp.presenter.Model{

        fun doGetBlackList(body: ReqMessage<PageParams>): Observable<BaseResponse<BlackListData>>

        fun doRemoveBee(body: ReqMessage<RemoveBlackBeeParams>): Observable<BaseResponse<NormalModule>>
    }
}

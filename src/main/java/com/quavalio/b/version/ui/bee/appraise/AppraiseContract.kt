/*
 * Contract for the appraise screen that ties its view and model together. The view receives a bee
 * list, a signal to move on after a successful appraisal, and failure messages. The model exposes
 * two Observable calls that both wrap their body in ReqMessage.
 */
package com.quavalio.b.version.ui.bee.appraise

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.BeeInfoModule
import com.quavalio.b.version.module.BeeListData
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.AppraiseParams
import com.quavalio.b.version.module.body.OrderParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Observable

interface AppraiseContract {

    interface View : LoadingView {

        /**
         * The list may be null, since the presenter forwards a missing beeList as null.
         */
        fun showBeeList(beeList: MutableList<BeeInfoModule>?)

        fun doNextAction()

        fun showFailMsg(msg: String)
    }

    interface Model : com.ixrerio.baselib.mvp.presenter.Model {

        fun queryBeeList(body: ReqMessage<OrderParams>): Observable<BaseResponse<BeeListData>>

        fun doAppraise(body: ReqMessage<AppraiseParams>): Observable<BaseResponse<NormalModule>>
    }
}

/*
 * Declares what the feedback model returns (an Observable of the wrapped response) and the two
 * outcomes the view must handle, on top of LoadingView.
 */
package com.quavalio.b.version.ui.setting.feedback

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.body.FeedbackParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Observable

interface FeedbackContract {
    interface Model : com.ixrerio.baselib.mvp.presenter.Model {

        fun doFeedback(body: ReqMessage<FeedbackParams>): Observable<BaseResponse<Any>>

    }

    interface View : LoadingView {

        fun doNextAction(message: String?)

        fun showFailMsg(message:String?)

    }
}

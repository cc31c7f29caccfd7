/*
 * Defines the MVP contract for the bee detail screen. View receives details, comment pages, the
 * block toggle and error text. Model returns Observables for fetching details, fetching comments
 * and changing block status, each taking a ReqMessage body.
 */
package com.quavalio.b.version.ui.bee

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.BeeDetailsInfoModule
import com.quavalio.b.version.module.CommentListModule
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.BeeCommentParams
import com.quavalio.b.version.module.body.BeeInfoParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Observable

interface BeeInfoContract {
    interface View : LoadingView {
        fun updateUI(module: BeeDetailsInfoModule?)
        fun switchBeeBlackStatus()
        fun showCommentList(module: CommentListModule?)
        fun showFailMsg(msg: String?)
    }

    interface Model : com.ixrerio.baselib.mvp.presenter.Model {
        fun doGetBeeInfo(body: ReqMessage<BeeInfoParams>): Observable<BaseResponse<BeeDetailsInfoModule>>
        fun doGetCommentList(body: ReqMessage<BeeCommentParams>): Observable<BaseResponse<CommentListModule>>
        /**
         * Unlike the two fetch calls, the block change takes its URL from the caller instead of a
         * fixed endpoint.
         */
        fun doModifyBeeBlackStatus(httpUrl: String, body: ReqMessage<BeeInfoParams>): Observable<BaseResponse<NormalModule>>
    }
}

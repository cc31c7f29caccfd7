package com.quavalio.b.version.ui.bee

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.BeeDetailsInfoModule
import com.quavalio.b.version.module.CommentListModule
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.BeeCommentParams
import com.quavalio.b.version.module.body.BeeInfoParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BasePresenter2
import io.reactivex.Observable

/**
 * Extends BasePresenter2 to reach mRepositoryManager. Each method creates the AppService and
 * returns its Observable without subscribing. Subscription and threading are left to the caller.
 */
class BeeInfoModel : BasePresenter2(), BeeInfoContract.Model{
    override fun doGetBeeInfo(body: ReqMessage<BeeInfoParams>): Observable<BaseResponse<BeeDetailsInfoModule>> {
        return mRepositoryManager.create(AppService::class.java).getBeeDetailsInfo(body)
    }

    override fun doGetCommentList(body: ReqMessage<BeeCommentParams>): Observable<BaseResponse<CommentListModule>> {
        return mRepositoryManager.create(AppService::class.java).getBeeCommentList(body)
    }

    override fun doModifyBeeBlackStatus(httpUrl: String, body: ReqMessage<BeeInfoParams>): Observable<BaseResponse<NormalModule>> {
        return mRepositoryManager.create(AppService::class.java).modifyBeeBlackStatus(httpUrl, body)
    }
}

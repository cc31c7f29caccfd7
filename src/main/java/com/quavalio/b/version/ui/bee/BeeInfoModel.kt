/*
 * Implements the contract's Model as three one-to-one forwards to AppService. Neither the request
 * body nor the response is changed on the way through.
 */
package com.quavalio.b.version.ui.bee

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.BeeDetailsInfoModule
import com.quavalio.b.version.module.CommentListModule
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.BeeCommentParams
import com.quavalio.b.version.module.body.BeeInfoParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Observable

/**
 * Extends BaseModel to reach mRepositoryManager. Each method creates the AppService and
 * returns its Observable without subscribing. Subscription and threading are left to the caller.
 */
class BeeInfoModel : BaseModel(), BeeInfoContract.Model{
    /**
     * The service is looked up from mRepositoryManager on each call rather than held in a field.
     */
    override fun doGetBeeInfo(body: ReqMessage<BeeInfoParams>): Observable<BaseResponse<BeeDetailsInfoModule>> {
        return mRepositoryManager.getService(AppService::class.java).getBeeDetailsInfo(body)
    }

    override fun doGetCommentList(body: ReqMessage<BeeCommentParams>): Observable<BaseResponse<CommentListModule>> {
        return mRepositoryManager.getService(AppService::class.java).getBeeCommentList(body)
    }

    /**
     * httpUrl is passed through unchanged, so the caller alone decides which endpoint the block
     * change goes to.
     */
    override fun doModifyBeeBlackStatus(httpUrl: String, body: ReqMessage<BeeInfoParams>): Observable<BaseResponse<NormalModule>> {
        return mRepositoryManager.getService(AppService::class.java).modifyBeeBlackStatus(httpUrl, body)
    }
}

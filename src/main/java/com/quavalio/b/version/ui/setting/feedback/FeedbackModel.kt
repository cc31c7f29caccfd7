/*
 * Sends feedback by looking up AppService from the base model's repository manager and returning
 * its Observable as is. Threading and subscription are left to the presenter.
 */
package com.quavalio.b.version.ui.setting.feedback

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.body.FeedbackParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Observable

class FeedbackModel : BaseModel(), FeedbackContract.Model {

    override fun doFeedback(body: ReqMessage<FeedbackParams>): Observable<BaseResponse<Any>> {
        return mRepositoryManager.getService(AppService::class.java).doFeedback(body)
    }

}

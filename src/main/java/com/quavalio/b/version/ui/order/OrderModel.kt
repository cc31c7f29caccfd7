/*
 * Implements the order model by fetching AppService from the repository manager and forwarding the
 * URL and request body to its getPageData.
 */
package com.quavalio.b.version.ui.order

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.PageData
import com.quavalio.b.version.module.TodoModule
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.WholeOrderParams
import com.ixrerio.baselib.mvp.presenter.BaseModel

import io.reactivex.Observable

class OrderModel : BaseModel(), OrderContract.Model {
    override fun getPageData(
        httpUrl: String,
        body: ReqMessage<WholeOrderParams>
    ): Observable<BaseResponse<PageData<TodoModule>>> {
        // Adds no threading or error handling, so the caller subscribes to the returned Observable
        // and handles both.
        return mRepositoryManager
            .getService(AppService::class.java)
            .getPageData(httpUrl, body)
    }
}

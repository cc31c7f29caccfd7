/*
 * Sends a page request for to-do orders through the repository manager's AppService and returns
 * the observable without subscribing, leaving thread switching, loading display and subscription
 * to the presenter.
 */
package com.quavalio.b.version.ui.order.todo

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.PageData
import com.quavalio.b.version.module.TodoModule
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.TodoListParams
import com.ixrerio.baselib.mvp.presenter.BaseModel

import io.reactivex.Observable

class TodoListModel : BaseModel(), TodoListContract.Model {
    override fun getPageData( httpUrl: String, body: ReqMessage<TodoListParams>): Observable<BaseResponse<PageData<TodoModule>>> {
        return mRepositoryManager.getService(AppService::class.java)
                .getPageData(httpUrl,body)
    }

}

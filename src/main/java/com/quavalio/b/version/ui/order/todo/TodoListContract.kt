/*
 * Declares the model and view sides of the paged to-do list: the model returns an observable for
 * one page request, and the view takes each page result or a failure message.
 */
package com.quavalio.b.version.ui.order.todo

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.PageData
import com.quavalio.b.version.module.TodoModule
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.TodoListParams
import com.ixrerio.baselib.mvp.view.LoadingView

import io.reactivex.Observable

interface TodoListContract {
    interface Model : com.ixrerio.baselib.mvp.presenter.Model {
        fun getPageData(httpUrl: String, body: ReqMessage<TodoListParams>): Observable<BaseResponse<PageData<TodoModule>>>
    }

    interface View : LoadingView {
        fun updateList(hasNextPage: Boolean, moduleList: MutableList<TodoModule>)
        fun showFailMsg(msg: String)
    }
}

/*
 * Declares the screen callbacks the presenter drives: failures, a loaded page with its next-page
 * flag, and a picked year-month. It also declares the model's single paged order request, which is
 * posted to a given URL and returns an Observable response.
 */
package com.quavalio.b.version.ui.order

import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.PageData
import com.quavalio.b.version.module.TodoModule
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.WholeOrderParams
import com.ixrerio.baselib.mvp.view.LoadingView

import io.reactivex.Observable

interface OrderContract {
    interface View: LoadingView {
        fun showFailMsg(msg: String?)

        /**
         * The list may be null. The view then leaves its data unchanged.
         */
        fun updateList(hasNextPage: Boolean, list: MutableList<TodoModule>?)

        fun onDateSelected(year: String?, month: String?)
    }

    interface Model : com.ixrerio.baselib.mvp.presenter.Model {
        fun getPageData(httpUrl: String, body: ReqMessage<WholeOrderParams>): Observable<BaseResponse<PageData<TodoModule>>>
    }
}

/*
 * Builds paged to-do requests, picks the endpoint and the loading style, subscribes, and routes
 * results to the view. Successful pages go to updateList, while server failures and stream errors
 * both end in showFailMsg.
 */
package com.quavalio.b.version.ui.order.todo

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.PageData
import com.quavalio.b.version.module.TodoModule
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.TodoListParams
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

import io.reactivex.Observable

class TodoListPresenter(private val view: TodoListContract.View)
    : BasePresenter2<TodoListContract.Model, TodoListContract.View>(TodoListModel(), view) {

    fun getCurrentView():TodoListContract.View{
        return view
    }

    fun getPageData(pageNum: Int,orderStatus: String,orderType: String,isWaitOrder: Boolean, isRefresh: Boolean, isLoadMore: Boolean) {
        val url:String
        // Waiting orders use the wait-grab endpoint; every other request uses the general paged
        // order endpoint.
        if (isWaitOrder)
            url= "/api/todolist/findWaitGrabAndNotStartOrdersByPage"
        else
            url = "/api/todolist/findOrderByPage"
        val reqMessage = ReqMessage<TodoListParams>()

        // All request fields are sent as strings with a fixed page size of ten, so pageNum 3 is
        // sent as "3" with size "10".
        val params = TodoListParams(pageNum.toString(),"10",orderStatus,orderType)
        reqMessage.reqBody = params
        addSubscribe(getObservable(url,reqMessage, isRefresh, isLoadMore).subscribe(object : NextConsumer<PageData<TodoModule>>() {

            override fun success(data: PageData<TodoModule>?, msg: String) {
                if (getView() == null) return
                // A successful response with no data neither updates the list nor shows a message.
                if (data != null) {
                    getView().updateList(data.hasNextPage(), data.list)
                }
            }

            override fun fail(msg: String) {
                getView()?.showFailMsg(msg)
            }

        }, object : ErrorConsumer() {
            // Errors from the stream itself, not from the server's reply, also reach showFailMsg.
            override fun error(msg: String) {
                getView()?.showFailMsg(msg)
            }
        }))
    }

    // refresh and load-more requests run without the loading dialog
    private fun getObservable(url:String,requestBody: ReqMessage<TodoListParams>, isRefresh: Boolean, isLoadMore: Boolean): Observable<BaseResponse<PageData<TodoModule>>> {
        return when {
            isRefresh -> mModel!!.getPageData(url,requestBody).compose(RxSchedulers.applySchedulers(getView()))
            isLoadMore -> mModel!!.getPageData(url,requestBody).compose(RxSchedulers.applySchedulers(getView()))
            else -> mModel!!.getPageData(url,requestBody).compose(RxSchedulers.applySchedulersWithLoading(getView()))
        }
    }

}

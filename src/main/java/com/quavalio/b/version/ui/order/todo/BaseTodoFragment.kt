package com.quavalio.b.version.ui.order.todo

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.version.config.event.AppraiseEvent
import com.quavalio.b.version.config.event.RemoveOrderEvent
import com.quavalio.b.version.config.event.UpdOrderStatusEvent
import com.quavalio.b.version.module.TodoModule
import com.quavalio.b.version.ui.order.adapter.TodoAdapter
import com.ixrerio.baselib.mvp.view.fragment.BaseMVPFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.constant.RefreshState

import kotlinx.android.synthetic.main.fragment_refresh.*

import org.simple.eventbus.Subscriber

open class BaseTodoFragment : BaseMVPFragment<TodoListPresenter>(), TodoListContract.View {

    /**
     * orderType and isWaitOrder are public and never assigned in this class; getTodoList sends
     * them as request filters.
     */
    var orderType = ""
    /**
     * orderStatus is also overwritten with the tapped row's status, so later loads and event
     * matching use the last tapped row's status.
     */
    var orderStatus = ""
    var isWaitOrder: Boolean = false
    /**
     * The page to request next. Page 1 means replace the list; any higher page means append.
     */
    private var curPage = 1
    private var hasNextPage = false
    private var isPullRefresh = false
    private var isPullLoadMore = false
    /**
     * Position of the last tapped row. The event handlers below act on this index, not on an order
     * id.
     */
    private var itemPos: Int = 0
    private lateinit var mAdapter: TodoAdapter

    override fun createPresenter() {
        mPresenter = TodoListPresenter(this)
    }

    override fun createLayout(): Int {
        return R.layout.fragment_refresh
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * mAdapter must be created before addEmptyView, which assigns the empty view to it.
     */
    override fun initData(bundle: Bundle?) {
        mAdapter = TodoAdapter()
        // The adapter's own load-more is switched off; paging is driven by refreshLayout's
        // load-more listener instead.
        mAdapter.setEnableLoadMore(false)
        addEmptyView()

        refreshView.layoutManager = LinearLayoutManager(activity)
        refreshView.adapter = mAdapter
    }

    private fun addEmptyView() {
        val layoutInflate = LayoutInflater.from(activity)
        val emptyView = layoutInflate.inflate(R.layout.layout_empty, refreshView.parent as ViewGroup, false)
        mAdapter.emptyView = emptyView
        // Tapping the empty view reloads page 1 with both pull flags cleared, unlike a
        // pull-to-refresh, which sets isPullRefresh.
        emptyView.setOnClickListener {
            curPage = 1
            isPullRefresh = false
            isPullLoadMore = false
            hasNextPage = false
            getTodoList()
        }
    }

    override fun bindListener() {
        refreshView.addOnItemTouchListener(object : OnItemClickListener() {
            // For a whole-row tap, only un_pay and wait_pay get dedicated screens; every other
            // status opens order details.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                itemPos = position
                if (adapter != null) {
                    val item = adapter.data[position] as TodoModule
                    orderStatus = item.concreteStatus
                    when (orderStatus) {
                        "un_pay" -> {
                            ARouter.getInstance().build("/app/publishConfirm")
                                .withString("orderId", item.orderId)
                                .withString("orderType", item.orderType)
                                .withString("orderStatus", orderStatus)
                                .greenChannel()
                                .navigation()
                        }

                        "wait_pay" -> {
                            ARouter.getInstance().build("/app/waitPay")
                                .withString("orderId", item.orderId)
                                .withString("orderType", item.orderType)
                                .withString("orderStatus", orderStatus)
                                .greenChannel()
                                .navigation()
                        }

                        else -> {
                            ARouter.getInstance().build("/app/orderDetails")
                                .withString("orderId", item.orderId)
                                .withString("orderType", orderType)
                                .withString("orderStatus", orderStatus)
                                .greenChannel()
                                .navigation()
                        }
                    }
                }
            }

            // Child-view taps cover more statuses than row taps. Any status not listed here only
            // records itemPos and orderStatus and navigates nowhere.
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                itemPos = position
                if (adapter != null) {
                    val item = adapter.data[position] as TodoModule
                    orderStatus = item.concreteStatus
                    when (orderStatus) {
                        "un_pay" -> {
                            ARouter.getInstance().build("/app/publishConfirm")
                                .withString("orderId", item.orderId)
                                .withString("orderType", item.orderType)
                                .withString("orderStatus", orderStatus)
                                .greenChannel()
                                .navigation()
                        }

                        "wait_grab_order", "processing" -> {
                            ARouter.getInstance().build("/app/orderDetails")
                                .withString("orderId", item.orderId)
                                .withString("orderType", item.orderType)
                                .withString("orderStatus", orderStatus)
                                .greenChannel()
                                .navigation()
                        }

                        "wait_pay" -> {
                            ARouter.getInstance().build("/app/waitPay")
                                .withString("orderId", item.orderId)
                                .withString("orderType", item.orderType)
                                .withString("orderStatus", orderStatus)
                                .greenChannel()
                                .navigation()
                        }

                        "be_confirmed" -> {
                            ARouter.getInstance().build("/app/fastConfirm")
                                .withString("orderId", item.orderId)
                                .withString("orderType", item.orderType)
                                .withString("orderStatus", orderStatus)
                                .greenChannel()
                                .navigation()
                        }

                        "comment" -> {
                            ARouter.getInstance().build("/app/appraise")
                                .withString("orderId", item.orderId)
                                .withString("orderType", item.orderType)
                                .withString("orderStatus", orderStatus)
                                .withString("appraiseType", "ALL")
                                .greenChannel()
                                .navigation()
                        }
                    }
                }
            }
        })

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            // A pull resets to page 1 but leaves hasNextPage as is; updateList overwrites it when
            // the response arrives.
            override fun onRefresh(it: RefreshLayout) {
                curPage = 1
                isPullRefresh = true
                isPullLoadMore = false
                getTodoList()
            }
        })

        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                isPullRefresh = false
                isPullLoadMore = true
                // hasNextPage comes from the previous response. For example, if page 2 reported no
                // next page, a further pull stays on page 2 and is closed as no more data.
                if (hasNextPage) {
                    curPage += 1
                    getTodoList()
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
    }

    /**
     * refreshLayout.finishRefresh runs for every response, including load-more pages. hasNextPage
     * is stored before the list is applied so the next onLoadMore can decide.
     */
    override fun updateList(hasNextPage: Boolean, todoList: MutableList<TodoModule>) {
        this.hasNextPage = hasNextPage
        refreshLayout.finishRefresh()
        if (todoList == null) return
        // On page 1 the no-more-data flag is cleared, re-enabling load-more after an earlier page
        // reported the end.
        if (curPage == 1) {
            mAdapter.setNewData(todoList)
            refreshLayout.setNoMoreData(false)
        } else {
            mAdapter.addData(todoList)
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Status "un_pay" is sent as "wait_pay". For example, after tapping an un_pay row, the next
     * refresh asks for wait_pay orders, and orderStatus stays "wait_pay" afterwards.
     */
    fun getTodoList() {
        if (orderStatus == "un_pay") {
            orderStatus = "wait_pay"
        }
        mPresenter.getPageData(
            curPage,
            orderStatus,
            orderType,
            isWaitOrder,
            isPullRefresh,
            isPullLoadMore
        )
    }

    /**
     * The state check separates a failed refresh from a failed load-more. Only a load-more failure
     * rolls back curPage.
     */
    override fun showFailMsg(it: String) {
        if (refreshLayout.state == RefreshState.Refreshing) {
            refreshLayout.finishRefresh()
        } else {
            // Undoes the increment from onLoadMore. For example, a failed page 3 request sets
            // curPage back to 2, so the next pull asks for page 3 again.
            if (isPullLoadMore && curPage > 1) {
                curPage -= 1
            }
            refreshLayout.finishLoadMore(false)
        }
        PromptDialog.getInstance(activity, it).show()
    }

    /**
     * 收到订单取消通知
     */
    @Subscriber(tag = "event_cancel_order")
    fun cancelOrderEvent(model: RemoveOrderEvent) {
        // Removes the row at the last tapped position only when the event's type and status equal
        // the fragment's current ones. The same rule applies to the next two handlers.
        if (orderType == model.orderType && orderStatus == model.orderStatus) {
            mAdapter.remove(itemPos)
        }
    }

    /**
     * 收到订单支付成功通知
     */
    @Subscriber(tag = "event_pay_success")
    fun paySuccessEvent(model: RemoveOrderEvent) {
        if (orderType == model.orderType && orderStatus == model.orderStatus) {
            mAdapter.remove(itemPos)
        }
    }

    /**
     * 收到快速确认通知
     */
    @Subscriber(tag = "event_fast_confirm")
    fun fastConfirmEvent(model: RemoveOrderEvent) {
        if (orderType == model.orderType && orderStatus == model.orderStatus) {
            mAdapter.remove(itemPos)
        }
    }

    /**
     * 收到订单状态更新通知
     */
    @Subscriber(tag = "event_fast_confirm")
    fun updUnPayOrderEvent(model: UpdOrderStatusEvent) {
        // Uses the same tag as fastConfirmEvent but takes an UpdOrderStatusEvent. It changes the
        // tapped row's status in place instead of removing the row.
        if (orderType == model.orderType && orderStatus == model.orderStatus) {
            val item = mAdapter.data[itemPos] as TodoModule
            item.concreteStatus = model.updOrderStatus
            mAdapter.notifyItemChanged(itemPos)
        }
    }

    /**
     * 收到订单评价通知
     */
    @Subscriber(tag = "event_fast_appraise")
    fun updBeeInfo(model: AppraiseEvent) {
        if (orderType == model.orderType && orderStatus == model.orderStatus) {
            // After removal, the same index refers to the row that moved up, and that row is
            // redrawn.
            mAdapter.remove(itemPos)
            mAdapter.notifyItemChanged(itemPos)
        }
    }
}

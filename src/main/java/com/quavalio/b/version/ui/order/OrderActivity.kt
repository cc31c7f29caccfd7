/*
 * Shows a paged list of orders that can be filtered by order type, order status and a year-month,
 * and opens a different screen for a tapped order depending on its status. The filter and paging
 * fields are the shared state: every load goes through getTodoList, which passes them all to the
 * presenter. The presenter answers through updateList or showFailMsg, and the date picker answers
 * through onDateSelected. itemPos records the last tapped row, so event-bus subscribers can remove
 * or update that row when a screen opened from it posts an event.
 */
package com.quavalio.b.version.ui.order

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quavalio.b.R
import com.quavalio.b.model.OrderStatus
import com.quavalio.b.model.OrderType
import com.quavalio.b.ui.dialog.OrderStatusDialog
import com.quavalio.b.ui.dialog.OrderTypeDialog
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.util.TimeUtil
import com.quavalio.b.version.config.event.RemoveOrderEvent
import com.quavalio.b.version.config.event.UpdOrderStatusEvent
import com.quavalio.b.version.module.TodoModule
import com.quavalio.b.version.ui.order.adapter.TodoAdapter
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_order.*

import org.simple.eventbus.Subscriber

/**
 * 全部订单
 * */
@Route(path = "/app/wholeOrder")
class OrderActivity : BaseMVPActivity<OrderPresenter>(), OrderContract.View {

    /**
     * Year and month are kept as strings. initData fills them from TimeUtil, and the date button
     * parses them back with toInt to open the picker at the current choice.
     */
    private var selectedYear = ""//选择的年份
    private var selectedMonth = ""//选择的月份
    /**
     * Empty until a date is picked, which means no date filter. After a pick it holds the year and
     * month joined by a hyphen, exactly as the picker returned them.
     */
    private var serviceTime = ""//选中的日期
    /**
     * Both filters are sent to the query unchanged. The filter dialogs map their "whole" choice to
     * an empty string.
     */
    var orderType = "" //订单类型 空-全部订单
    var orderStatus = ""//订单状态 空-全部订单

    private lateinit var mAdapter: TodoAdapter
    /**
     * Page 1 replaces the adapter data and any higher page is appended, so curPage must be reset
     * to 1 before every fresh load.
     */
    private var curPage = 1
    /**
     * Set from each updateList response and checked by the load-more listener before it asks for
     * another page.
     */
    private var hasNextPage = false
    /**
     * Both flags go to the presenter with every request to say which gesture started it. Both
     * false means a plain load, as at startup or on an empty-view retry.
     */
    private var isPullRefresh: Boolean = false//是否下拉刷新
    private var isPullLoadMore = false//是否触发上拉加载

    /**
     * The event subscribers act on this position, so it must still point at the tapped row when
     * the opened screen posts its event.
     */
    private var itemPos:Int = 0
    /**
     * Status of the last tapped row, which chooses the route.
     */
    private var optOrderStatus = ""

    override fun createLayout(): Int {
        return R.layout.activity_order
    }

    override fun createPresenter() {
        mPresenter = OrderPresenter(this)
    }

    /**
     * The adapter must exist before addEmptyView, because that method assigns its empty view. The
     * first page then loads with the current year and month only preselected, since serviceTime
     * stays empty.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setSystemBarTransparent()

        selectedYear = TimeUtil.getCurrentYear().toString()
        selectedMonth = TimeUtil.getCurrentMonth().toString()

        mAdapter = TodoAdapter()
        mAdapter.setType(1)
        // Paging is driven by refreshLayout's load-more listener, not by the adapter's own
        // load-more.
        mAdapter.setEnableLoadMore(false)
        addEmptyView()

        refreshView.layoutManager = LinearLayoutManager(this)
        refreshView.adapter = mAdapter

        getTodoList()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    private fun addEmptyView() {
        val inflater = LayoutInflater.from(this)
        // The view is inflated against the list's parent for layout params but not attached,
        // because the adapter places it itself.
        val parent = refreshView.getParent() as ViewGroup
        val view: View = inflater.inflate(R.layout.layout_empty, parent, false)

        mAdapter.emptyView = view

        // A tap on the empty view retries from page 1 as a plain load, clearing the gesture flags
        // and the stale next-page flag.
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                curPage = 1
                isPullRefresh = false
                isPullLoadMore = false
                hasNextPage = false
                getTodoList()
            }

        })
    }

    override fun bindListener() {

        // A row tap sends wait_pay to the pay screen, un_pay to the publish-confirm screen and any
        // other status to the details screen. Each route gets the order id, type and status.
        refreshView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?,
                                           view: View?, position: Int) {
                itemPos = position
                if (adapter != null) {
                    val module = adapter.data[position] as TodoModule
                    optOrderStatus = module.concreteStatus

                    when (optOrderStatus) {
                        //待支付
                        "wait_pay" -> {
                            ARouter.getInstance().build("/app/waitPay")
                                    .withString("orderId", module.orderId)
                                    .withString("orderType",module.orderType)
                                    .withString("orderStatus",optOrderStatus)
                                    .greenChannel().navigation()
                        }

                        //未支付状态
                        "un_pay" -> {
                            ARouter.getInstance().build("/app/publishConfirm")
                                    .withString("orderId", module.orderId)
                                    .withString("orderType",module.orderType)
                                    .withString("orderStatus",optOrderStatus)
                                    .greenChannel().navigation()
                        }

                        else -> {
                            ARouter.getInstance().build("/app/orderDetails")
                                    .withString("orderId", module.orderId)
                                    .withString("orderType",module.orderType)
                                    .withString("orderStatus",optOrderStatus)
                                    .greenChannel().navigation()
                        }
                    }


                }
            }

            // A child tap uses a wider table. be_confirmed goes to fast confirm, comment goes to
            // the appraise screen with appraiseType ALL, and wait_grab_order or processing go to
            // details. Any other status records the row but opens nothing.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?,
                                          view: View?, position: Int) {
                itemPos = position
                if (adapter != null) {
                    val module = adapter.data[position] as TodoModule
                    optOrderStatus = module.concreteStatus

                    when (optOrderStatus) {
                        //待支付
                        "wait_pay" -> {
                            ARouter.getInstance().build("/app/waitPay")
                                    .withString("orderId", module.orderId)
                                    .withString("orderType",module.orderType)
                                    .withString("orderStatus",optOrderStatus)
                                    .greenChannel().navigation()
                        }

                        //未支付
                        "un_pay" -> {
                            ARouter.getInstance().build("/app/publishConfirm")
                                    .withString("orderId", module.orderId)
                                    .withString("orderType",module.orderType)
                                    .withString("orderStatus",optOrderStatus)
                                    .greenChannel().navigation()
                        }

                        //确认速成
                        "be_confirmed" -> {
                            ARouter.getInstance().build("/app/fastConfirm")
                                    .withString("orderId", module.orderId)
                                    .withString("orderType",module.orderType)
                                    .withString("orderStatus",optOrderStatus)
                                    .greenChannel().navigation()
                        }

                        //评价
                        "comment" -> {
                            ARouter.getInstance().build("/app/appraise")
                                    .withString("orderId", module.orderId)
                                    .withString("orderType",module.orderType)
                                    .withString("orderStatus",optOrderStatus)
                                    .withString("appraiseType","ALL")
                                    .greenChannel().navigation()
                        }

                        "wait_grab_order", //待接单
                        "processing" -> {//服务中
                            ARouter.getInstance().build("/app/orderDetails")
                                    .withString("orderId", module.orderId)
                                    .withString("orderType",module.orderType)
                                    .withString("orderStatus",optOrderStatus)
                                    .greenChannel().navigation()
                        }

                        else -> {
                        }
                    }
                }

            }
        })

        // A pull-to-refresh restarts at page 1. hasNextPage is left for the response to overwrite.
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                curPage = 1
                isPullRefresh = true
                isPullLoadMore = false
                getTodoList()
            }
        })

        // curPage advances only if the last response reported more pages. For example, after page
        // 1 with hasNextPage true, it becomes 2 and updateList appends the result. Otherwise the
        // footer is switched to the no-more-data state.
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                isPullRefresh = false
                isPullLoadMore = true

                if (hasNextPage) {
                    curPage += 1
                    getTodoList()
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }

        })

        //筛选订单类型
        master_order_type.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                OrderTypeDialog.getInstance(this@OrderActivity)
                    .setOnPositiveClick(object :OrderTypeDialog.OnPostiveListener{
                        override fun callBack(type: OrderType) {
                            // Choosing WholeOrder clears the filter. autoRefresh then fires the
                            // refresh listener, which reloads page 1 with the new type.
                            orderType = if (OrderType.WholeOrder ==  type) "" else type!!.type
                            refreshLayout.autoRefresh()
                            filter_order_type.text = type.getName()
                        }
                    }).show()
            }

        })

        //筛选订单状态
        master_order_status.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                OrderStatusDialog.getInstance(this@OrderActivity)
                    .setOnPositiveClick(object :OrderStatusDialog.OnPostiveListener{
                        override fun callBack(status: OrderStatus) {
                            // Same pattern as the type filter: WHOLE clears the status filter and
                            // the list reloads from page 1.
                            orderStatus = if (OrderStatus.WHOLE== status) "" else status.status
                            refreshLayout.autoRefresh()
                            filter_order_status.text = status.getName()
                        }
                    }).show()
            }

        })

        //筛选时间
        master_date.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                mPresenter.showDatePicker(this@OrderActivity, selectedYear.toInt(), selectedMonth.toInt())
            }

        })
    }

    /**
     * Keeps the picked values for the next picker opening, builds the year-month filter, shows it
     * and reloads from page 1.
     */
    override fun onDateSelected(year: String?, month: String?) {
        selectedYear = year.toString()
        selectedMonth = month.toString()
        serviceTime = "$year-$month"
        filter_date.text = serviceTime
        refreshLayout.autoRefresh()
    }

    /**
     * The refresh indicator is always finished. Page 1 also clears the no-more-data flag, so
     * load-more works again after a refresh. A null list leaves the data and the load-more footer
     * untouched.
     */
    override fun updateList(hasNextPage: Boolean, list: MutableList<TodoModule>?) {
        this.hasNextPage = hasNextPage

        refreshLayout.finishRefresh()
        if (list != null) {
            if (curPage == 1) {
                mAdapter.setNewData(list)

                refreshLayout.setNoMoreData(false)
            } else {
                mAdapter.addData(list)

                refreshLayout.finishLoadMore()
            }
        }

    }

    /**
     * The only request path, so every load reflects the current filters and paging state.
     */
    private fun getTodoList() {
        mPresenter.getPageData(curPage, orderStatus, orderType, serviceTime, isPullRefresh, isPullLoadMore)
    }

    /**
     * A failure while refreshing just ends the refresh. Otherwise it is treated as a failed
     * load-more and curPage is rolled back: if page 3 fails, curPage returns to 2 and the next
     * pull asks for page 3 again.
     */
    override fun showFailMsg(msg: String?) {
        if (refreshLayout.state === RefreshState.Refreshing) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore(false)
            if (isPullLoadMore && curPage > 1) {
                curPage -= 1
            }
        }

        val dialog = PromptDialog.getInstance(this,msg)
        dialog.show()
    }


    /***------------取消订单事件通知------------ */
    @Subscriber(tag = "event_cancel_order")
    fun cancelOrderEvent(event: RemoveOrderEvent) {
        // Removes the tapped row once its order is cancelled.
        mAdapter.remove(itemPos)
    }

    /***------------支付成功事件通知------------ */
    @Subscriber(tag = "event_pay_success")
    fun paySuccessEvent(event: RemoveOrderEvent) {
        mAdapter.remove(itemPos)
    }

    /***------------预订速成订单事件通知------------ */
    @Subscriber(tag = "event_fast_confirm")
    fun fastConfirmEvent(event: RemoveOrderEvent) {
        mAdapter.remove(itemPos)
    }

    /***------------未支付订单事件通知------------ */
    @Subscriber(tag = "event_fast_confirm")
    fun updUnPayOrderEvent(event: UpdOrderStatusEvent) {
        // Changes the tapped row's status in place and redraws only that row, so the next tap on
        // it routes by the new status.
        val module = mAdapter.data[itemPos] as TodoModule
        module.concreteStatus = event.updOrderStatus
        mAdapter.notifyItemChanged(itemPos)
    }

}

/*
 * Shows the account ledger entries for one year and month as a paged list, with pay and income
 * totals, pull-to-refresh and pull-up paging. The paging state (curPage, hasNextPage,
 * isPullRefresh, isPullLoadMore) lives in this activity and is passed unchanged to the presenter
 * on each request. The presenter answers through updateList or showFailMsg, and both use that same
 * state to close the header or footer. Picking a new month in the presenter's dialog calls
 * onDateSelected. That triggers autoRefresh, which runs onRefresh and reloads page 1.
 */
package com.quavalio.b.version.ui.wallet.sheet

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.util.TimeUtil
import com.quavalio.b.version.module.AccountSheetModule
import com.quavalio.b.version.module.AccountSheetPageData
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_account_sheet.*

/**
 *  @description: 账户流水
 */
@Route(path = "/app/accountSheet")
class AccountSheetActivity : BaseMVPActivity<AccountSheetPresenter>(), AccountSheetContract.View {
    /**
     * 账户流水列表适配器
     */
    private lateinit var mAdapter: AccountSheetAdapter
    /**
     * 是否有下一页
     */
    private var hasNextPage: Boolean = false
    /**
     * 是否上拉加载更多
     */
    private var isPullLoadMore: Boolean = false
    /**
     * 是否下拉刷新
     */
    private var isPullRefresh = false
    /**
     * 当前页
     */
    private var curPage = 1
    /**
     * 年
     */
    private var yearParams = ""
    /**
     * 月
     */
    private var monthParams = ""

    // Builds the presenter with this activity as its view, so the presenter's callbacks land in
    // updateList, showFailMsg and onDateSelected.
    override fun createPresenter() {
        mPresenter = AccountSheetPresenter(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
        // The query starts at the current year and month. Both are kept as strings because they go
        // to the presenter as they are, and they are parsed back to Int only when the picker
        // opens.
        yearParams = TimeUtil.getCurrentYear().toString()
        monthParams = TimeUtil.getCurrentMonth().toString()
        year.text = "${yearParams}年"
        month.text = "${monthParams}月"
        mAdapter = AccountSheetAdapter()
        // The adapter's own load-more is turned off. Paging is driven only by refreshLayout's
        // load-more listener.
        mAdapter.setEnableLoadMore(false)
        val mLayoutInflater = LayoutInflater.from(this)
        // Inflated against the list's parent so its layout params resolve, but not attached
        // (false). The adapter shows it whenever its data list is empty.
        val emptyView = mLayoutInflater.inflate(R.layout.layout_empty, refreshView.parent as ViewGroup, false)
        mAdapter.emptyView = emptyView
        // A tap on the empty view retries from page 1 with both pull flags false, so the presenter
        // chooses the scheduler variant with a loading indicator.
        emptyView.setOnClickListener {
            curPage = 1
            isPullRefresh = false
            isPullLoadMore = false
            hasNextPage = false
            getAccountSheetList()
        }
        refreshView.layoutManager = LinearLayoutManager(this)
        refreshView.adapter = mAdapter
        // First load: page 1 with both flags false, the same path as the empty-view retry.
        getAccountSheetList()
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        // Serializes the tapped entry to JSON with Gson and passes it as the account_sheet string
        // extra to the detail route.
        refreshView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                adapter?.let {
                    val mAccountSheetModule = adapter.data[position] as AccountSheetModule
                    ARouter.getInstance()
                            .build("/app/accountSheetDetails")
                            .withString("account_sheet", Gson().toJson(mAccountSheetModule))
                            .greenChannel()
                            .navigation()
                }
            }
        })
        /**
         * 下拉刷新
         */
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh always restarts at page 1. Setting isPullLoadMore to true as well makes
                // the presenter use the scheduler without the loading indicator.
                curPage = 1
                isPullRefresh = true
                isPullLoadMore = true
                getAccountSheetList()
            }
        })
        /**
         * 上拉加载
         */
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(layout: RefreshLayout) {
                isPullRefresh = false
                isPullLoadMore = true
                // hasNextPage holds the value from the last successful updateList. Without a next
                // page, no request is sent and the footer switches to no-more-data. For example,
                // if page 3 reported no next page, a further pull stays on page 3.
                if (hasNextPage) {
                    // The page is advanced before the request is sent. If the request fails,
                    // showFailMsg steps it back.
                    curPage++
                    getAccountSheetList()
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
        month.setOnClickListener {
            // Opens the picker at the year and month now shown. toInt throws if either param is
            // not a plain number.
            mPresenter.showDatePicker(this, yearParams.toInt(), monthParams.toInt())
        }
    }

    private fun getAccountSheetList() {
        // Sends the paging state exactly as it stands, so each caller sets curPage and both flags
        // before calling.
        mPresenter.queryAccountSheet(curPage, yearParams, monthParams, isPullRefresh, isPullLoadMore)
    }

    /**
     * 日期选择回调
     */
    @SuppressLint("SetTextI18n")
    override fun onDateSelected(year: String?, month: String?) {
        // A null argument becomes the text "null" here, because toString on a nullable String
        // returns "null".
        yearParams = year.toString()
        monthParams = month.toString()
        this.year.text = "${yearParams}年"
        this.month.text = "${monthParams}月"
        // autoRefresh runs the refresh listener, which reloads page 1 for the new month.
        refreshLayout.autoRefresh()
    }

    /**
     * 账户流水数据
     */
    override fun updateList(mData: AccountSheetPageData?) {
        // The refresh header is closed even when mData is null. The load-more footer is finished
        // only inside the non-null branch.
        if (refreshLayout.state == RefreshState.Refreshing) {
            refreshLayout.finishRefresh()
        }
        mData?.let {
            // Totals are replaced only on a refresh or on page 1. Appending later pages keeps the
            // totals that came with page 1.
            if (isPullRefresh || curPage == 1) {
                tvPayAmount.text = it.payAmount
                tvIncomeAmount.text = it.incomeAmount
            }
            hasNextPage = it.hasNextPage()
            // Page 1 replaces the list and clears any earlier no-more-data state, so paging works
            // again for the new query. Later pages are appended.
            if (curPage == 1) {
                mAdapter.setNewData(it.list)
                refreshLayout.setNoMoreData(false)
            } else {
                mAdapter.addData(it.list)
                refreshLayout.finishLoadMore()
            }
        }
    }

    override fun showFailMsg(msg: String?) {
        // During a refresh, only the header is closed. Otherwise the footer is closed as failed,
        // and a load-more rolls curPage back. For example, if loading page 3 fails, curPage
        // returns to 2, so the next pull asks for page 3 again.
        if (refreshLayout.state == RefreshState.Refreshing) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore(false)
            if (isPullLoadMore && !isPullRefresh && curPage > 1) {
                curPage--
            }
        }
        // The message is shown in a prompt dialog on every failure, whichever branch ran above.
        PromptDialog.getInstance(this, msg).show()
    }

    override fun createLayout() = R.layout.activity_account_sheet
}

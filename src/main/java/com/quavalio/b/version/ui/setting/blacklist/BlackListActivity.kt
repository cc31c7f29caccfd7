/*
 * Lists blacklisted entries page by page, with pull-to-refresh and load-more, and lets the user
 * remove an entry. Paging state lives in curPage and hasNextPage. A refresh resets to page 1, and
 * load-more moves forward only when the last response reported another page. A removal records the
 * tapped position so that removeBeeSuccess can mark that row as deleted instead of dropping it.
 */
package com.quavalio.b.version.ui.setting.blacklist

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.version.module.BlackListData
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.android.synthetic.main.activity_black_list.*

@Route(path = "/app/blackList")
class BlackListActivity : BaseMVPActivity<BlackListPresenter>(), BlackListContract.View {

    private lateinit var mAdapter: BlackListAdapter
    // Holds the page last requested. It starts at 1 and is rolled back by showFailMsg when a
    // load-more fails.
    private var curPage = 1
    private var isPullRefresh = false
    private var isPullLoadMore = false
    private var hasNextPage = false
    private var removePos = 0


    override fun createLayout(): Int = R.layout.activity_black_list

    override fun createPresenter() {
        mPresenter = BlackListPresenter(this)
    }

    override fun initData(bundle: Bundle?) {

        setSystemBarTransparent()

        mAdapter = BlackListAdapter()
        mAdapter.setEnableLoadMore(false)
        refreshView.layoutManager = LinearLayoutManager(this)
        refreshView.adapter = mAdapter

        getBlackList()
    }

    override fun bindListener() {
        refreshLayout.setOnRefreshListener {
            curPage = 1
            isPullRefresh = true
            isPullLoadMore = false
            getBlackList()
        }

        refreshLayout.setOnLoadMoreListener {
            isPullRefresh = false
            isPullLoadMore = true
            // When there is no next page, no request is sent and the footer switches to its
            // no-more-data state.
            if(hasNextPage){
                curPage++
                getBlackList()
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        refreshView.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The position has to be stored before the request, because the success callback
                // receives no position.
                removePos = position
                val module = mAdapter.data[position]
                mPresenter.doRemoveBlackBee(module.beeId)
            }
        })
    }

    private fun getBlackList(){
        mPresenter.getBlackList(curPage,isPullRefresh,isPullLoadMore)
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this@BlackListActivity)
        StatusBarUtil.StatusBarLightMode(this@BlackListActivity)
    }

    override fun showBlackList(data: BlackListData?) {
        refreshLayout.finishRefresh()
        if(data != null){
            hasNextPage = data.hasNextPage()
            // Page 1 replaces the list and turns load-more back on, clearing any earlier
            // no-more-data state. Later pages are appended.
            if(curPage == 1){
                mAdapter.setNewData(data.list)
                refreshLayout.setNoMoreData(false)
            }else{
                mAdapter.addData(data.list)
                refreshLayout.finishLoadMore()
            }
        }
    }

    override fun removeBeeSuccess() {
        // The item stays in the list with isDelete set to 1, which makes the adapter show the
        // deleted label in place of the delete icon.
        mAdapter.data[removePos].isDelete = 1
        mAdapter.notifyItemChanged(removePos)
    }

    override fun showFailMsg(smg: String?) {

        if(refreshLayout.state == RefreshState.Refreshing) refreshLayout.finishRefresh() else {
            // A failed load-more undoes the page increment. For example, a failure on page 3
            // leaves curPage at 2, so the next pull asks for page 3 again.
            if(refreshLayout.state == RefreshState.Loading) curPage--
            refreshLayout.finishLoadMore(false)
        }

        PromptDialog.getInstance(this@BlackListActivity,smg).show()
    }
}

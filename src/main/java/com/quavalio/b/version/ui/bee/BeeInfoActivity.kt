/*
 * Shows the profile of one bee, chosen by the routed beeId: profile fields, label chips, a
 * three-column photo grid and a paged comment list. initData sets up both adapters and sends the
 * first details and comment requests. The presenter answers through updateUI, showCommentList,
 * switchBeeBlackStatus and showFailMsg. curPage, isPullRefresh and selectedLabelId are shared
 * paging state that getCommentList reads, so every trigger sets them before it calls.
 * Pull-to-refresh reloads both details and page 1, while label selection and load-more reload only
 * comments.
 */
package com.quavalio.b.version.ui.bee

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quavalio.b.PhotoInfoActivity
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.DialDialog
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.PhoneFuncUtil
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.version.extensions.loadImgWithLoadingAndError
import com.quavalio.b.version.module.BeeDetailsInfoModule
import com.quavalio.b.version.module.CommentListModule
import com.quavalio.b.version.ui.bee.adapter.CommentListAdapter
import com.quavalio.b.version.ui.bee.adapter.PhotoWallAdapter
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.ixrerio.baselib.widget.TitleBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.android.synthetic.main.activity_bee_info_.*

@Route(path = "/app/beeInfo")
class BeeInfoActivity : BaseMVPActivity<BeeInfoPresenter>(), BeeInfoContract.View {

    // Filled in by RouteNavigator.inject(this) in initPrepared, and the requests sent from
    // initData read it, so injection has to happen before initData.
    @Autowired(name = "beeId")
    @JvmField
    var beeId: String? = null

    private lateinit var mAdapter: CommentListAdapter
    private lateinit var mPhotoWallAdapter: PhotoWallAdapter

    // Set from each comment response, and read by the load-more listener to decide whether to ask
    // for another page.
    private var hasNextPage: Boolean = false
    // Mirrors the block state from the last details response and is sent as-is with the change
    // request; it flips only in switchBeeBlackStatus.
    private var isBlack: Boolean = false
    // Page numbers start at 1: page 1 replaces the comment list and any higher page appends to it.
    private var curPage: Int = 1
    // True only for requests started by pull-to-refresh; label selection and load-more reset it to
    // false before requesting.
    private var isPullRefresh: Boolean = false

    // Empty until the user selects a label, and sent as the comment filter with every comment
    // request.
    private var selectedLabelId: String = ""
    // Kept parallel to nameLabels, so chip i in labelsView maps to idLabels[i].
    private var idLabels = ArrayList<String>()
    private val nameLabels = ArrayList<String>()
    // The same instance is handed to the photo adapter and to the photo viewer intent, so it must
    // stay in sync with what the grid shows.
    private var photoWallPathList = ArrayList<String>()
    private var beePhoneNumber = ""

    override fun createLayout(): Int {
        return R.layout.activity_bee_info_
    }

    override fun createPresenter() {
        mPresenter = BeeInfoPresenter(this)
    }

    override fun initPrepared() {
        RouteNavigator.inject(this)
    }

    override fun initData(bundle: Bundle?) {
        // 设置状态栏的透明
        setSystemBarTransparent()
        // 设置评分为不可以点击
        ratingbar.setClickable(false)
        // 初始化相册墙 Recycler
        mPhotoWallAdapter = PhotoWallAdapter()
        // Adapter paging is off because refreshLayout's load-more listener drives paging instead.
        mPhotoWallAdapter.setEnableLoadMore(false)
        photoWallRecycler.layoutManager = GridLayoutManager(this, 3)
        photoWallRecycler.adapter = mPhotoWallAdapter
        // 初始化评论列表 Recycler
        mAdapter = CommentListAdapter()
        mAdapter.setEnableLoadMore(false)
        refreshView.layoutManager = LinearLayoutManager(this)
        refreshView.adapter = mAdapter

        // The first load runs with curPage 1, no label filter and isPullRefresh false.
        getBeeDetails()
        getCommentList()
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    /**
     * 获取评论列表
     */
    private fun getCommentList() {
        // Reads curPage at call time, so callers must change the page before calling, never after.
        mPresenter.doGetCommentList(beeId.toString(), selectedLabelId, curPage, isPullRefresh)
    }

    /**
     * 获取小海绵信息
     */
    private fun getBeeDetails() {
        mPresenter.doGetBeeInfo(beeId.toString(), isPullRefresh)
    }

    override fun bindListener() {
        titleBar.setOnTitleBarChildViewClickListener(object : TitleBar.OnChildViewClickListener {
            override fun onClick(v: View) {
                if (v.id == R.id.titleBar_rightText_id) {
                    // Sends the current state rather than the target state; the local flag changes
                    // only when switchBeeBlackStatus is called.
                    mPresenter.doModifyBeeBlackStatus(beeId.toString(), isBlack)
                }
            }
        })

        btnLink.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // beePhoneNumber is filled only by updateUI, so tapping before details arrive
                // shows this message instead of the dial dialog.
                if (beePhoneNumber.isEmpty()) {
                    showFailMsg("小海绵电话不存在")
                    return
                }

                val dialog = DialDialog(this@BeeInfoActivity)
                dialog.setTitle(tvBeeNickName.text.toString()).setText(beePhoneNumber)
                        .setPostive("拨打", object : DialDialog.OnPostiveListener {
                            override fun callBack() {
                                PhoneFuncUtil.callPhone(this@BeeInfoActivity, beePhoneNumber)
                            }
                        })
                dialog.show()
            }
        })

        // Only selection events reload; deselecting a chip keeps the previous filter.
        labelsView.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if (isSelect) {
                // position indexes the list filled in the same order the chips were set, for
                // example the third chip gives idLabels[2]. Resetting to page 1 makes the response
                // replace the list.
                selectedLabelId = idLabels[position]
                curPage = 1
                isPullRefresh = false
                getCommentList()
            }
        }

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Resets to page 1 so showCommentList replaces rather than appends, and reloads
                // details as well.
                curPage = 1
                isPullRefresh = true
                getBeeDetails()
                getCommentList()
            }
        })

        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                isPullRefresh = false
                if (hasNextPage) {
                    // For example, with curPage 2 and hasNextPage true, page 3 is requested and
                    // its comments are appended.
                    curPage++
                    getCommentList()
                } else {
                    // Marks the end of data; a later page-1 response clears this mark through
                    // setNoMoreData(false).
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })

        // 相册点击事件
        photoWallRecycler.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Empty paths are skipped; any other tap opens the viewer at the tapped index over
                // the full path list.
                if (photoWallPathList[position].isNotEmpty()) {
                    val intent = Intent(this@BeeInfoActivity, PhotoInfoActivity::class.java)
                    intent.putExtra("pagerIndex", position)
                    intent.putExtra("mode", "only_show")
                    intent.putStringArrayListExtra("images", photoWallPathList)
                    startActivity(intent)
                }
            }
        })
    }

    override fun updateUI(module: BeeDetailsInfoModule?) {
        if (module == null)
            return

        // Each details response overwrites the block flag and phone number, including after a
        // pull-to-refresh.
        isBlack = module.isBlackFlagged()
        beePhoneNumber = module.mobileNumber
        titleBar.setRightText(if (isBlack) "取消屏蔽" else "屏蔽小海绵")

        // 是否是认证小海绵
        if (!module.isBeeCertified()) {
            ivBeeCert.visibility = View.GONE
        }

        // Only "1" picks the male icon; any other value, including an empty one, shows the other
        // icon.
        if (module.gender == "1") {
            ivGender.setImageResource(R.drawable.gender_man)
        } else {
            ivGender.setImageResource(R.drawable.gender_feman)
        }

        ivBeeAvatar.loadImgWithLoadingAndError(module.beeImg, R.drawable.ic_default, R.drawable.ic_default)
        tvBeeNickName.text = module.nickname
        tvIntroduce.text = module.introduce
        tvBeeAge.text = module.age
        tvIdentity.text = module.identity
        tvBeeHeight.text = "${module.height}cm"
        tvBeeWeight.text = "${module.weight}kg"
        tvServiceTime.text = "${module.serviceHours}小时"
        ratingbar.setStarCount(module.star.toInt())
        // 标签
        if (idLabels.isNotEmpty()) {
            idLabels.clear()
        }
        if (nameLabels.isNotEmpty())
            nameLabels.clear()

        for (labelBean in module.labelList) {
            idLabels.add(labelBean.labelId)
            // A label with useNumber 12 is shown as its name followed by "(12)", while the id list
            // keeps only the labelId.
            nameLabels.add("${labelBean.labelName}(${labelBean.useNumber})")
        }
        labelsView.setLabels(nameLabels)

        // 相册墙
        if (photoWallPathList.isNotEmpty())
            // Cleared for the same reason as the labels, so repeated loads do not stack photos.
            photoWallPathList.clear()

        for (photoBean in module.photoList) {
            photoWallPathList.add(photoBean.photoPath)
        }
        // The adapter gets the same list that the click listener later reads by position.
        mPhotoWallAdapter.setNewData(photoWallPathList)
    }

    override fun switchBeeBlackStatus() {
        // Toggles locally instead of reloading details, and the title text follows the new value.
        isBlack = !isBlack
        titleBar.setRightText(if (isBlack) "取消屏蔽" else "屏蔽小海绵")
    }

    override fun showCommentList(module: CommentListModule?) {
        // The refresh indicator stops on every response; a null module leaves the list and
        // hasNextPage unchanged.
        refreshLayout.finishRefresh()
        if (module != null) {
            hasNextPage = module.hasNextPage()
            // Page 1 replaces the data and re-enables load-more, and later pages append and end
            // the loading state.
            if (curPage == 1) {
                mAdapter.setNewData(module.commentList)
                refreshLayout.setNoMoreData(false)
            } else {
                mAdapter.addData(module.commentList)
                refreshLayout.finishLoadMore()
            }
        }
    }

    override fun showFailMsg(msg: String?) {
        // A failed refresh only stops the spinner. A failed load-more rolls curPage back so the
        // retry asks for the same page: curPage 3 drops to 2, and the next load-more raises it to
        // 3 again.
        if (refreshLayout.state == RefreshState.Refreshing) {
            refreshLayout.finishRefresh()
        } else {
            if (refreshLayout.state == RefreshState.Loading && curPage > 1) {
                curPage--
            }
            refreshLayout.finishLoadMore(false)
        }

        // The message is shown in both cases, after the refresh layout state has been settled.
        PromptDialog.getInstance(this, msg).show()
    }
}

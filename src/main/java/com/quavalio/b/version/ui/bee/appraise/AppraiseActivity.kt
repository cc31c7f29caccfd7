/*
 * The screen starts from string route arguments and gets its workers from the beeInfo JSON or from
 * the presenter, then lists them with BeeInfoAdapter. On confirm it builds an AppraiseParams from
 * the star count, the selected label indexes and the remark, and hands it to the presenter. The
 * presenter answers through showBeeList, doNextAction and showFailMsg. doNextAction posts an
 * EventBus event and closes the screen.
 */
package com.quavalio.b.version.ui.bee.appraise

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.donkingliang.labels.LabelsView
import com.google.gson.Gson
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.version.config.event.AppraiseEvent
import com.quavalio.b.version.module.BeeInfoModule
import com.quavalio.b.version.module.body.AppraiseParams
import com.quavalio.b.version.module.body.LabelParams
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import kotlinx.android.synthetic.main.activity_appraise_.*
import org.simple.eventbus.EventBus

/**
 * Rates the workers of an order ("ALL", from the order lists) or one worker ("SINGLE", with its
 * beeInfo JSON, from the order details): stars, labels and a remark; it can also open the reward.
 */
@Route(path = "/app/appraise")
class AppraiseActivity : BaseMVPActivity<AppraisePresenter>(), AppraiseContract.View {

    @JvmField
    @Autowired(name = "orderId")
    var orderId: String? = null

    @JvmField
    @Autowired(name = "orderType")
    var orderType: String? = null

    @JvmField
    @Autowired(name = "orderStatus")
    var orderStatus: String? = null

    @JvmField
    @Autowired(name = "appraiseType")
    var appraiseType: String? = null

    @JvmField
    @Autowired(name = "beeInfo")
    var beeInfo: String? = null

    // The label ids line up by index with the label texts; "其它" is "11" in both sets.
    private val highIds = arrayOf("1", "2", "3", "4", "5", "11")
    private val lowIds = arrayOf("6", "7", "8", "9", "10", "11")
    /**
     * Each label list needs as many entries as its id array, or selecting an extra label makes the
     * id lookup in btnConfirm throw an index error.
     */
    private val highLabels = listOf("干净利落", "礼貌热情", "有服务经验", "准点到达", "工作效率高", "其它")
    private val lowLabels = listOf("迟到", "态度一般", "无服务经验", "工作效率低", "不注重细节", "其它")

    private lateinit var mAdapter: BeeInfoAdapter
    /**
     * Set only in the SINGLE case; for ALL it stays null, so the confirm sends an empty beeId.
     */
    private var beeModule: BeeInfoModule? = null

    override fun initPrepared() {
        RouteNavigator.inject(this)
    }

    override fun createLayout(): Int = R.layout.activity_appraise_

    override fun createPresenter() {
        mPresenter = AppraisePresenter(this)
    }

    override fun initData(bundle: Bundle?) {
        mAdapter = BeeInfoAdapter()
        beeRecycler.layoutManager = LinearLayoutManager(this)
        beeRecycler.adapter = mAdapter
        labelsView.setSelectType(LabelsView.SelectType.MULTI)
        labelsView.setLabels(highLabels)
        // Any other appraiseType, null included, takes the order-wide path.
        if (appraiseType == "SINGLE") {
            // Gson returns null for a null beeInfo, so showBeeList then gets null and the title
            // counts 0.
            beeModule = Gson().fromJson(beeInfo, BeeInfoModule::class.java)
            showBeeList(beeModule?.let { mutableListOf(it) })
        } else {
            // toString() turns a missing id or type into the text "null" rather than failing.
            mPresenter.queryBeeList(orderId.toString(), orderType.toString())
        }
    }

    override fun bindListener() {
        // Crossing the 3/4-star boundary shows the other label set and clears the selection.
        ratingbar.setOnRatingListener { _, starCount ->
            val labels = if (starCount > 3) highLabels else lowLabels
            // The comparison keeps setLabels, and with it the clearing of the picks, from running
            // while the rating moves within the same side of 3.
            if (labelsView.getLabels<String>() != labels) labelsView.setLabels(labels)
        }
        tvReward.setOnClickListener {
            ARouter.getInstance().build("/app/reward")
                    .withString("orderId", orderId)
                    .withString("orderType", orderType)
                    .withString("rewardType", appraiseType)
                    .withString("beeInfo", beeInfo)
                    .navigation()
        }
        btnConfirm.setOnClickListener {
            // Example: at 4 stars high is true, so selected index 1 sends id "2" with the second
            // high label; at 3 stars the same index sends id "7" with the second low label.
            val high = ratingbar.starCount > 3
            val labelList = labelsView.selectLabels.map {
                LabelParams(if (high) highIds[it] else lowIds[it], if (high) highLabels[it] else lowLabels[it])
            }
            // With no parsed worker the beeId is empty, and a null appraiseType is sent as "ALL".
            val params = AppraiseParams(beeModule?.beeId ?: "", appraiseType ?: "ALL", orderId.toString(),
                    orderType.toString(), etRemark.text.toString(), ratingbar.starCount.toString(), labelList)
            mPresenter.doAppraise(params)
        }
    }

    override fun showBeeList(beeList: MutableList<BeeInfoModule>?) {
        // A null list shows a count of 0 and hands the adapter an empty list instead of null.
        tvTitle.text = "评价小海绵共 ${beeList?.size ?: 0} 人"
        mAdapter.setNewData(beeList ?: mutableListOf())
    }

    /**
     * One worker rated: the order details mark its row ("event_appraise"); all rated: the order
     * lists drop the order ("event_fast_appraise").
     */
    override fun doNextAction() {
        PromptDialog.getInstance(this, "评价成功")
                .setOnFinishListener {
                    if (appraiseType == "SINGLE") {
                        EventBus.getDefault().post(AppraiseEvent(orderStatus.toString(), orderType.toString()), "event_appraise")
                    } else {
                        EventBus.getDefault().post(AppraiseEvent(orderStatus.toString(), orderType.toString()), "event_fast_appraise")
                    }
                    finish()
                }
                .show()
    }

    override fun showFailMsg(msg: String) {
        PromptDialog.getInstance(this, msg).show()
    }
}

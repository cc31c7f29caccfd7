/*
 * Shows one order's details and lets the merchant act on the workers ("bees") attached to it. The
 * route extras orderId, orderType and orderStatus are injected first. initData then maps the
 * status to the isOrderStarted flag and to the panels shown, attaches the adapter and asks the
 * presenter for details, which return through initView. Row clicks open a bee's page, and child
 * clicks either confirm a bee (presenter, then showConfirmDialog, then updBeeItem) or open an
 * appraisal. itemPos links each child click to the later callback or EventBus event that updates
 * that row.
 */
package com.quavalio.b.version.ui.order.details

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.quavalio.b.R
import com.quavalio.b.SignListActivity
import com.quavalio.b.ui.dialog.OrderConfirmDialog
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.version.config.event.AppraiseEvent
import com.quavalio.b.version.config.event.RemoveOrderEvent
import com.quavalio.b.version.module.BeeInfoModule
import com.quavalio.b.version.module.OrderDetailsModule
import com.quavalio.b.version.module.SingleBeeModule
import com.quavalio.b.version.ui.order.adapter.BeeInfoAdapter
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.ixrerio.baselib.widget.TitleBar

import kotlinx.android.synthetic.main.activity_order_details.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@Route(path = "/app/orderDetails")
class OrderDetailsActivity : BaseMVPActivity<OrderDetailsPresenter>(), OrderDetailsContract.View {

    /**
     * Set in initData, and every later method that reads rows relies on it already being assigned.
     */
    private lateinit var mAdapter: BeeInfoAdapter
    /**
     * Index of the row whose child button was last clicked, starting at 0. updBeeItem and
     * updBeeInfo update the row at this index.
     */
    private var itemPos = 0

    /**
     * Filled from the intent extra of the same name by injection in initPrepared, and stays an
     * empty string until then.
     */
    @Autowired(name = "orderId")
    @JvmField var orderId: String = ""

    @Autowired(name = "orderType")
    @JvmField var orderType: String = ""

    @Autowired(name = "orderStatus")
    @JvmField var orderStatus: String = ""

    private var isShowCancelButton: Boolean = false
    /**
     * True for every matched status except the pre-start ones. It decides what the right title
     * text opens and whether the cancel text may be shown.
     */
    private var isOrderStarted: Boolean = false
    /**
     * Bee chosen in the last be_confirmed child click, which the confirm dialog's positive button
     * sends to confirmOrder.
     */
    private var mBeeId: String = ""

    override fun createLayout(): Int {
        return R.layout.activity_order_details
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initPrepared() {
        // Injection fills orderId, orderType and orderStatus, which initData reads to pick the
        // layout and make the request.
        RouteNavigator.inject(this)
    }


    override fun createPresenter() {
        mPresenter = OrderDetailsPresenter(this)
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()

        // An unmatched status, including an empty one, leaves isOrderStarted false and changes no
        // panel. For example, "processing" on a "SHORT" order sets isOrderStarted true, shows 签单记录
        // and shows the late-compensation panel.
        when (orderStatus) {
            "grabing_empty",
            "grabing_full",
            "grabing_not_empty",
            "un_pay", "wait_pay",
            "not_started" -> isOrderStarted = false

            "processing" -> {
                isOrderStarted = true
                if (orderType == "SHORT") {
                    titleBar.setRightText("签单记录")
                }

                bee_be_late_compensate.visibility = View.VISIBLE
            }

            "completed" -> {
                isOrderStarted = true
                if (orderType == "SHORT") {
                    titleBar.setRightText("签单记录")
                }

                master_appraise.visibility = View.VISIBLE
            }

            "cancelled" -> isOrderStarted = true

            "be_confirmed" -> {
                isOrderStarted = true
                if (orderType == "SHORT") {
                    titleBar.setRightText("签单记录")
                }
            }

            "merchant_cancel" -> {
                // All three cancellation statuses (merchant_cancel, timeout_off, system_cancel)
                // show the cancel panel and hide the cancel prompt and penalty views.
                isOrderStarted = true
                master_cancel.visibility = View.VISIBLE
                cancel_prompt.visibility = View.GONE
                cancel_amerce.visibility = View.GONE
            }

            "comment" -> {
                isOrderStarted = true
                if (orderType == "SHORT") {
                    titleBar.setRightText("签单记录")
                }
            }

            "timeout_off" -> {
                isOrderStarted = true
                master_cancel.visibility = View.VISIBLE
                cancel_prompt.visibility = View.GONE
                cancel_amerce.visibility = View.GONE
            }

            "system_cancel" -> {
                isOrderStarted = true
                master_cancel.visibility = View.VISIBLE
                cancel_prompt.visibility = View.GONE
                cancel_amerce.visibility = View.GONE
            }
        }

        // The adapter is attached before the request, so setBeeInfo only has to fill it when the
        // details arrive.
        mAdapter = BeeInfoAdapter()
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        beeInfoRecycler.layoutManager = manager
        beeInfoRecycler.adapter = mAdapter

        // The reply comes back through initView, or through showFailMsg on failure.
        mPresenter.getOrderDetails(orderId, orderType)
    }

    /**
     * 设置全透明
     */
    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        titleBar.setOnTitleBarChildViewClickListener(object : TitleBar.OnChildViewClickListener {
            override fun onClick(view: View) {
                // Only the right title text is handled, and clicks on other title bar children do
                // nothing here.
                when(view.id){
                    R.id.titleBar_rightText_id -> {
                        // A started order opens the sign list, passing the id under the key
                        // "order_id". Otherwise the text is the cancel button, and all three route
                        // values go to the cancel page.
                        if (isOrderStarted) {
                            val intent = Intent(this@OrderDetailsActivity, SignListActivity::class.java)
                            intent.putExtra("order_id", orderId)
                            startActivity(intent)
                        } else {
                            // greenChannel makes ARouter skip its interceptors for this
                            // navigation.
                            ARouter.getInstance().build("/app/cancelOrder")
                                    .withString("orderId", orderId)
                                    .withString("orderType", orderType)
                                    .withString("orderStatus", orderStatus)
                                    .greenChannel()
                                    .navigation()
                        }

                    }
                }
            }
        })

        beeInfoRecycler.addOnItemTouchListener(
                object : com.chad.library.adapter.base.listener.OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {

                        if(adapter != null){
                            // The cast assumes every adapter row is a BeeInfoModule.
                            val module = adapter.data[i] as BeeInfoModule
                            ARouter.getInstance().build("/app/beeInfo")
                                    .withString("beeId", module.beeId)
                                    .greenChannel()
                                    .navigation()
                        }
                    }

                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {

                        if(adapter != null){
                            // The index is stored before any request or navigation, so the
                            // callback or event that follows updates this row.
                            itemPos = i
                            val module = adapter.getData()[i] as BeeInfoModule
                            // Child buttons act by status. be_confirmed fetches the bee's details
                            // before confirming, unless the worker is confirmed or cancelled. comment
                            // opens a SINGLE appraisal with the row serialized as JSON. Other
                            // statuses do nothing.
                            when (orderStatus) {
                                "be_confirmed" -> if (!module.isConfirmed() && !module.isCanceled()) {
                                    // Saved so that the confirm dialog, which opens after
                                    // getSingleBeeDetails returns, confirms this same bee.
                                    mBeeId = module.beeId
                                    mPresenter.getSingleBeeDetails(module.beeId, orderId, orderType)
                                }

                                "comment" -> {
                                    ARouter.getInstance().build("/app/appraise")
                                            .withString("orderId", orderId)
                                            .withString("orderType", orderType)
                                            .withString("appraiseType", "SINGLE")
                                            .withString("beeInfo", Gson().toJson(module))
                                            .greenChannel()
                                            .navigation()
                                }
                            }
                        }
                    }
                })
    }

    /**
     * 是否显示取消按钮
     * @param isCancel
     */
    private fun addCancelButton(isCancel: String) {
        // The cancel text needs both the server flag "1" and a not-started order. For example,
        // "not_started" with isCancel "1" shows 取消订单, while "processing" with "1" shows nothing
        // new.
        if (isCancel == "1" && !isOrderStarted) {
            titleBar.setRightText("取消订单")
        }
    }

    override fun initView(module: OrderDetailsModule) {

        module?.let {

            addCancelButton(module.isCancel)
            // Only the exact value "1" shows the timely icon, and any other value hides it.
            val isTimely = module.isTimely == "1"
            ivIsTimely.visibility = if (isTimely) View.VISIBLE else View.GONE
            tvPeopleCounts.text = "${it.peopleCounts}人订单"
            tvGrabOrderNumber.text = "(${it.grabOrderNumber}人抢单)"
            tvServiceTime.text = "服务时间：${it.serviceDateStr}  ${it.workTimeStr}"
            tvWorkTypeName.text = "工作岗位：${it.workTypeName}"
            tvWorkTreat.text = "工作待遇：${it.getWorkTreatStr()}"
            tvGender.text = "性别要求：${it.getGenderStr()}"
            // Only "0" gives the uncertified label, and any other value, including empty, reads as
            // certified.
            tvIsBeeCert.text = if ("0" == it.isBeeCert) "是否认证：非认证" else "是否认证：认证"
            tvAgeRange.text = "年龄限制：${it.ageRangeStr}"
            tvWorkClaim.text = "工作要求：${it.workClaim}"
            tvSalarySum.text = it.salarySum
            tvTimelySum.text = it.timelySum
            tvUsageFee.text = it.usageFee
            tvPaySum.text = it.paySum
            tvOrderCode.text = "订单编号：${it.orderCode}"
            tvCreateTime.text = "下单时间：${it.createTime}"
            tvPayWay.text = "支付方式：${it.getPayWayStr()}"

            setBeeInfo(module.beeList)
        }

    }

    /**
     * 蜜蜂信息
     * @param list
     */
    private fun setBeeInfo(list: List<BeeInfoModule>) {
        // An empty list returns early, leaving the previous rows and the adapter's status
        // unchanged.
        if (list.isEmpty()) return
        // The status is handed to the adapter before the data, so the rows are drawn with it.
        mAdapter.setOrderStatus(orderStatus)
        mAdapter.setNewData(list)
        beeInfoRecycler.adapter = mAdapter
    }

    override fun showConfirmDialog(module: SingleBeeModule) {
        module?.run {
            // The SingleBeeModule is turned into a fastjson JSONObject by way of Gson's JSON
            // string, which is the form the dialog takes.
            val singleBeeInfo = JSONObject.parseObject(Gson().toJson(module))
            OrderConfirmDialog.getInstance(this@OrderDetailsActivity, singleBeeInfo)
                    .setPostive("确定", object : OrderConfirmDialog.OnPostiveListener {
                        override fun callBack(text: String?) {
                            // The dialog text is required to be non-null here, and the !! throws
                            // otherwise.
                            mPresenter.confirmOrder(mBeeId, "SINGLE", text!!,
                                    orderId, orderType)
                        }
                    })
                    .show()
        }
    }

    /**
     * Runs after a successful confirmation. It shows the message, writes the new confirm value
     * into the row at itemPos, redraws only that row, and broadcasts the change under
     * "event_fast_confirm".
     */
    override fun updBeeItem(msg: String, isConfirm: String) {
        PromptDialog.getInstance(this, msg).show()

        val module = mAdapter.data[itemPos] as BeeInfoModule
        module.isConfirm = isConfirm
        mAdapter.notifyItemChanged(itemPos)

        val event = RemoveOrderEvent(orderType, orderStatus)
        EventBus.getDefault().post(event, "event_fast_confirm")
    }

    override fun showFailMsg(msg: String) {
        PromptDialog.getInstance(this, msg).show()
    }

    /**
     * Runs when an appraisal finishes and marks the row at itemPos as evaluated. It broadcasts
     * "event_fast_appraise" only when no row still holds isEvaluate "0". For example, with rows
     * "1" and "0" nothing is posted, and once both are "1" the event goes out.
     */
    @Subscriber(tag = "event_appraise")
    fun updBeeInfo(event: AppraiseEvent) {
        val module = mAdapter.data[itemPos] as BeeInfoModule
        module.isEvaluate = "1"
        mAdapter.notifyItemChanged(itemPos)

        // The flag stays true unless a "0" is found, so any value other than "0" counts as
        // evaluated.
        var sate = true
        val data = mAdapter.data
        for (bee in data) {
            if (bee.isEvaluate == "0") {
                sate = false
                break
            }
        }
        if (sate) {
            EventBus.getDefault().post(AppraiseEvent(orderStatus, orderType), "event_fast_appraise")
        }
    }

    /**
     * Any event with this tag closes the screen, and the event's contents are not read.
     */
    @Subscriber(tag = "event_cancel_order")
    fun cancelOrderEvent(event: RemoveOrderEvent) {
        finish()
    }

}

/*
 * Lets the user cancel an order with a reason, following an MVP split. On start the presenter
 * fetches the order's reasons and grab data, and updateUI fills a single-choice reason list and a
 * warning line. Tapping a reason records its id; the reason named "其他" opens a free-text box that
 * then needs ten or more characters. A successful cancel shows a dialog, and when it closes the
 * screen posts a RemoveOrderEvent and finishes.
 */
package com.quavalio.b.version.ui.order.cancel

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.version.config.event.RemoveOrderEvent
import com.quavalio.b.version.module.OrderCancelModule
import com.quavalio.b.version.module.ReasonModule
import com.quavalio.b.version.ui.order.adapter.ReasonListAdapter
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import kotlinx.android.synthetic.main.activity_order_cancel_.*
import org.simple.eventbus.EventBus

@Route(path = "/app/cancelOrder")
class OrderCancelActivity : BaseMVPActivity<OrderCancelPresenter>(),OrderCancelContract.View{
    override fun initPrepared() {
        // This fills the three route fields from the Intent. initData and the cancel button read
        // them, so they stay empty strings if this injection has not run first.
        RouteNavigator.inject(this)
    }

    @JvmField
    @Autowired(name = "orderId")
    var orderId: String = ""

    @JvmField
    @Autowired(name = "orderType")
    var orderType: String = ""

    @JvmField
    @Autowired(name = "orderStatus")
    var orderStatus: String = ""

    /**
     * Stays empty until a reason row is tapped; an empty value blocks the cancel request.
     */
    private var reasonId: String = ""

    override fun createPresenter() {
        mPresenter = OrderCancelPresenter(this)
    }

    override fun createLayout(): Int = R.layout.activity_order_cancel_

    override fun initData(savedInstanceState: Bundle?) {
        setSystemBarTransparent()
        mAdapter = ReasonListAdapter()
        mAdapter.setEnableLoadMore(false)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        // The result comes back through updateUI, which replaces the adapter's data.
        mPresenter.doGetReasonList(this.orderId,this.orderType)
    }

    /**
     * 设置全局沉浸式
     */
    private fun setSystemBarTransparent() {
        val activity = this
        StatusBarUtil.setStatusBar(false, activity)
        StatusBarUtil.StatusBarLightMode(activity)

    }
    override fun isEventBusEnabled(): Boolean  = true

    /**
     * Assigned in initData. The click callbacks below use it, so they must not fire before
     * initData.
     */
    private lateinit var mAdapter: ReasonListAdapter
    override fun bindListener() {
        recyclerView.addOnItemTouchListener(object: OnItemClickListener(){
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                this@OrderCancelActivity.reasonId = (mAdapter.data.get(position) as ReasonModule).reasonId

                // Keeps a single selection: the tapped row becomes checked and all others are
                // unchecked, then the whole list is redrawn.
                mAdapter.data.forEachIndexed { index, module ->
                    (module as ReasonModule).isChecked = index == position
                }
                mAdapter.notifyDataSetChanged()
                if ((mAdapter.data.get(position) as ReasonModule).reasonName == "其他"){
                    this@OrderCancelActivity.etReason.visibility=View.VISIBLE
                    this@OrderCancelActivity.etReason.setFocusable(true)
                    this@OrderCancelActivity.etReason.setFocusableInTouchMode(true)
                    this@OrderCancelActivity.etReason.requestFocus()
                }else{
                    // Hiding the box does not clear it, so text typed earlier is still sent at the
                    // cancel step.
                    this@OrderCancelActivity.etReason.visibility=View.GONE
                }
            }

        })


        btnCancel.setOnClickListener {
            // Checks run in order: a reason must be chosen first, then the text length, but only
            // while the box is visible. For example, 9 characters are rejected and 10 pass.
            if(this@OrderCancelActivity.reasonId.length == 0){
                this@OrderCancelActivity.showFailMsg("请选择取消原因")
                return@setOnClickListener
            }
            if(etReason.visibility == View.VISIBLE && etReason.text.length < 10){
                this@OrderCancelActivity.showFailMsg("请填写10字以上的描述")
                return@setOnClickListener
            }
            // The box's text is always sent, even when the box is hidden or empty.
            mPresenter.doCancelOrder(orderId,orderType,reasonId,etReason.text.toString())
        }
    }

    override fun updateUI(model: OrderCancelModule?) {
        model?.let {
            mAdapter.setNewData(it.reasonList)
            // The penalty amount is shown only when both values are positive. For example, 2
            // grabbers and a deduction of 5 show the penalty line, 2 grabbers and 0 show the
            // credit warning, and 0 grabbers show the generic warning.
            if(it.grabOrderNumber.toInt() > 0 && it.deduction.toDouble() > 0){
                val str = "已有${it.grabOrderNumber}人抢单，现在取消将扣除${it.deduction}元作为惩罚！"
                this@OrderCancelActivity.cancel_prompt.setText(str)
            }else if(it.grabOrderNumber.toInt() > 0){
                val str = "已有${it.grabOrderNumber}人抢单，现在取消可能会对你的信誉造成影响"
                this@OrderCancelActivity.cancel_prompt.setText(str)
            }else{
                this@OrderCancelActivity.cancel_prompt.setText("现在取消可能会对你的信誉造成影响！")
            }
        }
    }

    override fun doNextAction() {
        PromptDialog.getInstance(this,"取消成功")
                .setOnFinishListener(object : PromptDialog.OnFinishListener {
                    override fun callBack() {
                        // Posted under the tag "event_cancel_order", so only subscribers to that
                        // tag receive it. It is sent before finish, while the activity is still
                        // alive.
                        EventBus.getDefault().post(RemoveOrderEvent(orderType, orderStatus),"event_cancel_order")
                        finish()
                    }

                })
                .show()

    }

    override fun showFailMsg(msg: String) {
        // Also used for the local validation messages, so both server and input errors appear as
        // the same prompt dialog.
        val dialog: PromptDialog = PromptDialog.getInstance(this,msg)
        dialog.show()
    }

}

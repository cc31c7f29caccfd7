/*
 * Shows one unpaid order's details and handles cancelling and paying for it. The route extras
 * orderId, orderStatus and orderType are injected into the fields, and then initData asks the
 * presenter for the order details. updateUI fills the screen and stores paySum in payCost. The Pay
 * button requests a balance query, and its result reaches showPayWayDialog, which either opens the
 * pay-mode dialog or sends the user to set a pay password. After a cancel or a successful payment,
 * the screen shows a prompt, posts a RemoveOrderEvent and closes itself.
 */
package com.quavalio.b.version.ui.order.waitpay

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.model.PayMode
import com.quavalio.b.ui.dialog.OperateDialog
import com.quavalio.b.ui.dialog.PayPwdDialog
import com.quavalio.b.ui.dialog.PaySalaryDialog
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.version.config.event.RemoveOrderEvent
import com.quavalio.b.version.module.BalanceModule
import com.quavalio.b.version.module.OrderDetailsModule
import com.quavalio.b.version.module.body.BalanceParams
import com.quavalio.b.version.module.body.PayParams
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.ixrerio.baselib.widget.TitleBar
import org.simple.eventbus.EventBus

/**
 *
 * description:
 * 待付款-详情
 *
 */
@Route(path = "/app/waitPay")
class WaitPayActivity  : BaseMVPActivity<WaitPayPresenter>(), WaitPayContract.View {

    @JvmField
    @Autowired(name = "orderId")
    var orderId: String? = null
    @JvmField
    @Autowired(name = "orderStatus")
    var orderStatus: String? = null
    @JvmField
    @Autowired(name = "orderType")
    var orderType: String? = null


    /**
     * Holds the order's paySum once the details load. Until then it is empty, and tapping Pay
     * does nothing, so no empty amount reaches the payment dialog or PayParams.
     */
    private var payCost = ""

    /**
     * This has to run before initData, which reads the orderId and orderType that this injection
     * fills in.
     */
    override fun initPrepared() {
        RouteNavigator.inject(this)
    }

    override fun createPresenter() {
        // The presenter gets this activity as its View.
        mPresenter = WaitPayPresenter(this)
    }

    override fun createLayout(): Int {
        return R.layout.activity_wait_pay_
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
        // Details are requested only here. Until updateUI runs with a non-null module, payCost
        // stays empty and the Pay button does nothing.
        mPresenter.getOrderDetails(orderId.toString(),orderType.toString())
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {

        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        // Only the title bar's right text opens the cancel confirmation. Clicks on other title bar
        // children are ignored.
        titleBar.setOnTitleBarChildViewClickListener(object : TitleBar.OnChildViewClickListener {
            override fun onClick(view: View) {
                if (view.id == R.id.titleBar_rightText_id) {
                    OperateDialog.getInstance(this@WaitPayActivity)
                        .setText("取消订单")
                        .setText("确定要取消订单吗")
                        .setPostive("确定", object : OperateDialog.OnPostiveListener {
                            override fun callBack() {
                                // The cancel request is sent only after the user confirms in the
                                // dialog.
                                mPresenter.cancelOrder(orderId.toString(),orderType.toString())
                            }

                        }).show()
                }
            }
        })

        val btnPay = findViewById<Button>(R.id.btnPay)
        btnPay.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (payCost.isEmpty()) return
                // The balance is fetched before any pay dialog opens, because showPayWayDialog
                // needs the head office and branch amounts to fill in PaySalaryDialog.
                mPresenter.queryBalance()
            }

        })
    }

    @SuppressLint("SetTextI18n")
    override fun updateUI(module: OrderDetailsModule?) {
        // A null module changes nothing and leaves payCost empty, so the Pay button stays inert.
        module?.apply {
            payCost = paySum
            // Only the exact string "1" counts as timely. "1" shows the icon, while "0", null or
            // any other value hides it with GONE.
            val res = "1" == isTimely
            val ivIsTimely = findViewById<ImageView>(R.id.ivIsTimely)
            ivIsTimely.visibility = if (res) View.VISIBLE else View.GONE
            val tvServiceTime = findViewById<TextView>(R.id.tvServiceTime)
            tvServiceTime.text = "服务时间：$serviceDateStr"
            val tvWorkTypeName = findViewById<TextView>(R.id.tvWorkTypeName)
            tvWorkTypeName.text = "工作岗位：$workTypeName"
            val tvWorkTreat = findViewById<TextView>(R.id.tvWorkTreat)
            tvWorkTreat.text = "工作待遇：${getWorkTreatStr()}"
            val tvAgeRange = findViewById<TextView>(R.id.tvAgeRange)
            tvAgeRange.text = "年龄要求：$ageRangeStr"
            val tvGender = findViewById<TextView>(R.id.tvGender)
            tvGender.text = "性别要求：${getGenderStr()}"
            // Only "0" gives the non-certified label. Any other value, null included, shows as
            // certified.
            val pingTai = if ("0" == isBeeCert) "平台认证：非认证"  else "平台认证：认证"
            val tvBeeCert = findViewById<TextView>(R.id.tvBeeCert)
            tvBeeCert.text = pingTai

            // The four amounts are shown as the server's strings as they are, with no formatting
            // or arithmetic here.
            val tvSalarySum = findViewById<TextView>(R.id.tvSalarySum)
            tvSalarySum.text = salarySum
            val tvTimelySum = findViewById<TextView>(R.id.tvTimelySum)
            tvTimelySum.text = timelySum
            val tvUsageFee = findViewById<TextView>(R.id.tvUsageFee)
            tvUsageFee.text = usageFee
            val tvPaySum = findViewById<TextView>(R.id.tvPaySum)
            tvPaySum.text = paySum

            val tvOrderCode = findViewById<TextView>(R.id.tvOrderCode)
            tvOrderCode.text = "订单编号：$orderCode"
            val tvCreateTime = findViewById<TextView>(R.id.tvCreateTime)
            tvCreateTime.text = "下单时间：$createTime"

            //支付金额
            val tvTotalCost = findViewById<TextView>(R.id.tvTotalCost)
            // This is the same paySum shown in tvPaySum and held in payCost, so the footer total
            // matches the amount sent for Alipay.
            tvTotalCost.text = paySum
        }
    }

    /**
     * finish() runs only after the prompt reports it is done. The event carries orderType and
     * orderStatus under the tag event_cancel_order.
     */
    override fun orderCanceled() {
        PromptDialog.getInstance(this@WaitPayActivity, "取消成功")
            .setOnFinishListener(object : PromptDialog.OnFinishListener {
                override fun callBack() {
                    EventBus.getDefault().post(RemoveOrderEvent(orderType.toString(),orderStatus.toString()), "event_cancel_order")
                    finish()
                }

            })
            .show()
    }

    /**
     * 判断是否已经设置支付密码
     * true ： 弹出支付弹框
     * false：去设置支付密码
     */
    override fun showPayWayDialog(module: BalanceModule?) {
        // A null balance result shows nothing at all. The saved flag must be exactly "1"; any
        // other value, or a missing one, opens the set-password route instead of a payment dialog.
        module?.apply {
            val alreadyPayPwd = SharedPreferencesUtil.getInstance().getString("already_pay_pwd")
            if ("1" == alreadyPayPwd){
                //已经设置支付密码
                PaySalaryDialog.getInstance(this@WaitPayActivity)
                    .setText(isHeadOffice, headOfficeAmount, branchAmount, payCost)
                    .setOnPositiveClick(object : PaySalaryDialog.OnPostiveListener {
                        // A null mode, or any PayMode other than the three handled below, sends no
                        // request.
                        override fun callBack(mode: PayMode?) {
                            mode?.apply {
                                when(this){
                                    // Alipay sends payCost as the amount. The two password paths
                                    // below send no amount, only a balance kind.
                                    PayMode.ALIPAY -> {
                                        //支付宝支付
                                        val params = PayParams(orderId.toString(),orderType.toString(), payCost )
                                        mPresenter.aliPay(params)
                                    }
                                    // CHAIN_PAY and BALANCE_PAY share the same password flow. They
                                    // differ only in the third BalanceParams argument, "TOTAL" for
                                    // CHAIN_PAY and "YU" for BALANCE_PAY.
                                    PayMode.CHAIN_PAY -> {
                                        PayPwdDialog.getInstance(this@WaitPayActivity)
                                            .setOnPositiveClick(object : PayPwdDialog.OnPostiveListener {
                                                override fun callBack(pwd: String) {
                                                    val params = BalanceParams(orderId.toString(), orderType.toString(), "TOTAL")
                                                    mPresenter.balancePay(pwd, params)
                                                }
                                            }).show()
                                    }
                                    PayMode.BALANCE_PAY -> {
                                        PayPwdDialog.getInstance(this@WaitPayActivity)
                                            .setOnPositiveClick(object : PayPwdDialog.OnPostiveListener {
                                                override fun callBack(pwd: String) {
                                                    val params = BalanceParams(orderId.toString(), orderType.toString(), "YU")
                                                    mPresenter.balancePay(pwd, params)
                                                }
                                            }).show()
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }).show()
            } else{
                //去设置支付密码
                RouteNavigator.navigate("/app/modifyPayPwd", "titleStr", "设置支付密码")
            }
        }
    }

    /**
     * This works like orderCanceled but tags the event event_pay_success, so subscribers can tell
     * a payment from a cancellation.
     */
    override fun paySuccess() {
        PromptDialog.getInstance(this@WaitPayActivity, "付款成功")
            .setOnFinishListener(object : PromptDialog.OnFinishListener {
                override fun callBack() {
                    EventBus.getDefault().post(RemoveOrderEvent(orderType.toString(),orderStatus.toString()), "event_pay_success")
                    finish()
                }
            }).show()
    }

    override fun showFailMsg(msg: String?) {
        // msg is passed to PromptDialog as it is, even when it is null.
        PromptDialog.getInstance(this@WaitPayActivity, msg).show()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }
}

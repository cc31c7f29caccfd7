/*
 * Shows a job order's confirmation screen and drives it to cancellation or payment. There are two
 * modes: an order just published, read from JSON strings passed in by the route, or an existing
 * order loaded through the presenter, chosen by whether orderId arrives set. Listeners hand user
 * actions to ConfirmOrderPresenter, and the presenter reports back through the View callbacks
 * here. Those callbacks share mutable state: timeCost, totalCost, timelyId, payCost and
 * optOrderStatus. On destroy, an order that entered as "un_pay" and was moved to "wait_pay"
 * without a later payment success is announced on the EventBus.
 */
package com.quavalio.b.version.ui.order.confirm

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.quavalio.b.R
import com.quavalio.b.model.PayMode
import com.quavalio.b.ui.dialog.OperateDialog
import com.quavalio.b.ui.dialog.PayPwdDialog
import com.quavalio.b.ui.dialog.PaySalaryDialog
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.version.config.event.RemoveOrderEvent
import com.quavalio.b.version.config.event.UpdOrderStatusEvent
import com.quavalio.b.version.module.BalanceModule
import com.quavalio.b.version.module.OrderConfirmModule
import com.quavalio.b.version.module.OrderModule
import com.quavalio.b.version.module.PublishModule
import com.quavalio.b.version.module.body.PublishParams
import com.quavalio.b.version.ui.setting.notice.NoticeActivity
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.ixrerio.baselib.widget.TitleBar
import java.text.DecimalFormat
import org.simple.eventbus.EventBus

@Route(path = "/app/publishConfirm")
class ConfirmOrderActivity : BaseMVPActivity<ConfirmOrderPresenter>(), ConfirmOrderContract.View {
    /**
     * Set only in the new-order branch of initData, from the Gson-parsed jsonResponse.
     */
    private var publishModule: PublishModule? = null
    private var publishParams: PublishParams? = null
    /**
     * Timely-service cost as text; the on-time toggle parses it as a number, and pay sends it to
     * confirmOrder.
     */
    private var timeCost: String = ""
    /**
     * Base total as text, before any timely cost is added; the on-time toggle parses it and adds
     * timeCost to it when checked.
     */
    private var totalCost: String = ""
    /**
     * Sent with confirmOrder; it comes from publishModule for new orders and from initView for
     * existing ones.
     */
    private var timelyId: String = ""

    /**
     * Decides the mode in initData: when non-null the order is loaded, when null it is taken from
     * publishModule.orderId.
     */
    @Autowired(name = "orderId")
    @JvmField
    var orderId: String? = null

    @Autowired(name = "orderType")
    @JvmField
    var orderType: String? = null

    @Autowired(name = "orderStatus")
    @JvmField
    var orderStatus: String? = null

    /**
     * JSON form of PublishParams, read only when orderId is null.
     */
    @Autowired(name = "jsonParams")
    @JvmField
    var jsonParams: String? = null

    /**
     * JSON form of PublishModule, read only when orderId is null.
     */
    @Autowired(name = "jsonResponse")
    @JvmField
    var jsonResponse: String? = null
    /**
     * Records which branch initData took: false for a loaded order, true for a new one.
     */
    private var isNewOrder: Boolean = false
    /**
     * Amount shown in PaySalaryDialog and sent to aliPay; initView sets it from amountSum and
     * flushTotalFee replaces it with totalPay.
     */
    internal var payCost: String = ""
    /**
     * Tracks the status change made on this screen: initData seeds it from orderStatus,
     * flushTotalFee sets "wait_pay", paySuccess clears it, and onDestroy reads it.
     */
    private var optOrderStatus = ""

    /**
     * initData reads orderId, orderType and the JSON fields, so they must be injected before it
     * runs.
     */
    override fun initPrepared() {
        RouteNavigator.inject(this)
    }

    override fun createPresenter() {
        mPresenter = ConfirmOrderPresenter(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setSystemBarTransparent()

        if (orderId != null) {
            // A null orderStatus becomes the text "null" through Kotlin's nullable toString.
            optOrderStatus = orderStatus.toString()
            isNewOrder = false

            // The cancel action is offered only for existing orders, although the title-bar
            // listener is bound in both modes.
            findViewById<TitleBar>(R.id.titleBar).setRightText("取消订单")
            mPresenter.checkOrderDetails(orderId, orderType)

        } else {
            val json = jsonParams
            isNewOrder = true
            val gson = Gson()
            // Gson returns null for a null JSON string, so the null checks below skip those
            // sections.
            publishParams = gson.fromJson(json, PublishParams::class.java)
            publishModule = gson.fromJson(jsonResponse, PublishModule::class.java)

            if (publishParams != null) {
                // Overwrites the routed orderType so that cancel, confirm and pay calls use the
                // type from the params.
                orderType = publishParams!!.orderType
                var serviceDate = ""
                // Any orderType other than "SHORT" or "TIMELY" leaves serviceDate empty.
                when (orderType) {
                    "SHORT" -> serviceDate = publishParams!!.serviceStartDate + " 至 " + publishParams!!.serviceEndDate + " " + publishParams!!.workStartTime + "~" + publishParams!!.workEndTime
                    "TIMELY" -> serviceDate = publishParams!!.serviceDate + "  " + publishParams!!.workStartTime + "~" + publishParams!!.workEndTime
                }

                val service_time: TextView = findViewById(R.id.service_time)
                service_time.text = serviceDate

                val position = "工作岗位：" + publishParams!!.workTypeName
                val postion: TextView = findViewById(R.id.postion)
                postion.text = position

                val treatment = "工作待遇：" + publishParams!!.isPackLodgingStr
                val treatmentTV: TextView = findViewById(R.id.treatment)
                treatmentTV.text = treatment

                val age = "年龄要求：" + publishParams!!.ageRangeFrom + "~" + publishParams!!.ageRangeTo + "周岁"
                val ageTV: TextView = findViewById(R.id.age)
                ageTV.text = age

                val sex = "性别要求：" + publishParams!!.genderStr
                val sexTV: TextView = findViewById(R.id.sex)
                sexTV.text = sex

                val iscert = publishParams!!.isBeeCert
                // Only the exact string "0" means not certified; any other value, null included,
                // shows as certified.
                val bool = "0" == iscert
                val cert = if (bool) "非平台认证" else "平台认证"
                val flatform: TextView = findViewById(R.id.flatform)
                flatform.text = "平台认证：$cert"

                val work_claim = "工作要求：" + publishParams!!.workClaim
                val work_claimTV: TextView = findViewById(R.id.work_claim)
                work_claimTV.text = work_claim

                val numberStr = publishParams!!.peopleCounts + "人"
                val numberTV: TextView = findViewById(R.id.number_of_people)
                numberTV.text = numberStr
            }

            if (publishModule != null) {
                // Takes the created order's id so that later presenter calls refer to it.
                orderId = publishModule!!.orderId
                timelyId = publishModule!!.timelyId

                val workingHour = publishModule!!.workHour + "小时"
                val workingHourTV: TextView = findViewById(R.id.working_hours)
                workingHourTV.text = workingHour

                val hrSalary = publishModule!!.hourlyServiceSalary + "/时"
                val hrSalaryTV: TextView = findViewById(R.id.salary)
                hrSalaryTV.text = hrSalary

                val single_salary = publishModule!!.singleSumSalary + "元"
                val single_salaryTV: TextView = findViewById(R.id.single_salary)
                single_salaryTV.text = single_salary

                val subtotal_salary = publishModule!!.salarySum
                val subtotal_salaryTV: TextView = findViewById(R.id.subtotal_salary)
                subtotal_salaryTV.text = subtotal_salary

                // Kept for the toggle and for confirmOrder as well as being displayed.
                timeCost = publishModule!!.timelyCost
                val ontime_costTV: TextView = findViewById(R.id.ontime_cost)
                ontime_costTV.text = timeCost

                val timelyPrompt = publishModule!!.timelyPrompt
                val timelyPromptTV: TextView = findViewById(R.id.timelyPrompt)
                timelyPromptTV.text = timelyPrompt

                val platform_cost = publishModule!!.usageFee
                val platform_costTV: TextView = findViewById(R.id.platform_cost)
                platform_costTV.text = platform_cost

                // Kept as the base the toggle adds timeCost to; total_cost also displays it.
                totalCost = publishModule!!.amountSum
                val total_costTV: TextView = findViewById(R.id.total_cost)
                total_costTV.text = totalCost

            }
        }


    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {

        findViewById<TitleBar>(R.id.titleBar).setOnTitleBarChildViewClickListener(object : TitleBar.OnChildViewClickListener {
            override fun onClick(v: View) {
                if (v.id == R.id.titleBar_rightText_id) {//取消订单
                    OperateDialog.getInstance().setTitle("取消订单")
                            .setText("确定要取消订单吗？")
                            .setPostive("确定", object : OperateDialog.OnPostiveListener {
                                override fun callBack() {
                                    mPresenter.cancelOrder(orderId, orderType)
                                }
                            }).show()
                }
            }
        })

        findViewById<TextView>(R.id.timely).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mPresenter.checkAgreement()
            }

        })

        // A local captured by both the toggle and the pay listener, so the fee flag sent on pay
        // matches the checkbox; it starts unchecked each time listeners are bound.
        var isOnTime = false
        //set on time
        findViewById<TextView>(R.id.ontime_cost).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Flipping this changes the checkbox icon and recomputes the displayed total from
                // totalCost and timeCost, both of which must parse as numbers.
                isOnTime = !isOnTime

                var cost = 0.00
                val drawables = resources.getDrawable(if (isOnTime) R.drawable.ic_publish_checked
                else R.drawable.ic_publish_unchecked)
                drawables.setBounds(0, 0, drawables.minimumWidth, drawables.minimumHeight)
                findViewById<TextView>(R.id.ontime_cost).setCompoundDrawables(null, null, drawables, null)

                if (isOnTime) {
                    // For example, totalCost "100" and timeCost "5" give 105.0 when checked, and
                    // unchecking gives 100.0 again.
                    cost = java.lang.Double.valueOf(totalCost)!! + java.lang.Double.valueOf(timeCost)!!
                } else
                    cost = java.lang.Double.valueOf(totalCost)!!

                // The "0.00" pattern pads to two decimals, so 105.0 displays as "105.00".
                val decimalFormat = DecimalFormat("0.00")//格式化小数，不足的补0
                findViewById<TextView>(R.id.total_cost).text = decimalFormat.format(cost)
            }

        })

        findViewById<Button>(R.id.pay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The fee flag is "1" when on-time is checked. The total sent is the displayed
                // text, so it already includes timeCost in that case.
                val fee = if (isOnTime) "1" else "0"
                mPresenter.confirmOrder(orderId, orderType, fee,
                        timeCost, timelyId, findViewById<TextView>(R.id.total_cost).text.toString())
            }

        })
    }

    /**
     * Fills the same fields as the new-order branch of initData, but from an OrderModule loaded
     * for an existing order. A null module leaves the screen and state unchanged.
     */
    override fun initView(publishModule: OrderModule?) {
        if (publishModule != null) {
            timelyId = publishModule.timelyId
            // Seeds the pay amount; a later flushTotalFee can replace it.
            payCost = publishModule.amountSum

            var serviceDate = ""
            // Both order types use the same format here; any other type leaves the line empty.
            when (orderType) {
                "SHORT" -> serviceDate = "服务时间：" + publishModule.serviceDateStr + "  " + publishModule.workTimeStr
                "TIMELY" -> serviceDate = "服务时间：" + publishModule.serviceDateStr + "  " + publishModule.workTimeStr
            }
            val service_time: TextView = findViewById(R.id.service_time)
            service_time.text = serviceDate

            val position = "工作岗位：" + publishModule.workTypeName
            val postion: TextView = findViewById(R.id.postion)
            postion.text = position

            val treatment = "工作待遇：" + publishModule.getWorkTreatStr()
            val treatmentTV: TextView = findViewById(R.id.treatment)
            treatmentTV.text = treatment

            val age = "年龄要求：" + publishModule.ageRangeStr + "周岁"
            val ageTV: TextView = findViewById(R.id.age)
            ageTV.text = age

            val sex = "性别要求：" + publishModule.getGenderStr()
            val sexTV: TextView = findViewById(R.id.sex)
            sexTV.text = sex

            val iscert = publishModule.isBeeCert
            val bool = "0" == iscert
            val cert = if (bool) "非平台认证" else "平台认证"
            val flatform: TextView = findViewById(R.id.flatform)
            flatform.text = "平台认证：$cert"

            val work_claim = "工作要求：" + publishModule.workClaim
            val work_claimTV: TextView = findViewById(R.id.work_claim)
            work_claimTV.text = work_claim

            val numberStr = publishModule.peopleCounts + "人"
            val numberTV: TextView = findViewById(R.id.number_of_people)
            numberTV.text = numberStr

            val workingHour = publishModule.workHour + "小时"
            val workingHourTV: TextView = findViewById(R.id.working_hours)
            workingHourTV.text = workingHour

            val hrSalary = publishModule.hourlyServiceSalary + "/时"
            val hrSalaryTV: TextView = findViewById(R.id.salary)
            hrSalaryTV.text = hrSalary

            val single_salary = publishModule.singleSumSalary + "元"
            val single_salaryTV: TextView = findViewById(R.id.single_salary)
            single_salaryTV.text = single_salary

            val subtotal_salary = publishModule.salarySum
            val subtotal_salaryTV: TextView = findViewById(R.id.subtotal_salary)
            subtotal_salaryTV.text = subtotal_salary

            // Refreshes the toggle's inputs for the loaded order, as initData does for a new one.
            timeCost = publishModule.timelyCost
            val ontime_costTV: TextView = findViewById(R.id.ontime_cost)
            ontime_costTV.text = timeCost

            val timelyPrompt = publishModule.timelyPrompt
            val timelyPromptTV: TextView = findViewById(R.id.timelyPrompt)
            timelyPromptTV.text = timelyPrompt

            val platform_cost = publishModule.usageFee
            val platform_costTV: TextView = findViewById(R.id.platform_cost)
            platform_costTV.text = platform_cost

            totalCost = publishModule.amountSum
            val total_costTV: TextView = findViewById(R.id.total_cost)
            total_costTV.text = totalCost
        }
    }

    /**
     * After the success prompt finishes, it broadcasts a RemoveOrderEvent tagged
     * "event_cancel_order" with the order's type and original status, then closes the screen.
     */
    override fun orderCanceled() {
        PromptDialog.getInstance(this, "取消成功").setOnFinishListener(object : PromptDialog.OnFinishListener {
            override fun callBack() {
                val event = RemoveOrderEvent(orderType.toString(), orderStatus.toString())
                EventBus.getDefault().post(event, "event_cancel_order")
                finish()
            }

        })
                .show()
    }

    /**
     * Marks an order that entered as "un_pay" as moved to "wait_pay", then takes the amount to pay
     * from the result.
     */
    override fun flushTotalFee(orderConfirmModule: OrderConfirmModule?) {
        if ("un_pay" == orderStatus) {
            optOrderStatus = "wait_pay"
        }

        // A null module yields the text "null" as payCost.
        payCost = orderConfirmModule?.totalPay.toString()
    }

    /**
     * Does nothing for a null module. When the stored "already_pay_pwd" flag is "1", it opens the
     * payment dialog with head-office and branch balances and payCost; otherwise it routes to the
     * screen for setting a payment password.
     */
    override fun balanceQueried(balanceModule: BalanceModule?) {
        if (balanceModule != null) {
            if ("1" == SharedPreferencesUtil.getInstance().getString("already_pay_pwd")) {
                var isHead = balanceModule.isHeadOffice

                var head_balance = balanceModule.headOfficeAmount
                var branch_balance = balanceModule.branchAmount

                PaySalaryDialog.getInstance(this).setText(isHead, head_balance, branch_balance, payCost)
                        .setOnPositiveClick(object : PaySalaryDialog.OnPostiveListener {
                            override fun callBack(payMode: PayMode?) {
                                if (payMode != null)
                                    when (payMode) {
                                        // Balance and chain payment both ask for the payment
                                        // password first and differ only in the PayMode status
                                        // passed to balancePay.
                                        PayMode.BALANCE_PAY -> PayPwdDialog.getInstance(this@ConfirmOrderActivity)
                                                .setOnPositiveClick(object : PayPwdDialog.OnPostiveListener {
                                                    override fun callBack(pwd: String) {
                                                        mPresenter.balancePay(pwd, orderId, orderType, PayMode.BALANCE_PAY.status)
                                                    }
                                                }).show()
                                        // Alipay skips the password prompt and pays payCost
                                        // directly.
                                        PayMode.ALIPAY -> {
                                            mPresenter.aliPay(orderId, orderType, payCost)
                                        }
                                        PayMode.CHAIN_PAY -> PayPwdDialog.getInstance(this@ConfirmOrderActivity)
                                                .setOnPositiveClick(object : PayPwdDialog.OnPostiveListener {
                                                    override fun callBack(pwd: String) {
                                                        mPresenter.balancePay(pwd, orderId, orderType, PayMode.CHAIN_PAY.status)
                                                    }
                                                }).show()
                                    }
                            }
                        }).show()
            } else {
                RouteNavigator.navigate("/app/modifyPayPwd", "titleStr", "设置支付密码")
            }
        }
    }

    /**
     * After the success prompt, it opens NoticeActivity and does not finish this screen.
     */
    override fun paySuccess() {
        PromptDialog.getInstance(this, "支付成功")
                .setOnFinishListener(object : PromptDialog.OnFinishListener {
                    override fun callBack() {

                        // Clearing this stops onDestroy from posting the "wait_pay" update once
                        // the order has been paid.
                        optOrderStatus = ""

                        val intent = Intent(this@ConfirmOrderActivity, NoticeActivity::class.java)
                        startActivity(intent)
                    }
                }).show()
    }

    override fun showFailTips(msg: String?) {
        PromptDialog.getInstance(this, msg).show()
    }

    /**
     * The event is posted only when the order entered as "un_pay", flushTotalFee set "wait_pay",
     * and no paySuccess cleared it.
     */
    override fun onDestroy() {
        super.onDestroy()

        if ("un_pay" == orderStatus
                && "wait_pay" == optOrderStatus) {
            val event = UpdOrderStatusEvent(orderType.toString(), orderStatus.toString(), optOrderStatus)
            EventBus.getDefault().post(event, "event_fast_confirm")
        }
    }

    /**
     * Supplies the layout that holds every view id looked up in this class.
     */
    override fun createLayout(): Int {
        return R.layout.activity_publish_confirm_
    }

}

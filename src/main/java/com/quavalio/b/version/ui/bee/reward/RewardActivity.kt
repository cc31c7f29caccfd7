/*
 * Lets the user pick or type a reward amount and pays it through one of three pay modes. initData
 * reads the injected route extras to choose the default preset and show the bee's profile, and
 * bindListener wires the preset buttons, the plus and minus stepper and the reward button. Tapping
 * reward only asks RewardPresenter for the balance. The payment itself starts in showPayWayDialog,
 * which collects the pay mode and password and hands a RewardBeeParams to the presenter, and the
 * presenter reports back through paySuccess or showFailMsg. etMoney holds the one amount shared by
 * every step, and it is read again at the moment each payment is sent.
 */
package com.quavalio.b.version.ui.bee.reward

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.quavalio.b.R
import com.quavalio.b.model.ExamineTextWatcher
import com.quavalio.b.model.PayMode
import com.quavalio.b.ui.dialog.PayPwdDialog
import com.quavalio.b.ui.dialog.PaySalaryDialog
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.util.StringUtil
import com.quavalio.b.version.extensions.loadImgWithLoadingAndError
import com.quavalio.b.version.module.BalanceModule
import com.quavalio.b.version.module.BeeInfoModule
import com.quavalio.b.version.module.body.RewardBeeParams
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import kotlinx.android.synthetic.main.activity_reaward_.*
import java.math.BigDecimal

@Route(path = "/app/reward")
class RewardActivity : BaseMVPActivity<RewardPresenter>(), RewardContract.View {

    // The four extras are filled by RewardActivity$$ARouter$$Autowired from intent extras with the same
    // names. Any missing extra stays null.
    @JvmField
    @Autowired(name = "orderId")
    var orderId: String? = null

    @JvmField
    @Autowired(name = "orderType")
    var orderType: String? = null

    @JvmField
    @Autowired(name = "rewardType")
    var rewardType: String? = null

    @JvmField
    @Autowired(name = "beeInfo")
    var beeInfoJson: String? = null

    /**
     * Stays empty in one-tap mode, or when the bee JSON yields nothing, and every RewardBeeParams
     * sends it as it is.
     */
    private var mBeeId: String = ""

    private val tvMoneyStrArray: () -> Array<String> = { arrayOf("2", "5", "10", "15") }
    /**
     * Preset buttons in the order resetStatus indexes them: 0 tvTwo, 1 tvFive, 2 tvTen, 3
     * tvFifteen; the list stays empty until initData fills it.
     */
    private var tvMoneyArray: ArrayList<TextView> = arrayListOf()

    private var isFastReward: Boolean = false // 是否是一键打赏
    private var beeInfoModule: BeeInfoModule? = null

    override fun initPrepared() {
        RouteNavigator.inject(this)
    }

    override fun createPresenter() {
        mPresenter = RewardPresenter(this)
    }

    override fun createLayout(): Int = R.layout.activity_reaward_

    override fun initData(savedInstanceState: Bundle?) {
        setSystemBarTransparent()

        // Must be filled before the resetStatus calls below, which do nothing on an empty list.
        tvMoneyArray = arrayListOf(tvTwo, tvFive, tvTen, tvFifteen)

        // Only the exact string "ALL" selects one-tap mode; null or any other value takes the
        // single-bee path.
        isFastReward = "ALL" == rewardType

        if (!isFastReward) {
            resetStatus(1) // 设定 默认金额
            // Gson returns null for a null JSON string, so a missing beeInfo extra leaves
            // beeInfoModule null and the bee row untouched.
            beeInfoModule = Gson().fromJson(beeInfoJson, BeeInfoModule::class.java)
            beeInfoModule?.let {
                rlBeeInfo.visibility = View.VISIBLE
                mBeeId = it.beeId
                tvNickName.text = it.nickname
                ivAvatar.loadImgWithLoadingAndError(it.beeImg, R.drawable.ic_default, R.drawable.ic_default)
            }
        } else {
            // One-tap mode preselects index 2 (tvTen) and shows no bee profile, so mBeeId stays
            // empty.
            resetStatus(2)
        }
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        etMoney.addTextChangedListener(ExamineTextWatcher(2, etMoney))

        etMoney.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps etMoney from staying empty, so the stepper buttons always have text to
                // parse. Setting "0" fires this watcher again, but the text is no longer blank, so
                // it stops after one pass.
                if (StringUtil.isBlank(s.toString())) {
                    etMoney.setText("0")
                    etMoney.setSelection(1) // 光标显示在最后
                }
            }
        })

        // Each button passes its own index, so tapping it highlights that preset and copies its
        // text into etMoney.
        tvMoneyArray.forEachIndexed { index, _ ->
            tvMoneyArray[index].setOnClickListener {
                resetStatus(index)
            }
        }

        ivDecrease.setOnClickListener {
            val amount = etMoney.text.toString().toBigDecimal()
            // Nothing happens at zero. Otherwise one is taken off and clamped at zero, e.g. 3.50
            // gives 2.50 and 0.50 gives 0, and toPlainString keeps the text free of exponent
            // notation.
            if (amount > BigDecimal.ZERO) {
                val newAmount = (amount - BigDecimal.ONE).max(BigDecimal.ZERO)
                etMoney.setText(newAmount.toPlainString())
                etMoney.setSelection(newAmount.toPlainString().length) // 光标显示在最后
            }
        }

        ivIncrease.setOnClickListener {
            val amount = etMoney.text.toString().toBigDecimal()
            // There is no upper limit here, e.g. 5 becomes 6 and 2.5 becomes 3.5.
            val newAmount = amount + BigDecimal.ONE
            etMoney.setText(newAmount.toPlainString())
            etMoney.setSelection(newAmount.toPlainString().length) // 光标显示在最后
        }

        btnReward.setOnClickListener {
            // Payment itself begins in showPayWayDialog, which takes the BalanceModule type that
            // this query returns.
            mPresenter.queryBalance() // 查询余额
        }
    }

    /**
     * 初始化 根据position变换背景色
     */
    private fun resetStatus(position: Int) {
        // Exactly one button can match position: it gets the highlighted background and copies its
        // text into etMoney with the cursor at the end, and the rest are reset to white. A
        // position outside 0..3 clears every highlight and leaves etMoney as it is.
        tvMoneyArray.forEachIndexed { index, _ ->
            when (index) {
                position -> {
                    etMoney.setText(tvMoneyArray[index].text.toString())
                    etMoney.setSelection(tvMoneyArray[index].text.length) // 光标显示在最后
                    tvMoneyArray[index].setBackgroundResource(R.drawable.shape_corners_orange_orangelight)
                }
                else -> tvMoneyArray[index].setBackgroundResource(R.drawable.shape_corners_orange_white)
            }
        }
    }

    override fun showPayWayDialog(info: BalanceModule?) {
        // A null balance does nothing at all, not even a prompt.
        info?.let {
            // 支付密码
            if ("1" == SharedPreferencesUtil.getInstance().getString("already_pay_pwd")) {

                // Shown only when preferences record a pay password as set. Otherwise the user is
                // routed to set one, and nothing reopens this dialog afterwards, so reward must be
                // tapped again.
                PaySalaryDialog.getInstance(this@RewardActivity)
                        .setText(it.isHeadOffice, it.headOfficeAmount, it.branchAmount, etMoney.text.toString())
                        .setOnPositiveClick(object : PaySalaryDialog.OnPostiveListener {
                            override fun callBack(mode: PayMode?) {
                                mode?.let {
                                    when (it) {
                                        // Alipay skips the password and sends an empty last field.
                                        // The amount is read from etMoney when the mode is chosen,
                                        // and a null extra becomes the text "null" through
                                        // toString().
                                        PayMode.ALIPAY -> mPresenter.aliPay(RewardBeeParams(etMoney.text.toString(), mBeeId, orderId.toString(), orderType.toString(), rewardType.toString(), ""))
                                        // Balance pay asks for the password first and tags the
                                        // request with "YU".
                                        PayMode.BALANCE_PAY -> {
                                            PayPwdDialog.getInstance(this@RewardActivity)
                                                    .setOnPositiveClick(object : PayPwdDialog.OnPostiveListener {
                                                        override fun callBack(pwd: String) {
                                                            mPresenter.balancePay(pwd, RewardBeeParams(etMoney.text.toString(),
                                                                    mBeeId, orderId.toString(), orderType.toString(), rewardType.toString(), "YU"))
                                                        }
                                                    })
                                                    .show()
                                        }
                                        // Same flow as BALANCE_PAY; only the last field differs,
                                        // "TOTAL" instead of "YU".
                                        PayMode.CHAIN_PAY -> {
                                            PayPwdDialog.getInstance(this@RewardActivity)
                                                    .setOnPositiveClick(object : PayPwdDialog.OnPostiveListener {
                                                        override fun callBack(pwd: String) {
                                                            mPresenter.balancePay(pwd, RewardBeeParams(etMoney.text.toString(),
                                                                    mBeeId, orderId.toString(), orderType.toString(), rewardType.toString(), "TOTAL"))
                                                        }
                                                    })
                                                    .show()
                                        }

                                    }
                                }
                            }

                        })
                        .show()

            } else {
                // 设置支付密码
                RouteNavigator.navigate("/app/modifyPayPwd", "titleStr", "设置支付密码")
            }
        }


    }


    override fun paySuccess() {
        // The screen closes only when the success prompt calls back that it has finished.
        PromptDialog.getInstance(this@RewardActivity, "打赏成功").setOnFinishListener(object : PromptDialog.OnFinishListener {
            override fun callBack() {
                finish()
            }
        }).show()
    }

    override fun showFailMsg(msg: String?) {
        // Unlike paySuccess, the failure prompt leaves the screen open, so the user can change the
        // amount or try again.
        PromptDialog.getInstance(this@RewardActivity, msg).show()

    }

}

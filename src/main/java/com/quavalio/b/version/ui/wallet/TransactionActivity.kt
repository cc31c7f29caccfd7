/*
 * Shows the confirmation screen after a withdrawal or refund request. initPrepared fills transType
 * from the route extras, and initData then picks the title and description from it. No click
 * listeners are bound.
 */
package com.quavalio.b.version.ui.wallet

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.util.StatusBarUtil
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseActivity
import com.ixrerio.baselib.widget.TitleBar

/**
 * 提现、退款成功
 */
@Route(path = "/app/transaction")
class TransactionActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "transType")
    var transType: String? = null

    override fun createLayout(): Int {
        return R.layout.activity_transaction
    }

    override fun initPrepared() {
        RouteNavigator.inject(this)
    }

    /**
     * initData reads transType, so it depends on the injection in initPrepared having already
     * happened.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setSystemBarTransparent()
        // A null transType, or any value other than "0" or "1", leaves the title and description
        // as the layout defines them.
        transType?.let {
            when (it) {
                "0"->{
                    // "0" selects the withdrawal wording, which points to the bill list in the
                    // wallet.
                    findViewById<TitleBar>(R.id.titleBar).setCenterText("申请提现成功")
                    findViewById<TextView>(R.id.tvPayDes).text = "已提交成功，预计1～3个工作日内到达支付宝账户，提现记录请在我的钱包-查看账单中查询"
                }
                "1"->{
                    // "1" selects the refund wording, which is the same text with refund in place
                    // of withdrawal.
                    findViewById<TitleBar>(R.id.titleBar).setCenterText("申请退款成功")
                    findViewById<TextView>(R.id.tvPayDes).text = "已提交成功，预计1～3个工作日内到达支付宝账户，退款记录请在我的钱包-查看账单中查询"
                }
                else -> {
                }
            }
        }

    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
    }
}

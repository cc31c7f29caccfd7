/*
 * Recharge screen. It validates the amount typed into etMoney and passes that text to
 * RechargePresenter.doRecharge. It closes itself when the presenter reports paySuccess, and
 * otherwise shows the presenter's message, or its own, in a PromptDialog.
 */
package com.quavalio.b.version.ui.wallet.recharge

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.model.ExamineTextWatcher
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.util.StringUtil
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity

import kotlinx.android.synthetic.main.activity_recharge.*

@Route(path = "/app/recharge")
class RechargeActivity : BaseMVPActivity<RechargePresenter>(), RechargeContract.View {

    override fun createPresenter() {
        mPresenter = RechargePresenter(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setSystemBarTransparent()
    }

    override fun bindListener() {
        etMoney.addTextChangedListener(ExamineTextWatcher(2, etMoney))
        btnNext.setOnClickListener {
            // Blank input and any amount that parses to zero or less get the same prompt, so "0"
            // or "0.00" stop here. An amount such as "12.5" is sent on exactly as typed, not as
            // the parsed Double.
            when {
                StringUtil.isBlank(etMoney.text.toString()) -> showFailMsg("请输入充值金额")
                etMoney.text.toString().toDouble() <= 0 -> showFailMsg("请输入充值金额")
                else -> mPresenter.doRecharge(etMoney.text.toString())
            }
        }
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun createLayout(): Int {
        return R.layout.activity_recharge
    }

    override fun paySuccess() {
        finish()
    }

    override fun showFailMsg(s: String?) {
        PromptDialog.getInstance(this, s).show()
    }
}

/*
 * Shows the user's advance deposit against a target of 50 and lets them top up the shortfall or go
 * to the refund screen. Each time the screen resumes, it asks the presenter for the balance. The
 * presenter answers through updDeposit, which fills the balance and shortfall labels and stores
 * the shortfall in difference. The recharge button sends that shortfall text to the presenter.
 * After a verified payment the presenter calls paySuccess, which queries again so the labels
 * refresh.
 */
package com.quavalio.b.version.ui.wallet.advance

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.util.StringUtil
import com.quavalio.b.version.module.DepositModule
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity

import kotlinx.android.synthetic.main.activity_advance_deposit.*

import java.text.DecimalFormat

@Route(path = "/app/advanceDeposit")
class AdvanceDepositActivity : BaseMVPActivity<AdvanceDepositPresenter>(), AdvanceDepositContract.View {

    /**
     * Shortfall below totalFee. It is 0.0 once the balance reaches 50, and it is also what the
     * refund button checks.
     */
    private var difference = 0.0
    /**
     * Target credit amount from which the shortfall is computed.
     */
    private var totalFee = 50.0

    override fun createLayout(): Int {
        return R.layout.activity_advance_deposit
    }

    override fun createPresenter() {
        mPresenter = AdvanceDepositPresenter(this)
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
    }

    override fun onResume() {
        super.onResume()
        // Querying here rather than in initData reloads the balance whenever the screen comes back
        // to the front, for example after returning from the refund screen.
        mPresenter.queryDeposit()
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        btnRecharge.setOnClickListener {
            // Reads the formatted balance text, so it depends on updDeposit having filled
            // advance_funds first.
            if (advance_funds.text.toString().toDouble() >= 50) {
                showFailMsg("您的信用金充足，不需要充值")
            } else {
                // Sends the formatted shortfall string, e.g. "32.50".
                mPresenter.doRecharge(tvRecharge.text.toString())
            }
        }
        btnDrawback.setOnClickListener {
            // difference is exactly 50.0 only when preDeposit is blank or parses to zero.
            if (difference == 50.0) {
                showFailMsg("信用金不足无法退款")
            } else {
                RouteNavigator.navigate("/app/refund")
            }
        }
    }

    /**
     * A null module leaves the labels and difference unchanged.
     */
    override fun updDeposit(depositModule: DepositModule?) {
        if (depositModule != null) {
            val df = DecimalFormat("0.00")
            // A blank preDeposit counts as 0.0.
            val preDeposit = if (StringUtil.isBlank(depositModule.preDeposit)) 0.0 else depositModule.preDeposit.toDouble()
            advance_funds.text = df.format(preDeposit)
            // Example: "17.5" shows balance "17.50", sets difference to 32.5, shows "32.50" and
            // the warning; "80" gives 0.0, shown as "0.00", and hides the warning.
            if (preDeposit >= 50) {
                difference = 0.0
                advance_funds_warning.visibility = View.GONE
            } else {
                difference = if (StringUtil.isBlank(depositModule.preDeposit)) totalFee else (totalFee - depositModule.preDeposit.toDouble())
                advance_funds_warning.visibility = View.VISIBLE
            }
            tvRecharge.text = df.format(difference)
        }
    }

    override fun paySuccess() {
        // Re-query so the labels reflect the new balance after payment.
        mPresenter.queryDeposit()
    }

    override fun showFailMsg(msg: String?) {
        PromptDialog.getInstance(this, msg).show()
    }

}

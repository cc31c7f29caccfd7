/*
 * Shows the wallet screen with the available balance and the pre-deposit amount, plus entries to
 * recharge, withdrawal, the bill list and the advance-deposit page. The activity creates its
 * presenter and asks it for wallet data on every resume. The presenter answers through
 * updWalletInfo on success, or through showFailMsg on a fail response or error.
 */
package com.quavalio.b.version.ui.wallet

import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.version.module.AccountModule
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.ixrerio.baselib.widget.TitleBar

/**
 * 钱包主页面
 */
@Route(path = "/app/wallet")
class MyWalletActivity : BaseMVPActivity<MyWalletPresenter>(), MyWalletContract.View {

    override fun createLayout(): Int {
        return R.layout.activity_my_wallet
    }

    override fun createPresenter() {
        mPresenter = MyWalletPresenter(this)
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    /**
     * Querying in onResume rather than once in initData reloads the figures each time the screen
     * returns to the front, for example after coming back from recharge or withdrawal.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.queryWalletInfo()
    }

    override fun bindListener() {
        // Only the title bar's right text reacts; taps on any other title bar child fall into the
        // empty else branch.
        findViewById<TitleBar>(R.id.titleBar).setOnTitleBarChildViewClickListener {
            when (it.id) {
                R.id.titleBar_rightText_id -> {
                    //打开账单列表
                    RouteNavigator.navigate("/app/accountSheet")
                }
                else -> {
                }
            }
        }

        findViewById<Button>(R.id.recharge).setOnClickListener {
            //充值
            RouteNavigator.navigate("/app/recharge")
        }

        // The withdrawal page gets the balance as the text currently on screen under the key
        // "balance", so before the first successful query it receives whatever the balance view
        // already shows.
        findViewById<Button>(R.id.withdraw).setOnClickListener {
            //提现
            RouteNavigator.navigate("/app/withdraw", "balance", findViewById<TextView>(R.id.balance).text.toString())
        }

        findViewById<RelativeLayout>(R.id.master_advance_funds).setOnClickListener {
            RouteNavigator.navigate("/app/advanceDeposit")
        }
    }

    /**
     * A null module changes nothing, so figures from an earlier load stay on screen.
     */
    override fun updWalletInfo(module: AccountModule?) {
        if (null != module) {
            //可用余额
            findViewById<TextView>(R.id.balance).text = module.balance
            val source = module.preDeposit

            //提前预充值金额
            findViewById<TextView>(R.id.advance_funds).text = source
        }
    }

    /**
     * Each failure shows the dialog that PromptDialog.getInstance returns for the message, which
     * can be empty when no text came back.
     */
    override fun showFailMsg(failMsg: String) {
        PromptDialog.getInstance(this, failMsg).show()
    }

}

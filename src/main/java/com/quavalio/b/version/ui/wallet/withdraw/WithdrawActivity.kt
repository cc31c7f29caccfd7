/*
 * Lets the user enter a withdrawal amount, checks it against the balance passed in through the
 * router, and hands it to WithdrawPresenter to submit. A TextWatcher keeps the field to text that
 * MatcherUtil.isMoney accepts by restoring the text saved just before an edit. It also turns the
 * balance label red while the amount is above the balance. The Next button checks the amount and a
 * locally stored alipay_account before it calls the presenter. withdrawSuccess opens the
 * transaction screen with transType "0" and closes this one.
 */
package com.quavalio.b.version.ui.wallet.withdraw

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.MatcherUtil
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.util.StringUtil
import com.quavalio.b.version.widget.WithdrawTipDialog
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import kotlinx.android.synthetic.main.activity_withdraw.*

@Route(path = "/app/withdraw")
class WithdrawActivity:BaseMVPActivity<WithdrawPresenter>(),WithdrawContract.View {

    @Autowired(name = "balance")
    @JvmField
    var balance:String?=null
    // Holds the field's text from just before the latest edit, so that a rejected edit can be
    // rolled back to it.
    private var previousMoneyStr:String = ""

    override fun initPrepared() {
        RouteNavigator.inject(this)
    }

    override fun createPresenter() {
        mPresenter = WithdrawPresenter(this)
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
        // If no balance was passed, the label keeps its layout text.
        balance?.let {
            val surPlus = "可用余额${it}元"
            tvSurPlus.text = surPlus
        }

    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        whole_withdraw.setOnClickListener {
            // Putting the whole balance in the field goes through the TextWatcher like typed
            // input, so the same checks and label update apply.
            etMoney.setText(balance.toString())
        }

        etMoney.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                s?.let {
                    // This runs before every change, so previousMoneyStr always holds the last
                    // text shown before the current edit.
                    previousMoneyStr = s.toString()
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val tempStr = s.toString()
                val isMoney:Boolean = MatcherUtil.isMoney(s.toString())
                tempStr.substring(start)
                // Blank text is not reverted, so the user can clear the field. Calling setText
                // here fires the watcher again with the restored text.
                if (!isMoney){
                    // Invalid input is reverted to the previous value
                    if (!StringUtil.isBlank(tempStr)){
                        etMoney.setText(previousMoneyStr)
                    }
                }else{
                    // Example: with balance "100", an input of "100" keeps the grey balance label,
                    // while "150" shows the red over-balance message.
                    val tempDouble:Double = etMoney.text.toString().toDouble()
                    if (balance?.toDouble()!! >= tempDouble){
                        tvSurPlus.setTextColor(resources.getColor(R.color.light_grey2))
                        tvSurPlus.text = "可用余额${balance}元"
                    }else{
                        tvSurPlus.setTextColor(resources.getColor(R.color.red))
                        tvSurPlus.text = "金额已超出可提余额"
                    }
                }
                // Puts the cursor back at the end after every change, including after a revert.
                // Without this, setText could leave the cursor somewhere else in the field.
                etMoney.setSelection(etMoney.text.toString().length)
            }

        })

        btnNext.setOnClickListener{
            // The checks run in this order: empty, not above zero, no stored account, above the
            // balance. The request is sent only when all of them pass.
            if (etMoney.text.toString().isEmpty()){
                showFailMsg("请输入充值金额")
            }else{
                if (etMoney.text.toString().toDouble() > 0){
                    //判断本地是否存在支付宝账号
                    if (StringUtil.isBlank(SharedPreferencesUtil.getInstance().getString("alipay_account"))){
                        // With no stored account, confirming this dialog goes to the account entry
                        // screen instead of withdrawing.
                        val dialog = WithdrawTipDialog(this,R.style.NormalDialogStyle)
                        dialog.setOnConfirmClickListener(object : WithdrawTipDialog.OnConfirmClickListener{
                            override fun confirm() {
                                dialog.dismiss()
                                RouteNavigator.navigate("/app/aliPayAccount")
                            }

                        }).showDialog(this)
                    }else if (balance?.toDoubleOrNull()?.let { etMoney.text.toString().toDouble() > it } == true){
                        showFailMsg("金额已超出可提余额")
                    }else{
                        mPresenter.doWithdraw(etMoney.text.toString())
                    }
                }else{
                    showFailMsg("请输入充值金额")
                }
            }
        }
    }

    // greenChannel makes ARouter skip its interceptors for this navigation.
    override fun withdrawSuccess() {
        ARouter.getInstance().build("/app/transaction")
                .withString("transType", "0")
                .greenChannel()
                .navigation()
        finish()
    }

    override fun showFailMsg(failMsg: String) {
        PromptDialog.getInstance(this, failMsg).show()
    }

    override fun createLayout(): Int{
        return R.layout.activity_withdraw
    }

}

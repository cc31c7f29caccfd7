/*
 * Collects a new Alipay account, sends it through AliPayAccountEditPresenter and stores it locally
 * once the server accepts it. The button handler rejects blank input before any request is made.
 * The presenter then calls back editAccountSuccess or showFailMessage, and both show a
 * PromptDialog. The account is written to shared preferences under "alipay_account", the key the
 * account screen reads, only in the success dialog's finish callback.
 */
package com.quavalio.b.version.ui.setting.alipay.edit

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.util.StringUtil
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import kotlinx.android.synthetic.main.activity_ali_pay_account_edit.*

@Route(path = "/app/aliPayAccountEdit")
class AliPayAccountEditActivity : BaseMVPActivity<AliPayAccountEditPresenter>(), AliPayAccountEditContract.View {

    override fun createLayout(): Int = R.layout.activity_ali_pay_account_edit

    override fun createPresenter() {
        mPresenter = AliPayAccountEditPresenter(this@AliPayAccountEditActivity)
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()

    }

    override fun bindListener() {
        btnConfirm.setOnClickListener {
            // Blank input is reported through the same dialog as server failures, and no request
            // is sent.
            if(StringUtil.isBlank(etAliPayAccount.text.toString())){
                showFailMessage("请输入负责人支付宝账号")
                return@setOnClickListener
            }
            mPresenter.doEditAliPayAccount(etAliPayAccount.text.toString())
        }
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this@AliPayAccountEditActivity)
        StatusBarUtil.StatusBarLightMode(this@AliPayAccountEditActivity)
    }

    override fun editAccountSuccess(smg: String?) {
        PromptDialog.getInstance(this@AliPayAccountEditActivity, smg)
                .setOnFinishListener(object : PromptDialog.OnFinishListener {
                    // The callback saves the text that is still in the field when the dialog
                    // closes. It then opens the account screen and finishes this one, so this
                    // screen leaves the back stack.
                    override fun callBack() {
                        SharedPreferencesUtil.getInstance().putString("alipay_account", etAliPayAccount.text.toString())
                        RouteNavigator.navigate("/app/aliPayAccount")
                        finish()
                    }
                }).show()
    }

    override fun showFailMessage(msg: String?) {
        PromptDialog.getInstance(this@AliPayAccountEditActivity, msg).show()
    }
}

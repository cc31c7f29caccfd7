/*
 * Screen that asks for an SMS code sent to the stored mobile number, checks it, and then leaves
 * for either the change-mobile or the change-pay-password flow. The router injects mode, where "1"
 * picks the mobile flow and any other value, including null, picks the pay-password flow. The
 * countdown button asks the presenter for a code and the confirm button sends the entered code.
 * The presenter reports back through the three view methods.
 */
package com.quavalio.b.version.ui.setting.verify

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.util.StatusBarUtil
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.ixrerio.baselib.widget.CountDownTimeView
import kotlinx.android.synthetic.main.activity_verify_mobile.*

@Route(path = "/app/verifyMobile")
class VerifyMobileActivity : BaseMVPActivity<VerifyMobilePresenter>(), VerifyMobileContract.View {

    @Autowired(name = "mode")
    @JvmField
    var mode: String? = null

    // mode stays null until this injection fills it from the route extras.
    override fun initPrepared() {
        RouteNavigator.inject(this)
    }

    override fun createPresenter() {
        mPresenter = VerifyMobilePresenter(this)
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
        titleBar.setCenterText(if (mode == "1") "更换手机号" else ("修改支付密码"))
        enctyt_mobile.text = SharedPreferencesUtil.getInstance().getString("encrypt_mobile")
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {

        request_sms_code.setCountDownCallback(object : CountDownTimeView.CountDownCallback {
            override fun startCountDown() {
                mPresenter.getSmsCode(mode)
            }

            override fun clickEnabled(): Boolean {
                return true
            }
        })

        confirm.setOnClickListener {
            if (sms_code.text.isEmpty()) {
                toastCodeMsg("请输入验证码")
            } else {
                mPresenter.verifySmsCode(mode, sms_code.text.toString())
            }
        }
    }

    override fun toastCodeMsg(message: String) {
        PromptDialog.getInstance(this, message).show()
    }

    override fun showFailMsg(message: String) {
        // On a failure the countdown is reset, so the code button returns to its starting state
        // and a new code can be requested.
        request_sms_code.resetCountDown()
        PromptDialog.getInstance(this, message).show()
    }

    override fun finishPage() {
        finish()
    }

    override fun createLayout(): Int {
        return R.layout.activity_verify_mobile
    }


}

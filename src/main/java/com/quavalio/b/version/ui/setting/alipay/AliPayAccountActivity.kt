/*
 * Shows the Alipay account saved in shared preferences and offers a title-bar action to bind or
 * change it. The screen reads the "alipay_account" key every time it resumes, so a value saved by
 * the edit screen shows up on return. Tapping the title bar's right text routes to the ID card
 * verification screen.
 */
package com.quavalio.b.version.ui.setting.alipay

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.util.StringUtil
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_ali_pay_account.*

@Route(path = "/app/aliPayAccount")
class AliPayAccountActivity : BaseActivity() {

    override fun createLayout(): Int  = R.layout.activity_ali_pay_account

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
    }

    override fun bindListener() {
        titleBar.setOnTitleBarChildViewClickListener {
            if(it.id == R.id.titleBar_rightText_id) {
                RouteNavigator.navigate("/app/idCardVerification")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs in onResume rather than initData so the label refreshes after returning from
        // another screen. A blank value shows "暂无" with the "绑定" (bind) action; anything else
        // shows the account with "修改" (change).
        if(StringUtil.isNotBlank(SharedPreferencesUtil.getInstance().getString("alipay_account"))){
            titleBar.setRightText("修改")
            tvAccount.text = SharedPreferencesUtil.getInstance().getString("alipay_account")
        }else{
            tvAccount.text = "暂无"
            titleBar.setRightText("绑定")
        }
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this@AliPayAccountActivity)
        StatusBarUtil.StatusBarLightMode(this@AliPayAccountActivity)
    }
}

/*
 * Collects a real name and ID card number and sends them to the presenter. On success it shows a
 * confirmation prompt, stores an authenticated flag and closes. The optional type value, set by
 * router injection, decides whether the Alipay account page opens next.
 */
package com.quavalio.b.version.ui.certification

import android.os.Bundle
import android.widget.Button
import android.widget.EditText

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.util.StringUtil
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity

@Route(path = "/app/idCardCertification")
class IDCardActivity : BaseMVPActivity<IDCardPresenter>(),IDCardContract.View {

    /**
     * Stays null when the launch has no "type" extra; only the value "1" changes what doNextAction
     * does.
     */
    @JvmField
    @Autowired(name = "type")
    var type: String? = null

    override fun initPrepared() {
        RouteNavigator.inject(this)
    }

    override fun createPresenter() {
        mPresenter = IDCardPresenter(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setSystemBarTransparent()
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // The name is checked before the ID number. Each blank field shows its own prompt and
            // stops the click, and no format check happens here.
            if (StringUtil.isBlank(findViewById<EditText>(R.id.etRealName).text.toString())){
                showFailMsg("请输入真实姓名")
                return@setOnClickListener
            }
            if (StringUtil.isBlank(findViewById<EditText>(R.id.etIdCard).text.toString())){
                showFailMsg("请输入身份证号")
                return@setOnClickListener
            }
            mPresenter.doIdentify(findViewById<EditText>(R.id.etRealName).text.toString(),
                    findViewById<EditText>(R.id.etIdCard).text.toString())
        }
    }

    override fun doNextAction() {
        PromptDialog.getInstance(this, "认证成功")
                .setOnFinishListener(object : PromptDialog.OnFinishListener {
                    override fun callBack() {
                        // These steps run in the dialog's finish callback, not when doNextAction
                        // is called, so the flag is written and the screen closes only after the
                        // prompt ends.
                        SharedPreferencesUtil.getInstance().putString("isAuthentic", "1")

                        if (type == "1") {
                            RouteNavigator.navigate("/app/aliPayAccount")
                        }
                        finish()
                    }
                }).show()
    }

    override fun showFailMsg(msg: String?) {
        PromptDialog.getInstance(this, msg).show()
    }

    override fun createLayout(): Int = R.layout.activity_idcard
}

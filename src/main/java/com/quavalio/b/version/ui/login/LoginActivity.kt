/*
 * Provides the phone-number and SMS-code login screen and routes the user onward once the
 * presenter reports a result. The code-request view asks the presenter for a code, and the login
 * button sends the phone and code to the presenter after a local blank check. The presenter
 * answers through the View callbacks below. On success, startMain saves the returned account
 * fields in shared preferences, shows the server message and, once that dialog finishes, opens the
 * main screen or an authentication step and closes this activity.
 */
package com.quavalio.b.version.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.util.StringUtil
import com.quavalio.b.version.module.LoginModule
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.utils.LogUtils
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.ixrerio.baselib.widget.CountDownTimeView

/**
 * The route path is what RouteNavigator.navigate resolves, so changing it breaks every navigation
 * to this screen.
 */
@Route(path = "/app/login")
class LoginActivity : BaseMVPActivity<LoginPresenter>(), LoginContract.View {

    /**
     * Called by the base activity; mPresenter must be set here because every listener in
     * bindListener calls it.
     */
    override fun createPresenter() {
        mPresenter = LoginPresenter(this)
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
    }

    override fun bindListener() {
        // The countdown view asks clickEnabled before starting; startCountDown then sends the
        // current phone text to the presenter, and resetCountDown below rolls the timer back on
        // failure.
        findViewById<CountDownTimeView>(R.id.request_sms_code)
            .setCountDownCallback(object : CountDownTimeView.CountDownCallback {
                override fun startCountDown() {
                    mPresenter.getSmsCode(findViewById<EditText>(R.id.phone_number).getText().toString())
                }

                // A blank phone field returns false, so no countdown starts and no code request is
                // sent.
                override fun clickEnabled(): Boolean {
                    return StringUtil.isNotBlank(findViewById<EditText>(R.id.phone_number).getText().toString())
                }
            })

        findViewById<Button>(R.id.btn_login).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The phone is checked before the code, so with both fields empty only the phone
                // prompt appears; login is called only when both are non-blank.
                if (StringUtil.isBlank(findViewById<EditText>(R.id.phone_number).getText().toString())) {
                    PromptDialog.getInstance(this@LoginActivity, "手机号不能为空").show()
                    return
                }
                if (StringUtil.isBlank(findViewById<EditText>(R.id.sms_code).getText().toString())) {
                    PromptDialog.getInstance(this@LoginActivity, "验证码不能为空").show()
                    return
                }
                mPresenter.login(
                    findViewById<EditText>(R.id.phone_number).getText().toString(),
                    findViewById<EditText>(R.id.sms_code).getText().toString()
                )
            }
        })

        // Tapping the message text only forwards to the presenter; what checkAgreement does is up
        // to the presenter.
        findViewById<TextView>(R.id.message).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mPresenter.checkAgreement()
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.log("onNewIntent")
    }

    override fun createLayout(): Int {
        return R.layout.activity_login_
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun toastCodeMsg(codeMsg: String?) {
        PromptDialog.getInstance(this@LoginActivity, codeMsg).show()
    }

    /**
     * Shows the error and stops the running countdown, so the user can request a code again
     * without waiting.
     */
    override fun resetCountDown(errorMsg: String) {
        PromptDialog.getInstance(this@LoginActivity, errorMsg).show()
        findViewById<CountDownTimeView>(R.id.request_sms_code).resetCountDown()
    }

    override fun toastLoginErrorMsg(loginErrorMsg: String) {
        PromptDialog.getInstance(this@LoginActivity, loginErrorMsg).show()
    }

    /**
     * A null module does nothing: nothing is saved, no dialog is shown and the activity stays
     * open.
     */
    override fun startMain(msg: String?, module: LoginModule?) {
        if (module != null) {
            if (StringUtil.isBlank(SharedPreferencesUtil.getInstance().getString("account_status"))) {
                SharedPreferencesUtil.getInstance().putString("account_status", "0")
            }
            // Each field is written under a fixed key, so code elsewhere that reads the login
            // state must use these same key strings.
            SharedPreferencesUtil.getInstance().putString("access_token", module.accessToken)
            SharedPreferencesUtil.getInstance().putString("node_status", module.nodeStatus)
            SharedPreferencesUtil.getInstance().putString("account_status", module.accountStatus)
            SharedPreferencesUtil.getInstance().putString("mobile", module.mobileNumber)
            SharedPreferencesUtil.getInstance().putString("encrypt_mobile", module.encryptMobileNumber)
            SharedPreferencesUtil.getInstance().putString("facade_path", module.facadePath)
            SharedPreferencesUtil.getInstance().putString("already_pay_pwd", module.isExist)
            SharedPreferencesUtil.getInstance().putString("name", module.merchantName)
            SharedPreferencesUtil.getInstance().putString("real_name", module.principalName)
            SharedPreferencesUtil.getInstance().putString("alipay_account", module.alipayAccount)
            SharedPreferencesUtil.getInstance().putString("isAuthentic", module.isAuthentic)

            // Navigation waits for the dialog's finish callback, so the user sees msg before
            // leaving this screen.
            PromptDialog.getInstance(this@LoginActivity, msg)
                .setOnFinishListener(object : PromptDialog.OnFinishListener {
                    override fun callBack() {
                        // An identified user goes straight to the main screen; otherwise each
                        // identify step is tested separately, with no else between them.
                        if (module.isIdentifiedUser()) {
                            RouteNavigator.navigate("/app/main")
                        } else {
                            if (module.isIdentifyFirst()) {
                                RouteNavigator.navigate("/app/authenticationInfo")
                            }
                            if (module.isIdentifySecond()) {
                                RouteNavigator.navigate("/app/authenticationLicence")
                            }
                            if (module.isIdentifyThird()) {
                                RouteNavigator.navigate("/app/authenticationLinkman")
                            }
                        }
                        // Runs in every branch, even when none of the identify checks match, so
                        // this screen always closes after the dialog finishes.
                        finish()
                    }
                }).show()
        }
    }
}

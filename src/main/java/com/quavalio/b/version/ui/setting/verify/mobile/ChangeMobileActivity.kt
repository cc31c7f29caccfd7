/*
 * Screen for replacing the account's mobile number: the user types a new number, requests an SMS
 * code with the countdown button, then confirms with that code. Input goes to
 * ChangeMobilePresenter, which reports back through toastCodeMsg, showFailMsg or finishPage. On
 * success the typed number and the server's encrypted form are saved to shared preferences before
 * the screen closes.
 */
package com.quavalio.b.version.ui.setting.verify.mobile

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.util.StringUtil
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.ixrerio.baselib.widget.CountDownTimeView

@Route(path = "/app/modifyMobile")
class ChangeMobileActivity :BaseMVPActivity<ChangeMobilePresenter>(), ChangeMobileContract.View {

    override fun createPresenter() {
        mPresenter = ChangeMobilePresenter(this)
    }

    override fun createLayout(): Int {
        return R.layout.activity_change_mobile
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        // clickEnabled answers with verify(); startCountDown sends the current text of the mobile
        // field to the presenter to request a code.
        findViewById<CountDownTimeView>(R.id.request_sms_code).setCountDownCallback(object : CountDownTimeView.CountDownCallback {
            override fun startCountDown() {
                mPresenter.getSmsCode(findViewById<EditText>(R.id.mobile).text.toString())
            }

            override fun clickEnabled(): Boolean {
                return verify()
            }
        })

        findViewById<Button>(R.id.confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Both fields are sent as typed with no local check; the server's verdict returns
                // through showFailMsg or finishPage.
                mPresenter.modifyMobile(findViewById<EditText>(R.id.mobile).text.toString(),
                        findViewById<EditText>(R.id.sms_code).text.toString())
            }
        })
    }

    /**
     * Checks only that the number is not blank; a blank value shows a prompt and returns false,
     * with no format check.
     */
    private fun verify():Boolean {
        if (StringUtil.isBlank(findViewById<EditText>(R.id.mobile).text.toString())) {
            toastCodeMsg("请输入新的手机号码")
            return false
        }
        return true
    }

    override fun toastCodeMsg(message: String) {
        PromptDialog.getInstance(this, message).show()
    }

    override fun showFailMsg(message: String) {
        PromptDialog.getInstance(this, message).show()
        // Failures from both the code request and the confirmation land here, so the code button
        // is reset either way.
        findViewById<CountDownTimeView>(R.id.request_sms_code).resetCountDown()
    }

    override fun finishPage(message: String, encryptMobile: String) {
        PromptDialog.getInstance(this, message).setOnFinishListener(object : PromptDialog.OnFinishListener {
            override fun callBack() {
                // The plain number is read from the input field when the dialog finishes, while
                // the encrypted one comes from the server reply.
                SharedPreferencesUtil.getInstance().putString("mobile",
                        findViewById<EditText>(R.id.mobile).text.toString())
                SharedPreferencesUtil.getInstance().putString("encrypt_mobile", encryptMobile)
                finish()
            }

        }).show()
    }
}

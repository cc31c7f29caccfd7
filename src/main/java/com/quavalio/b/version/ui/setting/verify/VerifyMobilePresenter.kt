/*
 * Drives the SMS code round trip for the mobile-change and pay-password flows. Both methods read
 * the mobile number stored under the key "mobile" and pick an endpoint from mode. Each subscribes
 * on the shared schedulers and registers the subscription with addSubscribe. Replies marked as
 * failed and stream errors both end in showFailMsg, which also resets the countdown on the screen.
 */
package com.quavalio.b.version.ui.setting.verify

import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.VerifyMobileModule
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.SmsCodeParams
import com.quavalio.b.version.module.body.VerifyCodeParams
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class VerifyMobilePresenter(private val view: VerifyMobileContract.View) : BasePresenter2<VerifyMobileContract.Model, VerifyMobileContract.View>(VerifyMobileModel(), view) {
    fun getContractView(): VerifyMobileContract.View = view

    /**
     * 获取验证码
     */
    fun getSmsCode(mode: String?) {
        val message = ReqMessage<SmsCodeParams>().apply {
            this.reqBody = SmsCodeParams(SharedPreferencesUtil.getInstance().getString("mobile"))
        }
        // Only mode "1" selects the login-account path, and null or any other value falls to the
        // pay-password path. For example, null gives /api/paypassword/sendSmsCode.
        val httpUrl = if (mode == "1") "/api/loginaccount/sendSmsCode" else "/api/paypassword/sendSmsCode"
        addSubscribe(mModel.getSmsCode(httpUrl, message)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(object : NextConsumer<VerifyMobileModule>() {
                    // The server's message text is shown to the user, and the VerifyMobileModule
                    // body is not read.
                    override fun success(response: VerifyMobileModule, message: String) {
                        getView()?.toastCodeMsg(message)
                    }

                    override fun fail(failMessage: String) {
                        getView()?.showFailMsg(failMessage)
                    }
                }, object : ErrorConsumer() {
                    override fun error(s: String?) {
                        // A null error message is shown as an empty text.
                        getView()?.showFailMsg(s.orEmpty())
                    }
                }))
    }

    /**
     * 验证验证码
     */
    fun verifySmsCode(mode: String?, smsCode: String) {
        val message = ReqMessage<VerifyCodeParams>().apply {
            this.reqBody = VerifyCodeParams(smsCode, SharedPreferencesUtil.getInstance().getString("mobile"))
        }
        // This uses the same mode rule as getSmsCode, so a code requested under one flow is
        // checked on the matching endpoint as long as the same mode is passed.
        val httpUrl = if (mode == "1") "/api/loginaccount/verifySmsCode" else "/api/paypassword/verifySmsCode"
        addSubscribe(mModel.verifySmsCode(httpUrl, message)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(object : NextConsumer<NormalModule>() {
                    // Navigation starts before the page closes. mode is checked again here because
                    // the callback captures it, and the module body is unused.
                    override fun success(module: NormalModule?, s: String?) {
                        if (mode == "1") {
                            RouteNavigator.navigate("/app/modifyMobile")
                        } else {
                            RouteNavigator.navigate("/app/modifyPayPwd")
                        }
                        getView()?.finishPage()
                    }

                    override fun fail(s: String?) {
                        getView()?.showFailMsg(s.orEmpty())
                    }
                }, object : ErrorConsumer() {
                    override fun error(s: String?) {
                        getView()?.showFailMsg(s.orEmpty())
                    }
                }))
    }
}

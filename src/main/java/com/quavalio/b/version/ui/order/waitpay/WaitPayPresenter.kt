/*
 * Drives a pending-payment order screen: it loads order details, cancels the order, fetches the
 * balance that opens the pay-way dialog, and pays either through Alipay or from the balance. Each
 * request goes through addSubscribe, is scheduled with RxSchedulers tied to the view, and splits
 * into a business success, a business failure or a transport error. The failure and the error both
 * end in showFailMsg. Alipay runs in a fixed order: aliPay fetches an order string, startAliPay
 * launches the SDK with it, and a successful SDK result is then verified by the server.
 */
package com.quavalio.b.version.ui.order.waitpay

import android.app.Activity

import com.quavalio.b.util.StringUtil
import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.BalanceModule
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.OrderDetailsModule
import com.quavalio.b.version.module.PayModule
import com.quavalio.b.version.module.body.BalanceParams
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.OrderParams
import com.quavalio.b.version.module.body.PayParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.VerifyPayParams
import com.quavalio.b.version.module.body.VerifyPayPwdParams
import com.ixrerio.baselib.mvp.presenter.BasePresenter2
import com.ixrerio.baselib.pay.AliPayHelper
import com.ixrerio.baselib.utils.RxSchedulers

import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * A new WaitPayModel is built for each presenter, and the same view is kept as a property and also
 * handed to the base class.
 */
class WaitPayPresenter(val view: WaitPayContract.View) : BasePresenter2<WaitPayContract.Model, WaitPayContract.View>(WaitPayModel(), view) {

    fun getOrderDetails(orderId: String, orderType: String) {
        var params = ReqMessage<OrderParams>()
        params.reqBody = OrderParams(orderId, orderType)
        // The order id and type are wrapped in a ReqMessage, and the response, which may be null,
        // is passed unchanged to updateUI.
        addSubscribe(mModel.getOrderDetails(params)
            .compose(RxSchedulers.applySchedulers(getView()))
            .subscribe(object : NextConsumer<OrderDetailsModule>() {
                override fun success(response: OrderDetailsModule?, message: String?) {
                    getView()?.updateUI(response)
                }

                override fun fail(message: String?) {
                    getView()?.showFailMsg(message)
                }

            }, object : ErrorConsumer() {
                override fun error(errorMessage: String?) {
                    getView()?.showFailMsg(errorMessage)
                }
            })
        )
    }

    fun cancelOrder(orderId: String, orderType: String) {
        val params = ReqMessage<OrderParams>()
        params.reqBody = OrderParams(orderId, orderType)
        // The NormalModule body is ignored, and any success simply reports orderCanceled to the
        // view.
        addSubscribe(mModel.doCancelOrder(params).compose(RxSchedulers.applySchedulers(getView())).subscribe(object : NextConsumer<NormalModule>() {
            override fun success(response: NormalModule, message: String) {
                getView().orderCanceled()
            }

            override fun fail(failMessage: String) {
                getView().showFailMsg(failMessage)
            }
        }, object : ErrorConsumer() {
            override fun error(errorMessage: String) {
                getView().showFailMsg(errorMessage)
            }
        }))
    }

    fun queryBalance() {
        val params = ReqMessage<BlankParams>()
        params.reqBody = BlankParams()
        // The request body is an empty BlankParams, and the pay-way dialog opens only once the
        // balance response succeeds, with that response as its input.
        addSubscribe(mModel.queryBalance(params)
            .compose(RxSchedulers.applySchedulers(getView()))
            .subscribe(object : NextConsumer<BalanceModule>() {
                override fun success(response: BalanceModule?, message: String?) {
                    getView()?.showPayWayDialog(response)
                }

                override fun fail(message: String?) {
                    getView()?.showFailMsg(message)
                }

            }, object : ErrorConsumer() {
                override fun error(errorMessage: String?) {
                    getView()?.showFailMsg(errorMessage)
                }
            }))
    }

    fun aliPay(params: PayParams) {
        val reqMessage = ReqMessage<PayParams>()
        reqMessage.reqBody = params
        addSubscribe(mModel.getOrderInfo(reqMessage)
            .compose(RxSchedulers.applySchedulers(getView()))
            .subscribe(object : NextConsumer<PayModule>() {
                override fun success(response: PayModule?, message: String?) {
                    // The orderStr field of PayModule, not an order id, is what startAliPay
                    // receives, and a null response passes null on.
                    startAliPay(response?.orderStr)
                }

                override fun fail(message: String?) {
                    getView()?.showFailMsg(message)
                }

            }, object : ErrorConsumer() {
                override fun error(errorMessage: String?) {
                    getView()?.showFailMsg(errorMessage)
                }
            }))
    }

    private fun startAliPay(orderId: String?) {
        // The view must be an Activity, because the cast fails at run time for any other
        // implementation.
        addSubscribe(AliPayHelper(getView() as Activity).pay(orderId)
            .flatMap { payResult ->
                if (!payResult.isSuccess) {
                    // payment not completed: pass the pay info on as a failed response
                    val baseResponse = BaseResponse<Any>("201", payResult.payInfo, "")
                    // Wrapping the response in Flowable.just gives both branches the same stream
                    // type, so the SDK failure reaches the same consumers as the verification
                    // result, with code "201" and the SDK's payInfo as its message.
                    Flowable.just(baseResponse)
                } else {
                    val params = ReqMessage<VerifyPayParams>()
                    // The SDK's result string is sent as the sign for server-side verification,
                    // and only this inner request gets applyFlowableSchedulers.
                    val sign = payResult.result
                    params.reqBody = VerifyPayParams(sign)
                    mModel.verifyPay(params).compose(RxSchedulers.applyFlowableSchedulers<BaseResponse<Any>>(getView()))
                }
            }
            .subscribe(object : NextConsumer<Any>() {
                override fun success(response: Any?, message: String?) {
                    // A successful verification calls paySuccess, and the response content is not
                    // read.
                    getView()?.paySuccess()
                }

                override fun fail(message: String?) {
                    getView()?.showFailMsg(message)
                }

            }, object : ErrorConsumer() {
                override fun error(errorMessage: String?) {
                    getView()?.showFailMsg(errorMessage)
                }
            }))
    }

    fun balancePay(payPwd: String, rewardParams: BalanceParams) {
        val pwdParams = ReqMessage<VerifyPayPwdParams>()
        // The password is MD5-hashed before it goes into the request, so the plain text is never
        // placed in a request body.
        val password = StringUtil.md5(payPwd)

        pwdParams.reqBody = VerifyPayPwdParams(password)
        addSubscribe(mModel.verifyPayPwd(pwdParams)
            .flatMap { response -> //先校验密码
                if (!response.isSuccess()) {
                    // When the password check fails, balancePay is skipped. Its original code and
                    // message are re-wrapped with an empty NormalModule so this branch has the
                    // same type as the balancePay stream.
                    Observable.just(BaseResponse(response.code, response.message, NormalModule("")))
                } else { //再进行余额支付
                    val params = ReqMessage<BalanceParams>()
                    params.reqBody = rewardParams
                    // This branch runs only after the password check succeeds, and it sends the
                    // caller's BalanceParams unchanged.
                    mModel.balancePay(params)
                }
            }
            .compose(RxSchedulers.applySchedulers(getView())).subscribe(object : NextConsumer<NormalModule>() {
                override fun success(response: NormalModule?, message: String?) {
                    // The Alipay and balance paths both end in the same paySuccess callback.
                    getView()?.paySuccess()
                }

                override fun fail(message: String?) {
                    getView()?.showFailMsg(message)
                }

            }, object : ErrorConsumer() {
                override fun error(errorMessage: String?) {
                    getView()?.showFailMsg(errorMessage)
                }
            }))
    }
}

/*
 * Drives the reward payment screen. It loads the balance to offer payment choices, pays through
 * Alipay and then verifies the payment with the server, or pays from the balance after checking
 * the payment password. Each flow builds a ReqMessage, calls the model and passes one subscription
 * to addSubscribe. Fail and error callbacks both end in showFailMsg. The Alipay path has two
 * steps: aliPay only fetches a signed order string, and startAliPay runs the payment with it.
 */
package com.quavalio.b.version.ui.bee.reward

import android.app.Activity

import com.quavalio.b.util.StringUtil
import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.BalanceModule
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.PayModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.RewardBeeParams
import com.quavalio.b.version.module.body.VerifyPayParams
import com.quavalio.b.version.module.body.VerifyPayPwdParams
import com.ixrerio.baselib.pay.AliPayHelper
import com.ixrerio.baselib.pay.PayResult
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

class RewardPresenter(private val view: RewardContract.View)
        : BasePresenter2<RewardContract.Model, RewardContract.View>(RewardModel(), view) {

    /**
     * The request carries an empty BlankParams body, and the returned balance, which may be null,
     * goes straight to the payment-method dialog without being kept here.
     */
    fun queryBalance() {
        val body = ReqMessage<BlankParams>()
        body.reqBody = BlankParams()
        addSubscribe(mModel.queryBalance(body)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(object : NextConsumer<BalanceModule>() {
                    override fun success(t: BalanceModule?, msg: String?) {
                        getView()?.showPayWayDialog(t)
                    }

                    override fun fail(msg: String?) {
                        getView()?.showFailMsg(msg)
                    }
                }, object : ErrorConsumer() {
                    override fun error(ex: String?) {
                        getView()?.showFailMsg(ex)
                    }
                }))

    }

    fun aliPay(params: RewardBeeParams) {
        val body = ReqMessage<RewardBeeParams>()
        body.reqBody = params
        addSubscribe(mModel.getOrderInfo(body)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(object : NextConsumer<PayModule>() {
                    override fun success(t: PayModule?, msg: String?) {
                        // If t is null, startAliPay receives null as its signed order info.
                        startAliPay(t?.orderStr)
                    }

                    override fun fail(msg: String?) {
                        getView()?.showFailMsg(msg)
                    }
                }, object : ErrorConsumer() {
                    override fun error(ex: String?) {
                        getView()?.showFailMsg(ex)
                    }
                })
        )
    }

    private fun startAliPay(signInfo: String?) {
        // getView() must be an Activity, because AliPayHelper is built from it; any other view
        // implementation makes this cast throw.
        addSubscribe(AliPayHelper(getView() as Activity)
                .pay(signInfo)
                .flatMap(Function<PayResult, Publisher<BaseResponse<Any>>> { result ->
                    if (!result.isSuccess) {
                        // A failed payment never reaches the server: the subscriber gets a local
                        // response with code "201" and the payment info as its message, and
                        // reports it through the same callbacks as a server reply.
                        return@Function Flowable.just(BaseResponse<Any>("201", result.payInfo, ""))
                    } else {
                        val body = ReqMessage<VerifyPayParams>()
                        body.reqBody = VerifyPayParams(result.result)
                        // Only a successful payment is verified, by sending its result string
                        // back, and the scheduler transform is applied to this inner stream alone.
                        return@Function mModel.verifyPay(body)
                                .compose(RxSchedulers.applyFlowableSchedulers<BaseResponse<Any>>(getView()))
                    }
                })
                .subscribe(object : NextConsumer<Any>() {
                    override fun success(t: Any?, msg: String?) {
                        getView()?.paySuccess()
                    }

                    override fun fail(msg: String?) {
                        getView()?.showFailMsg(msg)
                    }
                }, object : ErrorConsumer() {
                    override fun error(ex: String?) {
                        getView()?.showFailMsg(ex)
                    }
                }))

    }

    fun balancePay(payPwd: String, rewardParams: RewardBeeParams) {

        val ebody = ReqMessage<VerifyPayPwdParams>()
        // Only the md5 hash of the entered password goes into the request body.
        val pwd = StringUtil.md5(payPwd)

        ebody.reqBody = VerifyPayPwdParams(pwd)
        addSubscribe(mModel.verifyPayPwd(ebody)
                .flatMap(Function<BaseResponse<NormalModule>, Observable<BaseResponse<Any>>> { baseResponse ->
                    if (!baseResponse.isSuccess()) {
                        // When the password check fails, its code and message are copied into a
                        // BaseResponse<Any> and balancePay is not called, so a wrong password
                        // triggers no payment.
                        return@Function Observable.just(BaseResponse<Any>(baseResponse.code, baseResponse.message, ""))
                    } else {
                        val body = ReqMessage<RewardBeeParams>()
                        body.reqBody = rewardParams
                        return@Function mModel.balancePay(body)
                    }
                })
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(object : NextConsumer<Any>() {
                    override fun success(t: Any?, msg: String?) {
                        getView()?.paySuccess()
                    }

                    override fun fail(msg: String?) {
                        getView()?.showFailMsg(msg)
                    }
                }, object : ErrorConsumer() {
                    override fun error(ex: String?) {
                        getView()?.showFailMsg(ex)
                    }
                }))
    }
}

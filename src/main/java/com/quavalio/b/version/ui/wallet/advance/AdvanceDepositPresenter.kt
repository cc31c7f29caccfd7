/*
 * Runs the screen's two server flows and reports results back to the view. queryDeposit sends an
 * empty request and hands the returned DepositModule to updDeposit. doRecharge sends the amount
 * and takes orderStr from the reply. It then starts an Alipay payment through AliPayHelper, using
 * the view as the host Activity. A successful payment result is sent to the server for
 * verification, and a verified payment ends in paySuccess, which makes the view query again. Every
 * subscription is registered through addSubscribe. Server-reported failures (fail) and stream
 * errors (error) both end in showFailMsg.
 */
package com.quavalio.b.version.ui.wallet.advance

import android.app.Activity

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.DepositModule
import com.quavalio.b.version.module.PayModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.RechargeParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.VerifyPayParams
import com.ixrerio.baselib.pay.AliPayHelper
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

import io.reactivex.Flowable

class AdvanceDepositPresenter(private val view: AdvanceDepositContract.View) :
        BasePresenter2<AdvanceDepositContract.Model, AdvanceDepositContract.View>(AdvanceDepositModel(), view) {

    /**
     * Returns the view passed to the constructor directly, not the base class's getView().
     */
    fun getContractView(): AdvanceDepositContract.View? {
        return view
    }

    fun queryDeposit() {
        val reqMessage = ReqMessage<BlankParams>()
        // The balance query carries an empty BlankParams body.
        reqMessage.reqBody = BlankParams()
        addSubscribe(mModel.queryDeposit(reqMessage)
            .compose(RxSchedulers.applySchedulers(getView()))
            .subscribe(object : NextConsumer<DepositModule>() {
                override fun success(depositModule: DepositModule?, code: String?) {
                    getView()?.updDeposit(depositModule)
                }

                override fun fail(desc: String?) {
                    getView()?.showFailMsg(desc)
                }
            }, object : ErrorConsumer() {
                override fun error(msg: String?) {
                    getView()?.showFailMsg(msg)
                }
            })
        )
    }

    /**
     * 开始充值操作，调用服务器充值接口
     */
    fun doRecharge(amount: String) {
        val reqMessage = ReqMessage<RechargeParams>()
        // The amount string from the view goes into the request as it is.
        reqMessage.reqBody = RechargeParams(amount)
        addSubscribe(mModel.doRecharge(reqMessage)
            .compose(RxSchedulers.applySchedulers(getView()))
            .subscribe(object : NextConsumer<PayModule>() {
                override fun success(paymodule: PayModule?, code: String?) {
                    // orderStr may be null if the reply had no PayModule, and it is passed on as
                    // it is.
                    startAliPay(paymodule?.orderStr)
                }

                override fun fail(errMsg: String?) {
                    getView()?.showFailMsg(errMsg)
                }
            }, object : ErrorConsumer() {
                override fun error(errMsg: String?) {
                    getView()?.showFailMsg(errMsg)
                }
            })
        )
    }

    /**
     * 调用支付宝支付，支付成功后向服务器校验支付结果
     *
     * @param orderStr 支付宝订单信息
     */
    private fun startAliPay(orderStr: String?) {
        // The cast requires the view to be an Activity, which holds for AdvanceDepositActivity.
        addSubscribe(AliPayHelper(getView() as Activity).pay(orderStr)
            .flatMap { aResult ->
                if (!aResult.isSuccess) {
                    // A failed payment is turned into a BaseResponse carrying payInfo. It
                    // therefore reaches the same NextConsumer as a server verification reply, and
                    // no request is made.
                    return@flatMap Flowable.just(BaseResponse<Any>("201", aResult.payInfo, ""))
                } else {
                    val message = ReqMessage<VerifyPayParams>()
                    // The payment result string is what the server verifies.
                    message.reqBody = VerifyPayParams(aResult.result)
                    return@flatMap mModel.verifyPay(message)
                        .compose(RxSchedulers.applyFlowableSchedulers(getView()))
                }
            }
            .subscribe(object : NextConsumer<Any>() {
                override fun success(any: Any?, code: String?) {
                    // Verified payment triggers the view to re-query the balance.
                    getView()?.paySuccess()
                }

                override fun fail(desc: String?) {
                    getView()?.showFailMsg(desc)
                }

            }, object : ErrorConsumer() {
                override fun error(errMsg: String?) {
                    getView()?.showFailMsg(errMsg)
                }
            }))
    }
}

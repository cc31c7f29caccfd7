/*
 * Wraps an amount string into a withdraw request, runs it through WithdrawModel and reports the
 * outcome to the view.
 */
package com.quavalio.b.version.ui.wallet.withdraw

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.RechargeParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class WithdrawPresenter(private val view:WithdrawContract.View):
        BasePresenter2<WithdrawContract.Model,WithdrawContract.View>(WithdrawModel(),view) {

    fun currentView() = view

    fun doWithdraw(amount:String){
        // The amount goes into the body exactly as the user typed it, with no conversion to a
        // number.
        val params = ReqMessage<RechargeParams>().apply {
            reqBody = RechargeParams(amount)
        }
        // addSubscribe registers the subscription with the base presenter. The view-aware
        // schedulers are applied before subscribing.
        addSubscribe(mModel.doWithdraw(params)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(object : NextConsumer<NormalModule>(){
                    // A successful reply leads the activity to open the transaction list and close
                    // itself. A reply that reports failure passes its message to showFailMsg.
                    override fun success(res:NormalModule,retMsg:String) {
                        getView()?.withdrawSuccess()
                    }

                    override fun fail(retMsg:String) {
                        getView()?.showFailMsg(retMsg)
                    }
                },object : ErrorConsumer(){
                    // Stream errors, not server replies, end up here and are shown the same way.
                    override fun error(errMsg: String) {
                        getView().showFailMsg(errMsg)
                    }
                }))
    }

}

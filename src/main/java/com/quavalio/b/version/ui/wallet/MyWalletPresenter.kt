/*
 * Fetches wallet info for a MyWalletContract.View. It builds a request with an empty body, hands
 * it to MyWalletModel and routes the outcome back to the view. A success passes the AccountModule
 * to updWalletInfo, while a fail response or a stream error both end in showFailMsg.
 */
package com.quavalio.b.version.ui.wallet

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.AccountModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

/**
 * 钱包信息presenter
 *
 */

class MyWalletPresenter(val contractView: MyWalletContract.View) : BasePresenter2<MyWalletContract.Model, MyWalletContract.View>(MyWalletModel(), contractView) {

    /** 查询钱包余额
     */
    fun queryWalletInfo() {
        // The query sends no parameters, only a BlankParams body wrapped in ReqMessage.
        val reqMessage = ReqMessage<BlankParams>()
        reqMessage.setReqBody(BlankParams())
        // The subscription goes to addSubscribe so the base presenter holds it, and threading
        // comes from RxSchedulers.applySchedulers with the view passed in.
        addSubscribe(mModel.queryWalletInfo(reqMessage)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(object : NextConsumer<AccountModule>() {
                    // module may be null and is passed on unchanged; the view then leaves its
                    // figures untouched.
                    override fun success(module: AccountModule?, doMag: String?) {
                        getView().updWalletInfo(module)

                    }

                    override fun fail(doMag: String?) {
                        // A null doMag is passed on as an empty text.
                        getView().showFailMsg(doMag.orEmpty())
                    }
                }, object : ErrorConsumer() {
                    // Errors raised by the stream, as distinct from fail responses, land here and
                    // reach the same failure dialog.
                    override fun error(doMag: String?) {
                        getView().showFailMsg(doMag.orEmpty())

                    }
                })
        )


    }




}

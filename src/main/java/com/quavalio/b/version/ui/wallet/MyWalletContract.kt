/*
 * Defines both sides of the wallet screen's contract. The View receives account data or a failure
 * text, and the Model turns a request message into an Observable of the wrapped AccountModule
 * response.
 */
package com.quavalio.b.version.ui.wallet

import com.quavalio.b.version.module.AccountModule
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.view.LoadingView
import io.reactivex.Observable

/**
 * 钱包视图接口
 *
 */

interface MyWalletContract {

    interface View : LoadingView {
        /**更新账户信息
         */
        fun updWalletInfo(module: AccountModule?)

        /**
         * 返回信息
         */
        fun showFailMsg(failMsg: String)
    }

    interface Model : com.ixrerio.baselib.mvp.presenter.Model {
        /**查询钱包信息*/
        fun queryWalletInfo(body: ReqMessage<BlankParams>): Observable<BaseResponse<AccountModule>>
    }


}

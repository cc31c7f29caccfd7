/*
 * Supplies wallet data by getting AppService from the repository manager and forwarding the
 * request to its queryWalletInfo. The Observable comes back as is, and MyWalletPresenter adds
 * scheduling and the subscription.
 */
package com.quavalio.b.version.ui.wallet

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.AccountModule
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Observable

class MyWalletModel : BaseModel(), MyWalletContract.Model {

    override fun queryWalletInfo(body: ReqMessage<BlankParams>): Observable<BaseResponse<AccountModule>> {
        return mRepositoryManager.getService(AppService::class.java)
                .queryWalletInfo(body)
    }


}

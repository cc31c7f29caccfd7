/*
 * Forwards the ledger request to the AppService obtained from the repository manager and returns
 * its Observable as is. Threading and error handling are added later, by the presenter.
 */
package com.quavalio.b.version.ui.wallet.sheet

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.AccountSheetPageData
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.body.AccountSheetParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel

import io.reactivex.Observable

/**
 *  @description: 账户流水model
 */
class AccountSheetModel : BaseModel(), AccountSheetContract.Model {
    override fun queryAccountSheet(body: ReqMessage<AccountSheetParams>): Observable<BaseResponse<AccountSheetPageData>> =
            mRepositoryManager.getService(AppService::class.java).queryAccountSheet(body)
}

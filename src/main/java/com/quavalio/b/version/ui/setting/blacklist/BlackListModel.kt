/*
 * Backs the blacklist contract with AppService calls taken from the base model's repository
 * manager. Both methods pass the wrapped request straight through and return the service's
 * Observable unchanged, leaving scheduling and subscription to the presenter.
 */
package com.quavalio.b.version.ui.setting.blacklist

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.BlackListData
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.PageParams
import com.quavalio.b.version.module.body.RemoveBlackBeeParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Observable

class BlackListModel :BaseModel(),BlackListContract.Model{


    override fun doGetBlackList(body: ReqMessage<PageParams>): Observable<BaseResponse<BlackListData>> {
        return mRepositoryManager.getService(AppService::class.java).doGetBlackList(body)
    }

    override fun doRemoveBee(body: ReqMessage<RemoveBlackBeeParams>): Observable<BaseResponse<NormalModule>> {
        return mRepositoryManager.getService(AppService::class.java).doRemoveBee(body)
    }
}

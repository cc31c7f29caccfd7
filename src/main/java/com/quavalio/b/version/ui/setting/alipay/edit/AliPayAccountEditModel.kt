/*
 * Supplies the Alipay account edit request by getting AppService from the base model's repository
 * manager and passing the wrapped body straight through. It returns the service's Observable
 * unchanged, and the presenter schedules and subscribes to it.
 */
package com.quavalio.b.version.ui.setting.alipay.edit

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.body.AliPayAccountEditParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel
import io.reactivex.Observable

class AliPayAccountEditModel :BaseModel(),AliPayAccountEditContract.Model{

    override fun doEditAliPayAccount(body: ReqMessage<AliPayAccountEditParams>): Observable<BaseResponse<Any>> {

        return mRepositoryManager.getService(AppService::class.java).editAliPayAccount(body)
    }
}

/*
 * Gets AppService from the base class's repository manager and returns its modifyPayPwd Observable
 * unchanged; the presenter builds the request and subscribes.
 */
package com.quavalio.b.version.ui.setting.verify.paypwd

import com.quavalio.b.version.api.AppService
import com.quavalio.b.version.module.BaseResponse
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.ModifyPayPwdParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.mvp.presenter.BaseModel

import io.reactivex.Observable

class ModifyPayPwdModel: BaseModel(), ModifyPayPwdContract.Model {

    override fun modifyPayPwd(body: ReqMessage<ModifyPayPwdParams>): Observable<BaseResponse<NormalModule>> {
        return mRepositoryManager.getService(AppService::class.java).modifyPayPwd(body)
    }
}

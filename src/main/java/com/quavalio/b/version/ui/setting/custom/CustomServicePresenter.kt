/*
 * Requests manager information for the customer-service screen with an empty BlankParams body. The
 * presenter applies the loading scheduler transformer and subscribes through addSubscribe. A
 * successful result goes to saveManagerInfo, which decides whether to cache it and show the dial
 * dialog. A server-side failure and a stream error both go to showFailMsg, and each callback
 * null-checks the view first.
 */
package com.quavalio.b.version.ui.setting.custom

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.ManagerModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class CustomServicePresenter(view:CustomServiceContract.View):BasePresenter2<CustomServiceContract.Model,CustomServiceContract.View>(CustomServiceModel(),view){

    fun doGetManagerInfo(){
        var message = ReqMessage<BlankParams>()
        message.reqBody = BlankParams()
        // The loading transformer is always used because the activity calls this request only from
        // the tvManager tap.
        addSubscribe(mModel.doGetManager(message).compose(RxSchedulers.applySchedulersWithLoading(getView())).subscribe(object :NextConsumer<ManagerModule>(){
            override fun success(t: ManagerModule, msg: String) {
                getView()?.saveManagerInfo(t)
            }

            override fun fail(msg: String) {
               getView()?.showFailMsg(msg)
            }

        },object :ErrorConsumer(){
            override fun error(msg: String) {
                getView()?.showFailMsg(msg)
            }

        }
        ))
    }
}

/*
 * Builds a pay-password change request by MD5-hashing the new password and its confirmation, sends
 * it through the model and reports the outcome to the view. Success closes the page with the
 * server message, while a business failure or a stream error both show a failure message.
 */
package com.quavalio.b.version.ui.setting.verify.paypwd

import com.quavalio.b.util.StringUtil
import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.NormalModule
import com.quavalio.b.version.module.body.ModifyPayPwdParams
import com.quavalio.b.version.module.body.ReqMessage
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class ModifyPayPwdPresenter(view: ModifyPayPwdContract.View)
    : BasePresenter2<ModifyPayPwdContract.Model,ModifyPayPwdContract.View>(ModifyPayPwdModel(), view) {

    val presenterView = view

    fun modifyPwd(password:String,confirmPwd:String){
        val message = ReqMessage<ModifyPayPwdParams>()
        // The two entries are hashed separately and never compared here, so both hashes are sent
        // exactly as typed.
        val pwdMd5 = StringUtil.md5(password)
        val confirmPwdMd5 = StringUtil.md5(confirmPwd)
        message.reqBody = ModifyPayPwdParams(pwdMd5,confirmPwdMd5)
        // The subscription is handed to BasePresenter2 through addSubscribe instead of being kept
        // by this method.
        addSubscribe(
                mModel.modifyPayPwd(message)
                        .compose(RxSchedulers.applySchedulers(view))
                        .subscribe(object :NextConsumer<NormalModule>(){
                            // Each callback goes through view?., so nothing is shown while the
                            // base presenter's view is null.
                            override fun success(`object`: NormalModule, msg: String) {
                                view?.finishPage(msg)
                            }
                            override fun fail(msg: String) {
                                view?.showFailMsg(msg)
                            }
                        },object : ErrorConsumer() {
                            override fun error(msg: String) {
                                view?.showFailMsg(msg)
                            }
                        })
        )
    }
}

/*
 * Connects the settings view to SettingModel. Each action wraps its parameters in a ReqMessage
 * body, calls the model and applies RxSchedulers with the view. It then subscribes with a
 * NextConsumer for responses and an ErrorConsumer, which is RxJava's onError slot, for stream
 * errors. Successful results go to readVersionInfo or clearUserInfo, and both failure paths go to
 * showFailMsg. Each subscription is passed to the base presenter's addSubscribe.
 */
package com.quavalio.b.version.ui.setting

import com.quavalio.b.version.consumer.ErrorConsumer
import com.quavalio.b.version.consumer.NextConsumer
import com.quavalio.b.version.module.VersionModule
import com.quavalio.b.version.module.body.BlankParams
import com.quavalio.b.version.module.body.ReqMessage
import com.quavalio.b.version.module.body.VersionParams
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.mvp.presenter.BasePresenter2

class SettingPresenter(view: SettingContract.View) : BasePresenter2<SettingContract.Model, SettingContract.View>(SettingModel(), view) {
    /**
     * Keeps the constructor's view as a non-null reference, separate from the base class's view
     * property that the callbacks use with safe calls.
     */
    private val settingView: SettingContract.View = view

    fun getContractView() = settingView

    /**
     * versionCode is the installed code from SystemUtils.getVersionCode, sent as VersionParams in
     * the request body.
     */
    fun doCheckVersion(versionCode: String) {
        val request = ReqMessage<VersionParams>()
        request.reqBody = VersionParams(versionCode)
        addSubscribe(
                mModel.doCheckVersion(request)
                        .compose(RxSchedulers.applySchedulers(view))
                        .subscribe(object : NextConsumer<VersionModule>() {
                            override fun success(module: VersionModule?, message: String?) {
                                view?.readVersionInfo(module)
                            }

                            override fun fail(errorMessage: String?) {
                                view?.showFailMsg(errorMessage)
                            }
                        }, object : ErrorConsumer() {
                            override fun error(errorMessage: String?) {
                                view?.showFailMsg(errorMessage)
                            }
                        })
        )
    }

    /**
     * The body is an empty BlankParams. Local user data is cleared only when the server call
     * succeeds, so on a failure the user stays logged in and sees the message.
     */
    fun doLogout() {
        val request = ReqMessage<BlankParams>()
        request.reqBody = BlankParams()
        addSubscribe(
                mModel.doLogout(request)
                        .compose(RxSchedulers.applySchedulers(view))
                        .subscribe(object : NextConsumer<Any>() {
                            override fun success(module: Any?, message: String?) {
                                view?.clearUserInfo()
                            }

                            override fun fail(errorMessage: String?) {
                                view?.showFailMsg(errorMessage)
                            }
                        }, object : ErrorConsumer() {
                            override fun error(errorMessage: String?) {
                                view?.showFailMsg(errorMessage)
                            }
                        })
        )
    }
}

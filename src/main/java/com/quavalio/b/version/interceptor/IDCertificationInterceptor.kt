/*
 * Blocks navigation to the Alipay account route unless the stored isAuthentic flag equals "1".
 * Every other path is passed on. When the route is blocked, it interrupts the chain and then, on
 * the main thread, shows a dialog on the current activity. Confirming that dialog opens ID card
 * certification.
 */
package com.quavalio.b.version.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.quavalio.b.R
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.version.config.RouterConfig
import com.quavalio.b.version.widget.IDCertificationDialog
import com.ixrerio.baselib.manager.AppManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Des:身份证实名认证拦截
 */
@Interceptor(name = RouterConfig.Interceptor.INTERCEPTOR_ID_CERTIFICATION, priority = 3)
class IDCertificationInterceptor : IInterceptor {

    private var mContext: Context? = null
    /**
     * This is a getter, so each read builds a new dialog from whatever activity AppManager reports
     * as current at that moment.
     */
    val dialog: IDCertificationDialog
        get() = IDCertificationDialog(AppManager.currentActivity() as Context, R.style.NormalDialogStyle)

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        when (postcard?.path) {
            RouterConfig.Path.ROUTER_ALI_PAY_ACCOUNT -> if (SharedPreferencesUtil.instance.getString("isAuthentic") == "1") {
                callback?.onContinue(postcard)
            } else {
                // Interrupts with no exception. The dialog is only scheduled after the chain has
                // been stopped.
                callback?.onInterrupt(null)
                showDialog()
            }
            else -> {
                callback?.onContinue(postcard)
            }
        }
    }

    private fun showDialog() {
        // Emits once so the dialog work runs on the main thread. ARouter may call process off the
        // UI thread, and dialogs must be shown on the UI thread.
        Observable.just(0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Int> {
                override fun accept(integer: Int?) {
                    dialog.setOnConfirmClickListener(object : IDCertificationDialog.OnConfirmClickListener {
                        override fun confirm() {
                            // greenChannel skips every interceptor, so the certification screen
                            // opens without going through this check or the login check.
                            ARouter.getInstance().build(RouterConfig.Path.ROUTER_ID_CARD_CERTIFICATION)
                                .withString("type", "1")
                                .greenChannel()
                                .navigation()
                        }
                    }).showDialog(AppManager.currentActivity())
                }
            })
    }

    /**
     * Stores the context ARouter passes at setup, but only when it is non-null.
     */
    override fun init(mContext: Context?) {
        if (mContext != null) {
            this.mContext = mContext
        }
    }
}

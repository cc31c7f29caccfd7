/*
 * Controls the publish route using two stored values, account_status and is_deposit_ample. The
 * route continues only when the status is "2" and the deposit is ample. Every other combination
 * interrupts it and usually schedules a dialog on the main thread that explains why. That dialog
 * either leads to the certification step named by node_status or to the advance deposit screen.
 * Every value is re-read from SharedPreferencesUtil on each access, so the checks use whatever is
 * stored at navigation time.
 */
package com.quavalio.b.version.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.version.config.RouterConfig
import com.quavalio.b.version.widget.AdvanceDepositDialog
import com.quavalio.b.version.widget.IdentifyDialog
import com.ixrerio.baselib.manager.AppManager
import com.ixrerio.baselib.router.RouteNavigator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Des:点击发布时需要校验
 */
@Interceptor(name = RouterConfig.Interceptor.INTERCEPTOR_PUBLISH, priority = 2)
class PublishInterceptor : IInterceptor {

    private var mContext: Context? = null
    /**
     * Both are getters, so each use builds a new dialog on the current activity.
     */
    val identifyDialog: IdentifyDialog
        get() = IdentifyDialog(AppManager.currentActivity() as Context, R.style.NormalDialogStyle)
    val depositDialog: AdvanceDepositDialog
        get() = AdvanceDepositDialog(AppManager.currentActivity() as Context, R.style.NormalDialogStyle)

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        when (postcard?.path) {
            RouterConfig.Path.ROUTER_PUBLISH -> {
                //只有餐厅认证了才可以发布
                //预存金额根据点击认证触发的不同有不同的提示
                when {
                    // The branches are tried in order. For example, status "2" with
                    // is_deposit_ample "0" fails this branch and the next two, reaches else, and
                    // shows the deposit dialog.
                    accountStatus == "2" && isAmple -> {
                        callback?.onContinue(postcard)
                    }
                    // Checked regardless of the deposit, so status "0" or "3" shows the
                    // certification dialog even when the deposit is ample.
                    accountStatus == "0" || accountStatus == "3" -> {
                        callback?.onInterrupt(null)
                        showDialog(0)
                    }
                    accountStatus == "1" -> {
                        callback?.onInterrupt(null)
                        showDialog(1)
                    }
                    else -> {
                        // Example: status "5" with ample "1" is interrupted and shows no dialog at
                        // all.
                        if (!isAmple) {
                            callback?.onInterrupt(null)
                            showDialog(3)
                        } else {
                            // Any other state is not certified: publishing stays closed.
                            callback?.onInterrupt(null)
                        }
                    }
                }
            }
            else -> callback?.onContinue(postcard)
        }
    }

    /**
     * True only when the stored flag is exactly "1". Any other value counts as not ample.
     */
    private val isAmple: Boolean
        get() = "1" == SharedPreferencesUtil.getInstance().getString("is_deposit_ample")

    private val accountStatus: String
        get() = SharedPreferencesUtil.instance.getString("account_status")

    /**
     * Read only when the certification dialog is confirmed, so it reflects the step stored at that
     * moment.
     */
    val nodeStatus: String
        get() = SharedPreferencesUtil.getInstance().getString("node_status")

    private fun showDialog(i: Int) {
        // Carries the case code to the main thread, where accept chooses the dialog. Only 0, 1 and
        // 3 are passed, and any code without a branch would show nothing.
        Observable.just(i)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Int> {
                override fun accept(integer: Int?) {
                    //integer 0 未认证或审核未通过 1待审核 3预存金额不足
                    when (integer) {
                        0 -> identifyDialog.setOnConfirmClickListener(object : IdentifyDialog.OnConfirmClickListener {
                            override fun confirm() {
                                // A node_status that is not recognised falls back to the first
                                // certification step.
                                when (nodeStatus) {
                                    "FIRST" -> RouteNavigator.navigate(RouterConfig.Path.ROUTER_AUTH_FIRST)
                                    "SECOND" -> RouteNavigator.navigate(RouterConfig.Path.ROUTER_AUTH_SECOND)
                                    "THIRD" -> RouteNavigator.navigate(RouterConfig.Path.ROUTER_AUTH_THIRD)
                                    else -> RouteNavigator.navigate(RouterConfig.Path.ROUTER_AUTH_FIRST)
                                }
                            }
                        }).showDialog(AppManager.currentActivity())
                        // Status "1" only informs the user; this prompt offers no route onward.
                        1 -> PromptDialog.getInstance(AppManager.currentActivity() as Context).setPrompt("餐厅正在认证中，请耐心等待！").show()
                        3 -> depositDialog.setOnConfirmClickListener(object : AdvanceDepositDialog.OnConfirmClickListener {
                            override fun confirm() {
                                RouteNavigator.navigate(RouterConfig.Path.ROUTER_ADVANCE_DEPOSIT)
                            }
                        }).showDialog(AppManager.currentActivity())
                    }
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

/*
 * Sends users who are not logged in to the login screen when they open any of eight
 * account-related routes. Every other route is passed on. Login state is read from
 * GlobVariable.isLogin at the moment of navigation. Because its priority is 1, this check runs
 * before the publish and ID certification interceptors for the paths they share.
 */
package com.quavalio.b.version.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.quavalio.b.application.GlobVariable
import com.quavalio.b.version.config.RouterConfig
import com.ixrerio.baselib.router.RouteNavigator

/**
 * 登录拦截器
 */
@Interceptor(priority = 1, name = RouterConfig.Interceptor.INTERCEPTOR_LOGIN)
class LoginInterceptor : IInterceptor {
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        when (postcard?.path) {
            RouterConfig.Path.ROUTER_ALI_PAY_ACCOUNT,//我的账户
            RouterConfig.Path.ROUTER_BLACK_LIST,//黑名单
            RouterConfig.Path.ROUTER_PUBLISH,
            RouterConfig.Path.ROUTER_MESSAGE,//消息中心
            RouterConfig.Path.ROUTER_ORDER_WHOLE,//全部订单
            RouterConfig.Path.ROUTER_TODO_LIST,
            RouterConfig.Path.ROUTER_VERIFY_MOBILE,
            RouterConfig.Path.ROUTER_WALLET//钱包
            -> if (GlobVariable.isLogin()) {
                //已登陆放行即可
                callback?.onContinue(postcard)
            } else {
                //未登录 先回登录页登录
                callback?.onInterrupt(null)
                // This route is not in the guarded list above, so it goes straight through and
                // does not come back here.
                RouteNavigator.navigate(RouterConfig.Path.ROUTER_LOGIN)
            }
            else -> callback?.onContinue(postcard)
        }
    }

    /**
     * Needs no setup, because all state is read on each call.
     */
    override fun init(context: Context?) {}
}

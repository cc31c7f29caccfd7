/*
 * Lists help topics. Each row sets a title and a relative page path, then opens the /app/webPage
 * route with both passed as string extras.
 */
package com.quavalio.b.version.ui.setting.problem

import android.os.Bundle
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavalio.b.R
import com.quavalio.b.util.StatusBarUtil
import com.ixrerio.baselib.mvp.view.activity.BaseActivity

@Route(path = "/app/commonProblem")
class CommonProblemActivity : BaseActivity() {

    /**
     * These fields are shared state between the row listeners and go2WebPage. Each listener
     * overwrites both before navigating, so values from an earlier tap never leak into the next
     * page.
     */
    private var pageTitle = ""
    private var pageUrl = ""

    override fun initData(savedInstanceState: Bundle?) {
        setSystemBarTransparent()
    }

    private fun setSystemBarTransparent(){
        StatusBarUtil.setStatusBar(false,this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {

        findViewById<RelativeLayout>(R.id.rlTimely).setOnClickListener {
            pageTitle = "及时达服务协议"
            pageUrl = "bssp-b/protocols/intime_protocol.html"
            go2WebPage()
        }

        findViewById<RelativeLayout>(R.id.rlSendOrder).setOnClickListener {
            pageTitle = "如何发单"
            pageUrl = "bssp-b/tips/billing_tips.html"
            go2WebPage()
        }

        findViewById<RelativeLayout>(R.id.rlAliPay).setOnClickListener {
            pageTitle = "如何更改支付宝账号"
            pageUrl = "bssp-b/tips/alipay_tips.html"
            go2WebPage()
        }

        findViewById<RelativeLayout>(R.id.rlAdvance).setOnClickListener {
            pageTitle = "信用金充值及疑问"
            pageUrl = "bssp-b/tips/deposit_tips.html"
            go2WebPage()
        }

    }

    /**
     * greenChannel makes ARouter skip its interceptors for this navigation. The extra keys
     * "pageTitle" and "pageUrl" must match what the target route reads.
     */
    private fun go2WebPage(){
        ARouter.getInstance()
            .build("/app/webPage")
            .withString("pageTitle",pageTitle)
            .withString("pageUrl",pageUrl)
            .greenChannel()
            .navigation()
    }

    override fun createLayout(): Int {
        return R.layout.activity_common_problem_
    }
}

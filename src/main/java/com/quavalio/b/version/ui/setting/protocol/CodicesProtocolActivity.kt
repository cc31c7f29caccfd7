/*
 * Shows a list of agreement rows and, when one is tapped, opens it through the router's web-page
 * route. Each row's click handler writes the title and relative URL into two shared fields and
 * only then calls go2WebPage, which reads those fields, so the assignments must come before the
 * call. When data is initialised, the status bar is made transparent with light-mode icons.
 */
package com.quavalio.b.version.ui.setting.protocol

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavalio.b.R
import com.quavalio.b.util.StatusBarUtil
import com.ixrerio.baselib.mvp.view.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_codices_protocol_.*

@Route(path = "/app/codicesProtocol")
class CodicesProtocolActivity : BaseActivity() {

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false,this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        rlUserProtocol.setOnClickListener {
            pageTitle = "用户服务协议"
            pageUrl = "bssp-b/protocols/user_protocol.html"
            go2WebPage()
        }
        rlShopProtocol.setOnClickListener {
            pageTitle = "商家服务协议"
            pageUrl = "bssp-b/protocols/service_protocol.html"
            go2WebPage()
        }
        rlTimelyProtocol.setOnClickListener {
            pageTitle = "及时达服务协议"
            pageUrl = "bssp-b/protocols/intime_protocol.html"
            go2WebPage()
        }
    }

    // These fields hold the last tapped row's values. They are empty until a row is clicked and
    // are overwritten on every click.
    private var pageTitle = ""
    private var pageUrl = ""

    private fun go2WebPage() {// 跳转到网页
        ARouter.getInstance().build("/app/webPage")
                .withString("pageTitle", pageTitle)
                .withString("pageUrl", pageUrl)
                .greenChannel()
                .navigation()
    }

    override fun createLayout(): Int {
        return R.layout.activity_codices_protocol_


    }
}

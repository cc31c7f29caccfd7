/*
 * Shows a web page whose title and path arrive as route extras. initData reads both fields, so it
 * relies on the injection in initPrepared having filled them. It then sets the title bar, turns
 * off zoom, enables JavaScript and installs a client that shows a loading indicator for each page
 * load. Last, it loads the path appended to a fixed base address.
 */
package com.quavalio.b.version.ui.setting.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.util.StatusBarUtil
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseActivity
import com.ixrerio.baselib.widget.TitleBar
import kotlinx.android.synthetic.main.activity_web_page_.*

/**
 * 网页展示页
 */
@Route(path = "/app/webPage")
class WebPageActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "pageTitle")
    var pageTitle: String? = null

    @JvmField
    @Autowired(name = "pageUrl")
    var pageUrl: String? = null

    override fun initPrepared() {
        RouteNavigator.inject(this)
    }

    override fun createLayout(): Int = R.layout.activity_web_page_

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
        titleBar.setCenterText(pageTitle)
        webView.settings.setSupportZoom(false)
        webView.settings.javaScriptEnabled = true
        webView.setWebViewClient(object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning the default result lets the WebView load each followed link itself,
                // inside this page.
                return super.shouldOverrideUrlLoading(view, request)
            }

            // onPageStarted and onPageFinished pair up, so the loading indicator covers each
            // navigation, including links followed inside the page.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                showLoading()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                hideLoading()
            }

        })
        // A null pageUrl is turned into the text null by the string template, so the loaded
        // address ends in that word.
        webView.loadUrl("http://h5.site.example/$pageUrl")
    }

    override fun bindListener() {

    }

    /**
     * 设置状态栏沉浸
     */
    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

}

/*
 * Shows a fixed notice page in a WebView with JavaScript enabled and zoom turned off. A
 * LoadingDialog covers each page load from start to finish. The only way out is the confirm
 * button, which routes to /app/main and finishes this screen, because back presses do nothing.
 */
package com.quavalio.b.version.ui.setting.notice

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.LoadingDialog
import com.quavalio.b.util.StatusBarUtil
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseActivity

class NoticeActivity : BaseActivity() {

    companion object{
        const val URL_NOTICE = "https://h5.service.example/bssp-b/notice/index.html"
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData(savedInstanceState: Bundle?) {
        setSystemBarTransparent()
        findViewById<WebView>(R.id.webView).settings.setSupportZoom(false)
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
    }

    private fun setSystemBarTransparent(){
        StatusBarUtil.setStatusBar(false,this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {

        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            RouteNavigator.navigate("/app/main")
            finish()
        }

        findViewById<WebView>(R.id.webView).webViewClient = object: WebViewClient() {

            // Returning the default result lets the WebView load every link itself instead of
            // handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            // The same LoadingDialog.getInstance call that onPageStarted shows is dismissed here,
            // so each started load should end with a finished callback.
            override fun onPageFinished(view: WebView?, url: String?) {
                LoadingDialog.getInstance(this@NoticeActivity).dismiss()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                LoadingDialog.getInstance(this@NoticeActivity).setPromotText("正在加载").show()
            }
        }

        // The client is set before this first load, so onPageStarted and onPageFinished also fire
        // for the initial page.
        findViewById<WebView>(R.id.webView).loadUrl(URL_NOTICE)

    }

    // Back is disabled; the page can only be left through the confirm button.
    override fun onBackPressed() {

    }

    override fun createLayout(): Int {
        return R.layout.activity_notice
    }
}

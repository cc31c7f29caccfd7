/*
 * Shows a web page inside the app. The launching intent supplies a title and a path; the path is
 * appended to a fixed base address and loaded in a WebView with JavaScript on and zoom off. A
 * loading dialog is shown when each page starts and dismissed when it finishes.
 */
package com.quavalio.b;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.dialog.LoadingDialog;

/**
 * 网页
 */

public class WebPageActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_page);
        super.onCreate(savedInstanceState);

        // A missing path extra is null, and string concatenation appends it as the text "null".
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        setTitle(title);

        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Defers to the default, which returns false, so links load inside this WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the dialog opened in onPageStarted.
                LoadingDialog.getInstance(context).dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LoadingDialog.getInstance(context).setPromotText("正在加载").show();
            }
        });
        webview.loadUrl("http://h5.example/"+url);
    }
}

/*
 * Opens a URL in a WebView with JavaScript and DOM storage turned on, and keeps followed links
 * inside the same WebView. The given progress dialog shows from page start until page finish. The
 * activity is used only to avoid showing the dialog while it is finishing.
 */
package com.calrezo.sellermodule.order.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrezo.commonframework.view.NetProgressBar;

/**
 * 在 WebView 中打开网页，加载期间显示进度框
 */
public class LoadWebViewUtils {

    private Activity activity;
    private NetProgressBar progressBar;

    public LoadWebViewUtils(Activity activity, NetProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    public void loadWebViiewFile(WebView webView, String url) {
        // With a null view or an empty URL, nothing is configured and nothing loads.
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode fits the page width to the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps followed links in this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The isShowing check stops a second show on later page starts, such as redirects.
                // The isFinishing check stops a show on a closing activity.
                if (progressBar != null && !activity.isFinishing() && !progressBar.isShowing()) {
                    progressBar.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }
        });
        webView.loadUrl(url);
    }
}

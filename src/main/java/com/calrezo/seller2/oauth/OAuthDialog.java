/*
 * Shows an OAuth authorization page full screen in a WebView and watches each navigation. When a
 * page at the redirect address carries a "code" parameter, the dialog closes and passes the code
 * to OAuth.onAuthorized.
 */
package com.calrezo.seller2.oauth;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页授权对话框：打开授权页，跳转到回调地址时取出 code 交给 OAuth
 */
public class OAuthDialog extends Dialog {

    private final String mUrl;
    private final OAuth mOAuth;

    public OAuthDialog(Context context, String url, OAuth oAuth) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        this.mUrl = url;
        this.mOAuth = oAuth;
    }

    @Override
    public void show() {
        // A null or empty address shows nothing; WeChatOAuth returns null here, so its dialog
        // never opens.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // A new WebView is built on every show, so no page state is kept between attempts.
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only addresses that start with the redirect address are parsed, and
                // getQueryParameter gives null when there is no "code".
                String code = url.startsWith(OAuth.getRedirectUrl()) ? Uri.parse(url).getQueryParameter("code") : null;
                if (!TextUtils.isEmpty(code)) {
                    dismiss();
                    mOAuth.onAuthorized(code);
                    // Returning true stops the WebView from loading the callback page after the
                    // code is taken.
                    return true;
                }
                // Any other navigation, including a redirect without a code, loads normally in the
                // dialog.
                return false;
            }
        });
        setContentView(webView);
        webView.loadUrl(mUrl);
        super.show();
    }
}

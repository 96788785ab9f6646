/*
 * Shows a web page inside a fragment. initView wires the back button and turns on JavaScript. It
 * sets the title from the "title" argument, or from getDefaultTitle when that is absent, and loads
 * the URL stored under getUrlKey when one is given. Subclasses change only those two hooks. The
 * back key first steps through the WebView's page history.
 */
package com.calrezo.seller2.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;

/**
 * 网页：标题取参数 "title"，地址取参数 "url"
 */
public class WebFragment extends BaseFragment {

    private WebView mWebView;

    @Override
    protected int getViewId() {
        return R.layout.seller2_fragment_web;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.seller2_web_back).setOnClickListener(this);
        mWebView = (WebView) view.findViewById(R.id.seller2_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        Bundle args = getArguments();
        String title = args == null ? null : args.getString("title");
        ((TextView) view.findViewById(R.id.seller2_web_title)).setText(title == null ? getDefaultTitle() : title);
        // With no arguments or no URL nothing is loaded, and the view stays blank under the title.
        String url = args == null ? null : args.getString(getUrlKey());
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    protected String getUrlKey() {
        return "url";
    }

    protected String getDefaultTitle() {
        return "";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.seller2_web_back) {
            getOwnerActivity().backFragment();
        }
    }

    @Override
    public boolean onBackPressed() {
        // mWebView is null before initView runs, so the null check lets a back press at that point
        // fall through to true.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return false;
        }
        return true;
    }
}

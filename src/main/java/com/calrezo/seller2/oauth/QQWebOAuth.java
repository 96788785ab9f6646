/*
 * Builds the QQ authorization page address that requests a code for this app and sends it back to
 * the shared redirect address.
 */
package com.calrezo.seller2.oauth;

import android.content.Context;
import android.net.Uri;

/**
 * QQ 网页授权
 */
public class QQWebOAuth extends OAuth {

    private static final String APP_ID = "YOUR_QQ_APP_ID";

    public QQWebOAuth(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        // Uri.encode escapes ':' and '/', so the redirect address stays one query value.
        return "https://graph.qq.com/oauth2.0/authorize?response_type=code&client_id=" + APP_ID
                + "&redirect_uri=" + Uri.encode(getRedirectUrl());
    }
}

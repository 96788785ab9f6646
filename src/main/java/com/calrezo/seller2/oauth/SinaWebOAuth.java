/*
 * Builds the Weibo authorization page address that requests a code and returns it to the shared
 * redirect address.
 */
package com.calrezo.seller2.oauth;

import android.content.Context;
import android.net.Uri;

/**
 * 新浪微博网页授权
 */
public class SinaWebOAuth extends OAuth {

    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";

    public SinaWebOAuth(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        // The redirect address is encoded so its own ':' and '/' do not split the outer query.
        return "https://api.weibo.com/oauth2/authorize?response_type=code&client_id=" + APP_KEY
                + "&redirect_uri=" + Uri.encode(getRedirectUrl());
    }
}

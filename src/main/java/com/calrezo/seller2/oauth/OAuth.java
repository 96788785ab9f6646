/*
 * Base for third-party sign-in: subclasses give the authorization page address, and the code that
 * comes back starts the phone-binding page. OAuthDialog compares page addresses with
 * getRedirectUrl to catch the code.
 */
package com.calrezo.seller2.oauth;

import android.content.Context;
import android.content.Intent;

import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.constant.Constants;
import com.calrezo.seller2.personal.fragment.BindPhoneFragment;

/**
 * 第三方授权：授权页返回 code 后，以 authKey 进入绑定手机号页面
 */
public abstract class OAuth {

    protected final Context mContext;

    protected OAuth(Context context) {
        this.mContext = context;
    }

    /**
     * 授权页地址（网页授权）
     */
    public abstract String getUrl();

    protected static String getRedirectUrl() {
        // Built from Constants.HOST_WAP; OAuthDialog matches loaded addresses against this prefix.
        return Constants.HOST_WAP + "/oauth/callback.html";
    }

    public void onAuthorized(String code) {
        // The code is passed as "authKey", and "key.class" tells ContentActivity to show
        // BindPhoneFragment.
        Intent intent = new Intent(mContext, ContentActivity.class);
        intent.putExtra("key.class", BindPhoneFragment.class.getName());
        intent.putExtra("authKey", code);
        mContext.startActivity(intent);
    }
}

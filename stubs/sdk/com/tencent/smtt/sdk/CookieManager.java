// Stand-in for the Tencent X5 WebView SDK: no registry serves it; the X5 API on the platform android.webkit.WebView.
package com.tencent.smtt.sdk;

public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    private android.webkit.CookieManager platform() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        platform().setAcceptCookie(accept);
    }

    public void setCookie(String url, String value) {
        platform().setCookie(url, value);
    }

    public String getCookie(String url) {
        return platform().getCookie(url);
    }

    public void removeAllCookie() {
        platform().removeAllCookies(null);
    }

    public void flush() {
        platform().flush();
    }
}

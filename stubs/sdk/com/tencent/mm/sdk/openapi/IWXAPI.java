// Stand-in for the old WeChat SDK (sign-in): no registry serves it; WeChat is not installed here, so no sign-in.
package com.tencent.mm.sdk.openapi;

public class IWXAPI {
    public boolean isWXAppInstalled() {
        return false;
    }

    public boolean isWXAppSupportAPI() {
        return false;
    }

    public boolean registerApp(String appId) {
        return false;
    }
}

// Stand-in for the old WeChat SDK (sign-in): no registry serves it; WeChat is not installed here, so no sign-in.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI();
    }
}

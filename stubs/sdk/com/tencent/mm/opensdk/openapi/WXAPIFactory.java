// Stand-in for the WeChat open SDK (pay): no registry serves it; WeChat answers through the app's .wxapi.WXPayEntryActivity, unpaid (cancelled) unless a test sets WXAPIFactory.paid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    /** Test hook: when true the user completes payments; nothing in the app sets it. */
    public static boolean paid = false;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI(context, appId);
    }
}

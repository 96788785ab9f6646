// Stand-in for the WeChat open SDK (pay): no registry serves it; WeChat answers through the app's .wxapi.WXPayEntryActivity, unpaid (cancelled) unless a test sets WXAPIFactory.paid.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}

// Stand-in for the WeChat open SDK (pay): no registry serves it; WeChat answers through the app's .wxapi.WXPayEntryActivity, unpaid (cancelled) unless a test sets WXAPIFactory.paid.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;

    public abstract int getType();
}

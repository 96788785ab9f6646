// Stand-in for the WeChat open SDK (pay): no registry serves it; WeChat answers through the app's .wxapi.WXPayEntryActivity, unpaid (cancelled) unless a test sets WXAPIFactory.paid.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public int getType() {
        return 5;
    }
}

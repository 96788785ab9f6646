// Stand-in for the WeChat open SDK (pay): no registry serves it; WeChat answers through the app's .wxapi.WXPayEntryActivity, unpaid (cancelled) unless a test sets WXAPIFactory.paid.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;

    @Override
    public int getType() {
        return 5;
    }
}

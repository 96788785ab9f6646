/*
 * Receives WeChat pay responses and forwards them to a pending IPayCallback with type 1. Both the
 * callback and the data provider are static. setPendingPayment must run before WeChat opens this
 * Activity, and the pair is cleared after one response.
 */
package com.cyvirel.epay.payments.wxpay.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyvirel.epay.callback.IPayCallback;
import com.cyvirel.epay.provider.IWxPayDataProvider;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：应用的 wxapi.WXPayEntryActivity 继承本类，把结果交给待支付的回调
 */
public class WxPayCallbackActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so the values survive from the pay call until WeChat starts this Activity as a new
     * instance.
     */
    private static IPayCallback callback;
    private static IWxPayDataProvider payData;

    private IWXAPI api;

    public static void setPendingPayment(IPayCallback callback, IWxPayDataProvider payData) {
        WxPayCallbackActivity.callback = callback;
        WxPayCallbackActivity.payData = payData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without pending pay data there is no app id to register, so the Activity closes
        // immediately.
        if (payData == null) {
            finish();
            return;
        }
        // The stored app id is encoded and goes through the provider's decode before use.
        api = WXAPIFactory.createWXAPI(this, payData.decode(payData.getWxAppId()));
        // An intent that the SDK cannot handle closes the Activity, because no response callback
        // will follow.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery while the Activity is reused.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (callback != null) {
            // Success passes the whole response object; cancel passes only the type; any other
            // code passes the SDK's error string.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    callback.onPaySuccess(1, resp);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    callback.onPayCancel(1);
                    break;
                default:
                    callback.onPayError(1, resp.errStr);
                    break;
            }
        }
        // Clearing the statics ensures a later, unrelated response cannot reach an old callback.
        callback = null;
        payData = null;
        finish();
    }
}

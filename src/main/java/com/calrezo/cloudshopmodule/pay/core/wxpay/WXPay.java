/*
 * Launches WeChat Pay for a prepay id through a shared instance that getInstance creates lazily.
 */
package com.calrezo.cloudshopmodule.pay.core.wxpay;

import android.app.Activity;

import com.calrezo.cloudshopmodule.pay.core.params.PayResultCode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付: 用 prepayId 调起微信; 调不起来时发出支付错误 (PayResultCode 1).
 */
public class WXPay {

    private static WXPay sInstance;
    private Activity mActivity;

    private WXPay(Activity activity) {
        mActivity = activity;
    }

    /**
     * Rebinds the instance to the given activity on every call, so a cached instance never keeps
     * an older activity.
     */
    public static WXPay getInstance(Activity activity) {
        if (sInstance == null) {
            sInstance = new WXPay(activity);
        }
        sInstance.mActivity = activity;
        return sInstance;
    }

    public void pay(String prepayId) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
        PayReq req = new PayReq();
        req.prepayId = prepayId;
        // Clearing the shared instance means the next getInstance call builds a fresh one.
        if (sInstance == this) {
            sInstance = null;
        }
        // When sendReq returns false, error code 1 is posted; on success nothing is posted here.
        if (!api.sendReq(req)) {
            EventBus.getDefault().post(new PayResultCode(1));
        }
    }
}

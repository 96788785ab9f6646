/*
 * Reads the wallet's result from the launch intent, reports it once to a static callback with type
 * 2, and finishes at once. The callback must be set before the wallet returns here.
 */
package com.cyvirel.epay.payments.xlpay.callback;

import android.app.Activity;
import android.os.Bundle;

import com.cyvirel.epay.callback.IPayCallback;

/**
 * 信联支付结果页：钱包带回 "code"（0 成功，-2 取消，其余失败）和 "msg"
 */
public class XlPayCallbackActivity extends Activity {

    private static IPayCallback payCallback;

    public static void setPayCallback(IPayCallback callback) {
        payCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (payCallback != null && getIntent() != null) {
            // A missing "code" extra defaults to -2, so it is reported as a cancel.
            int code = getIntent().getIntExtra("code", -2);
            if (code == 0) {
                payCallback.onPaySuccess(2, getIntent().getStringExtra("msg"));
            } else if (code == -2) {
                payCallback.onPayCancel(2);
            } else {
                payCallback.onPayError(2, getIntent().getStringExtra("msg"));
            }
        }
        // Cleared even when no callback was set, so each registration serves at most one result.
        payCallback = null;
        finish();
    }
}

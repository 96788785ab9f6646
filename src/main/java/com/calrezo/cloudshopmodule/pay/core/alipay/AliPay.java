/*
 * Starts an Alipay payment on a worker thread and reports the outcome through EventBus as a
 * PayResultCode posted from the main thread.
 */
package com.calrezo.cloudshopmodule.pay.core.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.calrezo.cloudshopmodule.pay.core.params.PayResultCode;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 支付宝支付: 在子线程调起支付, 结果以 PayResultCode 发到主线程 (9000 成功, 6001 取消, 其它错误).
 */
public class AliPay {

    private final Activity mActivity;

    public AliPay(Activity activity) {
        mActivity = activity;
    }

    public void pay(String tradeNo, String subject, String body, String totalFee, String notifyUrl) {
        // Each value is wrapped in double quotes, and the pairs are joined with & in this order:
        // trade number, subject, body, total fee, notify URL.
        final String orderInfo = "out_trade_no=\"" + tradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + totalFee + "\"&notify_url=\"" + notifyUrl + "\"";
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow finishes, which is why it runs on a new
                // thread.
                Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                String status = result.get("resultStatus");
                // 9000 maps to 0 and 6001 maps to 2. Any other status, including a missing one,
                // maps to 1.
                final int code = "9000".equals(status) ? 0 : "6001".equals(status) ? 2 : 1;
                // Posting through the main-looper handler makes the EventBus post happen on the
                // main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new PayResultCode(code));
                    }
                });
            }
        }).start();
    }
}

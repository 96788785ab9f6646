/*
 * Relays a payment into the SIC SDK and turns its answer into callback calls. SICPay first stores
 * the callback and data provider in this class's static fields. It then starts the activity with
 * the order JSON and title as extras. onCreate passes these to SicpayCenter.startSicpay, and
 * onActivityResult maps the result for request code 65281 onto channel codes 4, 0 or 1. The static
 * fields are cleared after any result and again in onDestroy, so a finished payment does not keep
 * its callback.
 */
package com.cyvirel.epay.payments.sicpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.cyvirel.epay.callback.IPayCallback;
import com.cyvirel.epay.payments.sicpay.entity.SICResultEntity;
import com.cyvirel.epay.provider.ISICPayDataProvider;
import com.sicpay.sicpaysdk.SicpayCenter;

import org.json.JSONObject;

public class SICCenterActivity extends Activity {
    /**
     * 支付回调
     */
    private static IPayCallback callback;

    /**
     * 支付的数据
     */
    private static ISICPayDataProvider dataProvider;


    /**
     * 设置待支付的参数
     *
     * @param callback
     * @param dataProvider
     */
    public static void setPendingPayment(IPayCallback callback, ISICPayDataProvider dataProvider) {
        // Kept static so the instance that Android creates can reach them. This must be called
        // before the activity is started, as SICPay.pay does.
        SICCenterActivity.callback = callback;
        SICCenterActivity.dataProvider = dataProvider;
    }

    // 任意触摸即关闭
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch finishes the relay without reporting to the callback.
        finish();
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // FLAG_NOT_TOUCHABLE lets touches go to the windows behind. The flags are added before
        // super.onCreate, so the window is set up with them from the start.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


        super.onCreate(savedInstanceState);
        // Without extras there is no order to pay, so the activity closes without calling the
        // callback.
        if (getIntent().getExtras() != null) {
            String data = getIntent().getExtras().getString("JSON_OBJ");
            String title = getIntent().getExtras().getString("TITLE");
            try {
                // The JSONObject constructor throws on null or malformed data. In that case the
                // activity finishes without notifying the callback.
                SicpayCenter.startSicpay(SICCenterActivity.this, new JSONObject(data), title);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        } else {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 65281 is mapped to payment outcomes. Other codes go to the default
        // handling but still clear the state and finish below.
        switch (requestCode) {
            // SIC支付结果
            case 65281:
                if (data != null) {
                    String result = data.getStringExtra("sicpayPayResult");
                    SICResultEntity entity = SICResultEntity.formatEntity(result);
                    if (entity != null && callback != null) {
                        // The order of checks matters: a paid result wins first, then Alipay and
                        // WeChat results are reported as successes with codes 0 and 1, then
                        // cancel, and anything else becomes an error carrying resp_desc.
                        if (entity.isPaySuccess()) {
                            callback.onPaySuccess(4, entity);
                        } else if (entity.isAliPay()) {
                            callback.onPaySuccess(0, entity);
                        } else if (entity.isWechatPay()) {
                            callback.onPaySuccess(1, entity);
                        } else if (entity.isCancel()) {
                            callback.onPayCancel(4);
                        } else {
                            callback.onPayError(4, entity.getResp_desc());
                        }
                    } else if (callback != null) {
                        // A result string that did not parse into an entity is reported as an
                        // error.
                        callback.onPayError(4, "实体为空");
                    }
                } else if (callback != null) {
                    // No result intent at all is treated as a cancellation.
                    callback.onPayCancel(4);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
        // This runs for every request code, so one result ends the pending payment.
        callback = null;
        dataProvider = null;
        finish();
    }

    @Override
    protected void onDestroy() {
        // Also cleared when the activity is destroyed without a result, for example after a touch
        // finished it.
        callback = null;
        dataProvider = null;
        super.onDestroy();
    }
}

/*
 * Configures the SIC payment SDK and starts SICCenterActivity for each payment. The constructor
 * switches the SDK to simplified Chinese and registers the environment taken from the data
 * provider. It also sets a package version parameter and turns on SDK logging when testMode is
 * true. pay stores the callback and provider on SICCenterActivity, then launches it with the
 * order. The result comes back through that activity's onActivityResult under channel code 4.
 */
package com.cyvirel.epay.payments.sicpay.pay;

import android.app.Activity;
import android.content.Intent;

import com.cyvirel.epay.callback.IPayCallback;
import com.cyvirel.epay.payments.BasePay;
import com.cyvirel.epay.payments.sicpay.SICCenterActivity;
import com.cyvirel.epay.provider.ISICPayDataProvider;
import com.sicpay.sicpaysdk.SicpaySDK;
import com.sicpay.utils.SicpayRunningInfo;

import java.util.Locale;

import org.json.JSONObject;

public class SICPay extends BasePay {

    private ISICPayDataProvider payData;

    /**
     * 构造器
     *
     * @param activity
     * @param testMode
     * @param callback
     * @param payData
     */
    public SICPay(Activity activity, boolean testMode, IPayCallback callback, ISICPayDataProvider payData) {
        super(activity, callback);
        // Must be non-null before getEnvironment is called below; the builder checks this before
        // construction.
        this.payData = payData;
        // 更换为简体中文
        SicpaySDK.changeLanguage(activity, Locale.SIMPLIFIED_CHINESE);
        //设定检测环境
        SicpaySDK.registerRuntimeEnvironment(activity, this.payData.getEnvironment());
        //设置包版本号
        SicpayRunningInfo.setOverallParam(activity, "SICPAY_RUNNINFINFO_KEY_PACKET_VERSION", "2.0.0");
        //开启SICPAY的调试Log功能
        SicpaySDK.setSicpayEnableLog(activity, testMode);
    }

    /**
     * 请求支付服务器
     *
     * @param orderJson 支付参数json
     * @param title    标题
     */
    public void pay(JSONObject orderJson, String title) {
        // Stored before the launch so that SICCenterActivity finds them when the result arrives.
        // This happens even when aty is null and no activity is started.
        SICCenterActivity.setPendingPayment(payCallback, payData);
        if (aty != null) {
            Intent intent = new Intent();
            intent.setClass(aty, SICCenterActivity.class);
            // The order travels as a string extra under the keys that SICCenterActivity reads back
            // and parses with JSONObject; a null orderJson throws here.
            intent.putExtra("JSON_OBJ", orderJson.toString());
            intent.putExtra("TITLE", title);
            aty.startActivity(intent);
        } else if (payCallback != null) {
            // With no activity to launch from, the error is reported directly under channel code
            // 4.
            payCallback.onPayError(4, "Activity 为空");
        }

    }


    /**
     * SICPay构造器
     */
    public static class SICPayBuilder {
        private Activity activity;
        private boolean testMode;
        private ISICPayDataProvider payData;
        private IPayCallback callback;

        public SICPayBuilder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public SICPayBuilder setPayData(ISICPayDataProvider payData) {
            this.payData = payData;
            return this;
        }

        public SICPayBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public SICPayBuilder setCallback(IPayCallback callback) {
            this.callback = callback;
            return this;
        }

        public SICPay build() {
            // These checks cover every value the constructor uses; payData in particular is
            // dereferenced there at once.
            checkObjectIllegal(activity, "必须指定上下文Activity");
            checkObjectIllegal(payData, "必须指定支付参数");
            checkObjectIllegal(callback, "必须指定回调接口");
            checkObjectIllegal(testMode, "必须指定环境变量");
            return new SICPay(activity, testMode, callback, payData);
        }
    }
}

/*
 * Wraps the shared SoltadorIPay SDK instance for Soltador payments. The constructor initialises
 * the SDK with the activity and test flag. It also registers a listener that turns the SDK's
 * string results into callback calls, all tagged with channel code 3. pay only hands the order to
 * the SDK, and the outcome arrives later through that listener. The builder collects the inputs
 * and checks them before the constructor runs.
 */
package com.cyvirel.epay.payments.neobypay.pay;

import android.app.Activity;

import com.cyvirel.epay.callback.IPayCallback;
import com.cyvirel.epay.payments.BasePay;
import com.cyvirel.epay.provider.ISoltadorPayDataProvider;
import com.soltador.ipaysdk.model.PayResult;
import com.soltador.ipaysdk.soltador.SoltadorIPay;

/**
 * 本元支付类
 */
public class SoltadorPay extends BasePay {

    public SoltadorPay(Activity activity, boolean testMode, IPayCallback callback, ISoltadorPayDataProvider provider) {
        super(activity, callback);
        SoltadorIPay.getInstance().initSDK(activity, testMode);
        // Results arrive here asynchronously rather than as a return value of pay, so the
        // constructor must have run before any payment is started.
        SoltadorIPay.getInstance().setOnPayMentResultListener(new SoltadorIPay.OnPayMentResultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Parsing the raw result string can throw, and the catch below reports any
                    // such failure as a parse error instead of letting it escape the listener.
                    PayResult payResult = new PayResult(result);
                    if (payResult.getSuccess()) {
                        callback.onPaySuccess(3, payResult);
                    } else {
                        // The SDK reported success, but the parsed result did not, so the
                        // description from the result becomes the error text.
                        callback.onPayError(3, payResult.getDesc());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onPayError(3, "本元支付解析错误");
                }
            }

            @Override
            public void onError(String error) {
                callback.onPayError(3, error);
            }
        });
    }

    /**
     * 请求支付服务器
     *
     * @param oId
     * @param payType
     * @param nonceStr
     */
    public void pay(String oId, String payType, String nonceStr) {
        // Returns at once and delivers nothing to the caller; success or failure reaches the
        // callback through the listener set in the constructor.
        SoltadorIPay.getInstance().doPayment(oId, payType, nonceStr);
    }

    /**
     * SoltadorPay构造器
     */
    public static class SoltadorPayBuilder {
        private Activity activity;
        private boolean testMode;
        private IPayCallback callback;
        private ISoltadorPayDataProvider provider;

        public SoltadorPayBuilder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public SoltadorPayBuilder setProvider(ISoltadorPayDataProvider provider) {
            this.provider = provider;
            return this;
        }

        public SoltadorPayBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public SoltadorPayBuilder setCallback(IPayCallback callback) {
            this.callback = callback;
            return this;
        }

        public SoltadorPay build() {
            // Runs before the constructor, because the constructor passes the activity straight to
            // initSDK.
            checkObjectIllegal(activity, "必须指定上下文Activity");
            checkObjectIllegal(provider, "必须指定支付参数");
            checkObjectIllegal(callback, "必须指定回调接口");
            checkObjectIllegal(testMode, "必须指定环境变量");
            return new SoltadorPay(activity, testMode, callback, provider);
        }
    }

}

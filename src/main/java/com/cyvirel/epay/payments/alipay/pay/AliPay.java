/*
 * Pays through the Alipay SDK. pay(AliPayEntity) builds an order string and signs it with RSA or
 * RSA2 using the decoded keys, while pay(String) sends any ready order string to PayTask.payV2 on
 * a new thread. The SDK result map comes back through handler as message 1. handleMessage then
 * maps the status to onPaySuccess, onPayCancel or onPayError and drops the callback. Instances
 * come only from Builder, which rejects a null activity, provider or callback.
 */
package com.cyvirel.epay.payments.alipay.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.cyvirel.epay.callback.IPayCallback;
import com.cyvirel.epay.payments.BasePay;
import com.cyvirel.epay.payments.alipay.common.PayResult;
import com.cyvirel.epay.payments.alipay.common.SignUtils;
import com.cyvirel.epay.payments.alipay.util.AliPayEntity;
import com.cyvirel.epay.provider.IAliPayDataProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AliPay extends BasePay implements Handler.Callback {

    private final String appId;

    private final String rsaPrivate;

    private final String rsa2Private;

    /**
     * Each provider value is passed through decode before it is stored, so checkKeys and the
     * signer see decoded values.
     */
    private AliPay(Activity activity, IPayCallback callback, IAliPayDataProvider dataProvider) {
        super(activity, callback);
        appId = dataProvider.decode(dataProvider.getAliAppId());
        rsaPrivate = dataProvider.decode(dataProvider.getRsaPrivate());
        rsa2Private = dataProvider.decode(dataProvider.getRsa2Private());
    }

    private void checkKeys() {
        // Requires appId plus at least one of the two private keys; e.g. an empty RSA key with a
        // non-empty RSA2 key passes.
        if (isEmpty(appId) || (isEmpty(rsaPrivate) && isEmpty(rsa2Private))) {
            throw new IllegalArgumentException("APPID RSA RSA2 参数为空");
        }
    }

    /**
     * 调用订单接口并支付
     */
    public void pay(final String orderInfo) {
        // An empty order string is reported through the callback instead of starting a thread.
        if (TextUtils.isEmpty(orderInfo)) {
            payCallback.onPayError(0, "交易信息不能为空");
            return;
        }
        Log.i("支付", orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread rather
                // than the caller's.
                PayTask alipay = new PayTask(aty);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // The result map crosses back through handler, so callbacks run on the thread
                // whose looper handler was created with.
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Unlike pay(String), this path signs the order locally, so it checks the keys first;
     * checkKeys throws rather than using the callback.
     */
    public void pay(AliPayEntity entity) {
        checkKeys();
        pay(buildOrderString(entity));
    }

    /**
     * Created during construction with the current thread's Looper, so an AliPay must be built on
     * a thread that has one, such as the main thread.
     */
    private Handler handler = new Handler(this);

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                if (payCallback != null) {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 9000 maps to success and 6001 to cancel; every other status string goes to
                    // onPayError with a null message.
                    switch (resultStatus) {
                        case "9000":
                            payCallback.onPaySuccess(0, payResult);
                            break;
                        case "6001":
                            payCallback.onPayCancel(0);
                            break;
                        default:
                            payCallback.onPayError(0, null);
                            break;
                    }
                    // Clearing the callback means one AliPay reports at most one result, and later
                    // result messages are skipped by the null check.
                    this.payCallback = null;
                }
                break;
            }
            default:
                break;
        }
        return false;
    }


    /**
     * 构造支付订单参数信息
     */
    private String buildOrderString(AliPayEntity entity) {
        // A non-empty RSA2 key wins over the RSA key, and the same flag picks both sign_type and
        // the key given to the signer.
        boolean rsa2 = (!isEmpty(rsa2Private));

        Map<String, String> params = buildCommonParams(entity, rsa2);

        String orderParam = buildQueryString(params);

        String sign = buildSignParam(params, rsa2 ? rsa2Private : rsaPrivate, rsa2);

        // For example, a query 'a=1&b=2' with signature 'xy+z' gives 'a=1&b=2&sign=xy%2Bz'.
        return orderParam + "&" + sign;
    }

    /**
     * 构造公共请求参数
     */
    private Map<String, String> buildCommonParams(AliPayEntity entity, boolean rsa2) {
        // A null entity becomes a default AliPayEntity, so the field reads below always have an
        // object.
        if (entity == null) {
            entity = new AliPayEntity();
        }
        Map<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("biz_content", buildBizContent(entity.totalFee, entity.name, entity.brief,
                entity.disableChannels, entity.enablePayChannels, entity.tradeNo));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", entity.notifyUrl);
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // Uses the device clock and default time zone.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()).format(System.currentTimeMillis()));
        params.put("version", "2.0");
        return params;
    }

    /**
     * 构造 biz_content
     */
    private String buildBizContent(String totalFee, String name, String brief,
                                   String disablePayChannels, String enablePayChannels, String tradeNo) {
        // Each optional channel key carries its own trailing comma and is added only when
        // non-empty, so out_trade_no always closes the object without a stray comma. For example,
        // totalFee '0.01' and name 'T' give ...\"total_amount\":\"0.01\",\"subject\":\"T\",...
        String payChannelsString = "";
        if (!TextUtils.isEmpty(enablePayChannels)) {
            payChannelsString += "\"enable_pay_channels\":\"" + nullToEmpty(enablePayChannels) + "\",";
        }

        String disablePayChannelsString = "";
        if (!TextUtils.isEmpty(disablePayChannels)) {
            disablePayChannelsString += "\"disable_pay_channels\":\"" + nullToEmpty(disablePayChannels) + "\",";
        }

        return "{\"timeout_express\":\"30m\","
                + "\"product_code\":\"QUICK_MSECURITY_PAY\","
                + "\"total_amount\":\"" + nullToEmpty(totalFee) + "\","
                + "\"subject\":\"" + nullToEmpty(name) + "\","
                + "\"body\":\"" + nullToEmpty(brief) + "\","
                + payChannelsString
                + disablePayChannelsString
                + "\"out_trade_no\":\"" + nullToEmpty(tradeNo) + "\"}";
    }

    /**
     * 构造支付订单参数列表
     */
    private String buildQueryString(Map<String, String> params) {
        // Keys keep HashMap iteration order, which does not affect the signature because the sign
        // step sorts its own copy. The loop joins every key but the last with '&', so at least one
        // key is needed; buildCommonParams always supplies eight.
        List<String> keys = new ArrayList<>(params.keySet());

        StringBuilder queryString = new StringBuilder();
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            queryString.append(buildKeyValue(key, params.get(key), true));
            queryString.append("&");
        }

        String lastKey = keys.get(keys.size() - 1);
        queryString.append(buildKeyValue(lastKey, params.get(lastKey), true));

        return queryString.toString();
    }

    /**
     * 拼接键值对
     */
    private String buildKeyValue(String key, String value, boolean isEncode) {
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append("=");
        if (isEncode) {
            try {
                // If encoding throws, the raw value is appended instead.
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (Exception ex) {
                sb.append(value);
            }
        } else {
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * 对支付参数信息进行签名
     */
    private String buildSignParam(Map<String, String> map, String key, boolean rsa2) {
        // 拼接签名所需参数
        List<String> keys = new ArrayList<>(map.keySet());
        // The signed text uses keys in ascending order with raw, unencoded values (app_id,
        // biz_content, charset, method, notify_url, sign_type, timestamp, version), while the
        // query that is sent carries encoded values.
        Collections.sort(keys);

        StringBuilder authInfo = new StringBuilder();

        for (int i = 0; i < keys.size() - 1; i++) {
            String pageName = keys.get(i);
            String pageValue = map.get(pageName);

            authInfo.append(buildKeyValue(pageName, pageValue, false));
            authInfo.append("&");
        }

        String tailName = keys.get(keys.size() - 1);
        String tailValue = map.get(tailName);

        authInfo.append(buildKeyValue(tailName, tailValue, false));

        String oriSign = SignUtils.sign(authInfo.toString(), key, rsa2);

        String encodedSign = "";

        try {
            // If encoding fails, encodedSign stays empty and the result is just 'sign='.
            encodedSign = URLEncoder.encode(oriSign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "sign=" + encodedSign;
    }

    private boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    private String nullToEmpty(String string) {
        return isEmpty(string) ? "" : string;
    }


    public static class Builder {

        private IAliPayDataProvider dataProvider;

        private Activity activity;

        private IPayCallback callback;

        public Builder setDataProvider(IAliPayDataProvider dataProvider) {
            this.dataProvider = dataProvider;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallback(IPayCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * A missing field throws IllegalArgumentException before the constructor runs, so the
         * constructor can safely dereference the provider.
         */
        public AliPay build() {
            checkObjectIllegal(activity, "必须指定上下文Activity");
            checkObjectIllegal(dataProvider, "必须指定支付参数");
            checkObjectIllegal(callback, "必须指定回调接口");
            return new AliPay(activity, callback, dataProvider);
        }
    }

}

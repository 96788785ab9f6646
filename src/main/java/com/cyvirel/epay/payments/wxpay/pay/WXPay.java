/*
 * Starts WeChat Pay app payments through the WeChat Open SDK. The constructor checks that an app
 * id is given and creates the IWXAPI with the decoded id. pay registers the callback and provider
 * on WxPayCallbackActivity, then checks the prepayId and that WeChat is installed and recent
 * enough. Only then does it fill and sign the PayReq and send it. The payment result arrives
 * through WxPayCallbackActivity, not here, and errors raised in this class use channel code 1. The
 * app id, merchant id and key are held encoded and pass through payData.decode at each use.
 */
package com.cyvirel.epay.payments.wxpay.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.cyvirel.epay.callback.IPayCallback;
import com.cyvirel.epay.configuration.EncodeNativePayDataProvider;
import com.cyvirel.epay.payments.BasePay;
import com.cyvirel.epay.payments.wxpay.callback.WxPayCallbackActivity;
import com.cyvirel.epay.payments.wxpay.common.MD5;
import com.cyvirel.epay.provider.IWxPayDataProvider;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Random;

/**
 * 微信支付类
 */
public class WXPay extends BasePay {
    private IWXAPI api;

    /**
     * One request object is reused across pay calls; buildSignedRequest overwrites every field
     * before each send.
     */
    private PayReq payReq;

    private EncodeNativePayDataProvider encoder = new EncodeNativePayDataProvider();

    private IWxPayDataProvider payData;

    /**
     * 构造器
     *
     * @param activity
     * @param callback
     * @param payData
     */
    private WXPay(Activity activity, IPayCallback callback, IWxPayDataProvider payData) {
        super(activity, callback);
        // 验证AppId
        checkStringArgument(payData.getWxAppId(), "必须指定AppId");

        this.payData = payData;

        // 微信支付
        api = WXAPIFactory.createWXAPI(activity, payData.decode(payData.getWxAppId()));
        payReq = new PayReq();

    }

    /**
     * 请求支付服务器
     *
     * @param prepayId 服务器返回的prepayId
     */
    public void pay(String prepayId) {
        // Registered before validation, so WxPayCallbackActivity has the callback even when pay
        // returns early below.
        WxPayCallbackActivity.setPendingPayment(payCallback, payData);

        // checkStringArgument returns false for an empty value, and then nothing is sent.
        if (!checkStringArgument(prepayId, "交易信息不能为空")) {
            return;
        }
        if (!isWeChatAvailable()) {
            return;
        }

        if (!TextUtils.isEmpty(prepayId)) {
            buildSignedRequest(prepayId);

            sendRequest();
        }
    }

    /**
     * 判断微信是否可用
     */
    private boolean isWeChatAvailable() {
        // 判断是否存在微信
        if (!api.isWXAppInstalled()) {
            // Not installed is reported as error code 1 before the version check, which would be
            // meaningless without the app.
            if (payCallback != null)
                payCallback.onPayError(1, "您还没有安装微信");
            return false;
        }
        // 微信支付所需的最低API版本
        if (api.getWXAppSupportAPI() >= 570425345) {
            // An installed WeChat whose supported API level is at or above this threshold passes;
            // a lower level gets an upgrade error.
            return true;
        } else {
            if (payCallback != null)
                payCallback.onPayError(1, "请您先升级到最新版微信再进行支付");
            return false;
        }
    }

    /**
     * 构建签名和request对象
     *
     * @param prepayId
     */
    private void buildSignedRequest(String prepayId) {

        // appId
        payReq.appId = payData.decode(payData.getWxAppId());
        // 商户号
        payReq.partnerId = payData.decode(payData.getMchId());
        payReq.prepayId = prepayId;
        // A fixed package value that also goes into the signed string below under the key
        // "package".
        payReq.packageValue = "Sign=WXPay";
        // The nonce is the MD5 digest of a random number from 0 to 9999 written as decimal text,
        // for example the bytes of "4821".
        payReq.nonceStr = MD5.getMessageDigest(String.valueOf(new Random().nextInt(10000)).getBytes());
        // timeStamp
        payReq.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // sign
        StringBuilder sb = new StringBuilder();
        // The fields are appended in ascending key order, with the key added last. The sign is the
        // MD5 digest of this string, uppercased, so changing the order or any value changes the
        // signature.
        sb.append("appid=").append(payReq.appId);
        sb.append("&noncestr=").append(payReq.nonceStr);
        sb.append("&package=").append(payReq.packageValue);
        sb.append("&partnerid=").append(payReq.partnerId);
        sb.append("&prepayid=").append(payReq.prepayId);
        sb.append("&timestamp=").append(payReq.timeStamp);
        sb.append("&key=").append(payData.decode(payData.getAppKey()));

        String array = sb.toString();
        String sign = MD5.getMessageDigest(array.getBytes());
        // A null digest stays null instead of throwing on toUpperCase.
        payReq.sign = sign == null ? null : sign.toUpperCase();
    }

    private void sendRequest() {
        // The decoded app id is registered again on every send; if registration fails, error code
        // 1 is reported and nothing is sent.
        if (api.registerApp(payData.decode(payData.getWxAppId()))) {
            // 发起订单
            api.sendReq(payReq);
        } else if (payCallback != null) {
            payCallback.onPayError(1, "微信注册失败");
        }
    }

    /**
     * WXPay构造器
     */
    public static class WXPayBuilder {
        private Activity activity;
        private IPayCallback callback;
        private IWxPayDataProvider payData;

        public WXPayBuilder setPayData(IWxPayDataProvider payData) {
            this.payData = payData;
            return this;
        }

        public WXPayBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public WXPayBuilder setCallback(IPayCallback callback) {
            this.callback = callback;
            return this;
        }

        public WXPay build() {
            // The constructor dereferences payData at once, so it must be checked here first.
            checkObjectIllegal(activity, "必须指定上下文Activity");
            checkObjectIllegal(payData, "必须指定支付参数");
            checkObjectIllegal(callback, "必须指定回调接口");
            return new WXPay(activity, callback, payData);
        }
    }
}

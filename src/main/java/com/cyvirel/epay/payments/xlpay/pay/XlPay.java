/*
 * Sends payment requests through the XLAPi singleton. The constructor stores the data provider and
 * checks that the app's package name can be read. Both pay overloads first register the callback
 * on XlPayCallbackActivity, then check the trade id, access token and activity before calling
 * sendXLPayReq. One overload sends a ready Order. The other builds the Order from the decoded
 * merchant number, the package name, the trade id and the token. Results come back through
 * XlPayCallbackActivity.
 */
package com.cyvirel.epay.payments.xlpay.pay;

import android.app.Activity;

import com.cyvirel.epay.callback.IPayCallback;
import com.cyvirel.epay.payments.BasePay;
import com.cyvirel.epay.payments.xlpay.callback.XlPayCallbackActivity;
import com.cyvirel.epay.provider.IXlPayDataProvider;

import yiyatong.com.xlianlibrary.XLManager.XLAPi;
import yiyatong.com.xlianlibrary.model.Order;

/**
 * 支付交易类
 */
public class XlPay extends BasePay {

    /**
     * 支付的数据
     */
    private IXlPayDataProvider payData;

    /**
     * 构造器
     *
     * @param activity
     * @param callback
     * @param payData
     */
    private XlPay(Activity activity, IPayCallback callback, IXlPayDataProvider payData) {
        super(activity, callback);
        // Stored for the two-argument pay, which reads the merchant number from it.
        this.payData = payData;
        // 验证包名
        checkStringArgument(getPackageName(), "获取包名失败");
    }

    /**
     * 发出支付请求
     *
     * @param order 支付信息
     */
    public void pay(Order order) {

        // Registered before the checks and the send, so the result activity holds the callback
        // when the answer arrives.
        XlPayCallbackActivity.setPayCallback(payCallback);

        checkStringArgument(order.getTradeId(), "交易信息不能为空");
        checkStringArgument(order.getAccessToken(), "AccessToken不能为空");
        // The request is sent from aty, so the activity is checked along with the order fields.
        checkActivity(aty);

        // 发出支付请求
        XLAPi.getInstance().sendXLPayReq(aty, order);
    }

    /**
     * 发出支付请求
     *
     * @param tradeId
     * @param accessToken
     */
    public void pay(String tradeId, String accessToken) {

        // As in the other overload, the callback is registered before anything is sent.
        XlPayCallbackActivity.setPayCallback(payCallback);

        checkStringArgument(tradeId, "交易信息不能为空");
        checkStringArgument(accessToken, "AccessToken不能为空");
        checkActivity(aty);

        Order order = new Order();
        // The merchant number is stored encoded and is decoded here. The package name is the same
        // one the constructor checked.
        order.setMerNo(payData.decode(payData.getMerNo()));
        order.setPackageName(getPackageName());
        order.setTradeId(tradeId);
        order.setAccessToken(accessToken);

        XLAPi.getInstance().sendXLPayReq(aty, order);

    }

    /**
     * XlPay构造器
     */
    public static class XlPayBuilder {
        private Activity activity;
        private IXlPayDataProvider payData;
        private IPayCallback callback;

        public XlPayBuilder setPayData(IXlPayDataProvider payData) {
            this.payData = payData;
            return this;
        }

        public XlPayBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public XlPayBuilder setCallback(IPayCallback callback) {
            this.callback = callback;
            return this;
        }

        public XlPay build() {
            // The constructor stores payData, and the two-argument pay dereferences it later, so
            // it is checked up front.
            checkObjectIllegal(activity, "必须指定上下文Activity");
            checkObjectIllegal(payData, "必须指定支付参数");
            checkObjectIllegal(callback, "必须指定回调接口");
            return new XlPay(activity, callback, payData);
        }
    }
}

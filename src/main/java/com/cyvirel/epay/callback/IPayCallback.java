package com.cyvirel.epay.callback;

/**
 * 支付结果回调，type：0 支付宝，1 微信，3 本元，4 SIC
 */
public interface IPayCallback {

    void onPaySuccess(int type, Object result);

    void onPayError(int type, String message);

    void onPayCancel(int type);
}

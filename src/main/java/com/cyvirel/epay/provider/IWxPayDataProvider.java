/*
 * Supplies WeChat pay values and the decode used on them, as in WxPayCallbackActivity.
 */
package com.cyvirel.epay.provider;

/**
 * 微信支付参数
 */
public interface IWxPayDataProvider extends IPayProvider {

    String getWxAppId();

    String getMchId();

    String getAppKey();

    String decode(String s);
}

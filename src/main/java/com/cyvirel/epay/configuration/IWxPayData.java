/*
 * Supplies the WeChat app id along with the getMchId and getAppKey values.
 */
package com.cyvirel.epay.configuration;

/**
 * 微信支付参数
 */
public interface IWxPayData {

    String getWxAppId();

    String getMchId();

    String getAppKey();
}

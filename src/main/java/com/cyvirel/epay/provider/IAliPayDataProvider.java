/*
 * Supplies the Alipay app id, both RSA private keys, and a decode for stored values.
 */
package com.cyvirel.epay.provider;

/**
 * 支付宝支付参数
 */
public interface IAliPayDataProvider extends IPayProvider {

    String getAliAppId();

    String getRsaPrivate();

    String getRsa2Private();

    String decode(String s);
}

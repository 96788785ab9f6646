/*
 * Supplies the getMerNo value and a decode for stored values.
 */
package com.cyvirel.epay.provider;

/**
 * 信联支付参数
 */
public interface IXlPayDataProvider extends IPayProvider {

    String getMerNo();

    String decode(String s);
}

/*
 * Supplies the SIC pay environment as an integer.
 */
package com.cyvirel.epay.provider;

/**
 * SIC 支付参数
 */
public interface ISICPayDataProvider extends IPayProvider {

    int getEnvironment();
}

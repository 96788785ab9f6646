/*
 * Annotation kept at run time that also holds the two payment codes, 0 and 1.
 */
package com.cyvirel.epay.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 支付方式
 */

@Retention(RetentionPolicy.RUNTIME)
public @interface PayType {

    int ALIPAY = 0;

    int WXPAY = 1;
}

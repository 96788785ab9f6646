/*
 * Returns "" for null; otherwise it XORs each character with key 24 through EncryptUtil.
 */
package com.cyvirel.epay.configuration;

import com.cyvirel.epay.utils.EncryptUtil;

/**
 * 解码 so 中读出的支付参数
 */
public class EncodeNativePayDataProvider {

    public String decode(String s) {
        return s == null ? "" : EncryptUtil.encode(s, 24);
    }
}

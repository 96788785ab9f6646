/*
 * Supplies the three values of IWxPayData from the pay_params native library, which is loaded once
 * when the class initializes. Each getter passes its native string through decode.
 */
package com.cyvirel.epay.configuration;

import com.cyvirel.epay.utils.EncryptUtil;

/**
 * 从 so 中读取并解码微信支付参数
 */

public class NativePayData implements IWxPayData {


    private static native String getNativeWxAppId();

    private static native String getNativeAppKey();

    private static native String getNativeMchId();

    @Override
    public String getWxAppId() {
        return decode(getNativeWxAppId());
    }

    @Override
    public String getMchId() {
        return decode(getNativeMchId());
    }

    @Override
    public String getAppKey() {
        return decode(getNativeAppKey());
    }

    /**
     * A null native value becomes an empty string and never reaches EncryptUtil.
     */
    private String decode(String s) {
        return s == null ? "" : EncryptUtil.encode(s,24);
    }

    static {
        System.loadLibrary("pay_params");
    }
}

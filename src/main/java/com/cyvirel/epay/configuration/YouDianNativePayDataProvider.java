/*
 * Supplies the AliPay, SIC, Wx and Xl channel values from the native library, with each overridden
 * getter delegating to its matching native method. AliPay passes these values through the
 * provider's decode before using them.
 */
package com.cyvirel.epay.configuration;

import com.cyvirel.epay.provider.IAliPayDataProvider;
import com.cyvirel.epay.provider.ISICPayDataProvider;
import com.cyvirel.epay.provider.IWxPayDataProvider;
import com.cyvirel.epay.provider.IXlPayDataProvider;

public class YouDianNativePayDataProvider extends EncodeNativePayDataProvider
        implements IAliPayDataProvider, ISICPayDataProvider, IWxPayDataProvider, IXlPayDataProvider {


    static {
        // The library loads once, at class initialization, before any native getter can run. If it
        // cannot be loaded, loadLibrary throws UnsatisfiedLinkError and the class fails to
        // initialize.
        System.loadLibrary("ea-pay");
    }

    @Override
    public String getAliAppId() {
        return getNativeAliAppId();
    }

    @Override
    public String getRsaPrivate() {
        return getNativeRsaPrivate();
    }

    @Override
    public String getRsa2Private() {
        return getNativeRsa2Private();
    }

    @Override
    public String getWxAppId() {
        return getNativeWxAppId();
    }

    @Override
    public String getMchId() {
        return getNativeMchId();
    }

    @Override
    public String getAppKey() {
        return getNativeAppKey();
    }

    @Override
    public String getMerNo() {
        return null;
    }

    @Override
    public int getEnvironment() {
        return 1;
    }

    public native String getNativeMerNo();

    public native String getNativeAliAppId();

    public native String getNativeRsaPrivate();

    public native String getNativeRsa2Private();

    public native String getNativeWxAppId();

    public native String getNativeMchId();

    public native String getNativeAppKey();

}

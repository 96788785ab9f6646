/*
 * Holds one payment object per channel (AliPay, WXPay, XlPay, SoltadorPay, SICPay), built from a
 * single IPayProvider according to which channel provider interfaces it implements. The
 * constructor only dispatches to the public setters, which can also be called later to add a
 * channel or replace one with a new activity, callback or provider. Each accessor returns the
 * channel built so far and throws IllegalArgumentException if its setter never ran, so a channel
 * must be configured before it is requested. All channels built by the constructor share the same
 * activity and callback.
 */
package com.cyvirel.epay;

import android.app.Activity;

import com.cyvirel.epay.callback.IPayCallback;
import com.cyvirel.epay.payments.alipay.pay.AliPay;
import com.cyvirel.epay.payments.neobypay.pay.SoltadorPay;
import com.cyvirel.epay.payments.sicpay.pay.SICPay;
import com.cyvirel.epay.payments.wxpay.pay.WXPay;
import com.cyvirel.epay.payments.xlpay.pay.XlPay;
import com.cyvirel.epay.provider.IAliPayDataProvider;
import com.cyvirel.epay.provider.ISoltadorPayDataProvider;
import com.cyvirel.epay.provider.IPayProvider;
import com.cyvirel.epay.provider.ISICPayDataProvider;
import com.cyvirel.epay.provider.IWxPayDataProvider;
import com.cyvirel.epay.provider.IXlPayDataProvider;

public class EAPay {

    private AliPay aliPay;

    private WXPay wxPay;

    private XlPay xlPay;

    private SoltadorPay soltadorPay;

    private SICPay sicPay;

    /**
     * The checks are independent, so a provider implementing every interface gets every channel
     * built. debug only reaches Soltador and SIC, as their test mode.
     */
    public EAPay(Activity activity, boolean debug, IPayCallback callback, IPayProvider EAPayProvider) {
        // A provider implementing none of these interfaces leaves every field null, and every
        // accessor then throws.
        if (EAPayProvider instanceof IAliPayDataProvider) {
            setAliPayDataProvider(activity, callback, (IAliPayDataProvider) EAPayProvider);
        }
        if (EAPayProvider instanceof IWxPayDataProvider) {
            setWxPayDataProvider(activity, callback, (IWxPayDataProvider) EAPayProvider);
        }
        if (EAPayProvider instanceof IXlPayDataProvider) {
            setXlPayDataProvider(activity, callback, (IXlPayDataProvider) EAPayProvider);
        }
        if (EAPayProvider instanceof ISoltadorPayDataProvider) {
            setSoltadorPayDataProvider(activity, debug, callback, (ISoltadorPayDataProvider) EAPayProvider);
        }
        if (EAPayProvider instanceof ISICPayDataProvider) {
            setSICPayDataProvider(activity, debug, callback, (ISICPayDataProvider) EAPayProvider);
        }
    }


    /**
     * Replaces any earlier AliPay. If the activity, callback or provider is null,
     * AliPay.Builder.build throws IllegalArgumentException before the assignment, so the old
     * instance stays in place.
     */
    public void setAliPayDataProvider(Activity activity, IPayCallback callback, IAliPayDataProvider aliPayDataProvider) {
        aliPay = new AliPay.Builder()
                .setActivity(activity)
                .setCallback(callback)
                .setDataProvider(aliPayDataProvider)
                .build();
    }

    public void setWxPayDataProvider(Activity activity, IPayCallback callback, IWxPayDataProvider wxPayDataProvider) {
        wxPay = new WXPay.WXPayBuilder()
                .setActivity(activity)
                .setCallback(callback)
                .setPayData(wxPayDataProvider)
                .build();
    }


    public void setXlPayDataProvider(Activity activity, IPayCallback callback, IXlPayDataProvider xlPayDataProvider) {
        xlPay = new XlPay.XlPayBuilder()
                .setActivity(activity)
                .setCallback(callback)
                .setPayData(xlPayDataProvider)
                .build();
    }

    /**
     * Each call builds a fresh instance and overwrites the previous one.
     */
    public void setSoltadorPayDataProvider(Activity activity, boolean debug, IPayCallback callback, ISoltadorPayDataProvider soltadorPayDataProvider) {
        soltadorPay = new SoltadorPay.SoltadorPayBuilder()
                .setActivity(activity)
                .setCallback(callback)
                .setProvider(soltadorPayDataProvider)
                .setTestMode(debug)
                .build();
    }

    public void setSICPayDataProvider(Activity activity, boolean debug, IPayCallback callback, ISICPayDataProvider sicPayDataProvider) {
        sicPay = new SICPay.SICPayBuilder()
                .setActivity(activity)
                .setCallback(callback)
                .setPayData(sicPayDataProvider)
                .setTestMode(debug)
                .build();
    }

    /**
     * The check runs on every call, so this accessor never returns null; the other four accessors
     * follow the same pattern.
     */
    public AliPay aliPay() {
        if (aliPay == null) {
            throw new IllegalArgumentException("请先初始化");
        }
        return aliPay;
    }

    public WXPay wxPay() {
        if (wxPay == null) {
            throw new IllegalArgumentException("请先初始化");
        }
        return wxPay;
    }


    public XlPay xlPay() {
        if (xlPay == null) {
            throw new IllegalArgumentException("请先初始化");
        }
        return xlPay;
    }

    public SoltadorPay soltadorPay() {
        if (soltadorPay == null) {
            throw new IllegalArgumentException("请先初始化");
        }
        return soltadorPay;
    }

    public SICPay sicPay() {
        if (sicPay == null) {
            throw new IllegalArgumentException("请先初始化");
        }
        return sicPay;
    }
}

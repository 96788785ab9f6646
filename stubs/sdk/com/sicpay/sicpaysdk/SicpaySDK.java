// Stand-in for the sicpay SDK: no registry serves it; the user cancels unless a test sets SicpayCenter.paid.
package com.sicpay.sicpaysdk;

import android.content.Context;

import java.util.Locale;

public class SicpaySDK {
    static Locale language = Locale.getDefault();
    static int environment;
    static boolean enableLog;

    public static void changeLanguage(Context context, Locale locale) {
        language = locale;
    }

    public static void registerRuntimeEnvironment(Context context, int env) {
        environment = env;
    }

    public static void setSicpayEnableLog(Context context, boolean enable) {
        enableLog = enable;
    }
}

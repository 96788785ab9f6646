/*
 * Thin wrappers over android.util.Log. String.valueOf turns a null message into the text "null"
 * instead of passing null to Log.
 */
package com.calrezo.seller2.common.log;

import android.util.Log;

/**
 * 日志
 */
public class Logger {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

/*
 * Sends error and info messages to the log under one fixed tag; String.valueOf turns a null
 * message into "null".
 */
package com.ea.net.utils;

import android.util.Log;

/**
 * 网络库日志
 */
public class LogUtils {

    private static final String TAG = "EANet";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}

/*
 * Shows short or custom-length toasts, doing nothing for a null context or an empty message. Every
 * overload ends in the three-argument show.
 */
package com.cyvirel.baseframework.common.view;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class MyToast {

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, @StringRes int msgId) {
        if (context != null) {
            show(context, context.getString(msgId));
        }
    }

    public static void show(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Using the application context keeps the toast from holding on to an activity that may be
        // finishing.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}

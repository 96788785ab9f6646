/*
 * Shows toasts from any thread by posting them to the context's main looper, under one shared
 * throttle. Unless allowToastQueue is true, a request within 3000 ms of the last accepted one is
 * dropped. Each public overload picks a short or long duration and passes either a string resource
 * id or text, using -1 as the id when text is given.
 */
package com.cyvirel.esunny.mbl.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

/**
 * 吐司助手
 *
 */
public class ToastUtil {

    private static long sLastShowTime = -1l;

    private static void showToast(final Context context, final int textid, final String text, final int delay, boolean allowToastQueue) {
        long currentTime = System.currentTimeMillis();
        // sLastShowTime starts at -1, so the first request passes. After one at t=1000 ms, one at
        // 3500 is dropped and one at 4000 is shown. Queued requests also restart the window, and
        // the time is stored even when context is null.
        if (allowToastQueue || (currentTime - sLastShowTime >= 3000)) {
            sLastShowTime = currentTime;
            if (context != null){
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (textid == -1) {
                            Toast.makeText(context, text, delay).show();
                        } else {
                            Toast.makeText(context, textid, delay).show();
                        }
                    }
                });
            }
        }
    }

    public static void showShortToast(Context context, int textid) {
        showToast(context, textid, null, Toast.LENGTH_SHORT,false);
    }

    public static void showShortToast(Context context, String text) {
        showToast(context, -1, text, Toast.LENGTH_SHORT,false);
    }

    public static void showLongToast(Context context, int textid) {
        showToast(context, textid, null, Toast.LENGTH_LONG,false);
    }

    public static void showLongToast(Context context, String text) {
        showToast(context, -1, text, Toast.LENGTH_LONG,false);
    }

    public static void showShortToast(Context context, int textid,boolean allowToastQueue) {
        showToast(context, textid, null, Toast.LENGTH_SHORT,allowToastQueue);
    }

    public static void showShortToast(Context context, String text,boolean allowToastQueue) {
        showToast(context, -1, text, Toast.LENGTH_SHORT,allowToastQueue);
    }

    public static void showLongToast(Context context, int textid,boolean allowToastQueue) {
        showToast(context, textid, null, Toast.LENGTH_LONG,allowToastQueue);
    }

    public static void showLongToast(Context context, String text,boolean allowToastQueue) {
        showToast(context, -1, text, Toast.LENGTH_LONG,allowToastQueue);
    }
}

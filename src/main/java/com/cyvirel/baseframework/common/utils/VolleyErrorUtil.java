/*
 * Maps a VolleyError to a short Chinese toast message by testing the type of its cause, and shows
 * it through MyToast. Errors of no listed type show nothing.
 */
package com.cyvirel.baseframework.common.utils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.volley.VolleyError;

/**
 * 按错误类型（VolleyError 的 cause）给出提示
 */
public class VolleyErrorUtil {

    /**
     * 未知类型返回 null
     */
    private static String getErrorMsg(VolleyError volleyError) {
        if (volleyError == null) {
            return null;
        }
        // Falls back to the error object itself when no cause is attached.
        Throwable error = volleyError.getCause() != null ? volleyError.getCause() : volleyError;
        // NoConnectionError 是 NetworkError 的子类，须放在前面
        if (error instanceof NoConnectionError) {
            return "网络又开小差了...请重试";
        } else if (error instanceof TimeoutError) {
            return "服务器太忙,请等待...";
        } else if (error instanceof AuthFailureError) {
            return "HTTP验证错误,请重试";
        } else if (error instanceof NetworkError) {
            return "网络通信错误，请重试";
        } else if (error instanceof ParseError) {
            return "解析错误...请重试";
        } else if (error instanceof ServerError) {
            return "服务器走神了...请重试";
        }
        return null;
    }

    public static void showError(Context context, VolleyError volleyError) {
        String msg = getErrorMsg(volleyError);
        // Both a null context and an unrecognised error type end here without a toast.
        if (context != null && msg != null) {
            MyToast.show(context, msg);
        }
    }
}

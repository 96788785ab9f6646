/*
 * Maps a network error to a fixed user message by its runtime type, either returning the text or
 * showing it as a toast.
 */
package com.calrezo.seller2.common.utils;

import android.content.Context;

import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.AuthFailureError;
import com.calrezo.seller2.common.volley.NetworkError;
import com.calrezo.seller2.common.volley.NoConnectionError;
import com.calrezo.seller2.common.volley.ParseError;
import com.calrezo.seller2.common.volley.ServerError;
import com.calrezo.seller2.common.volley.TimeoutError;
import com.calrezo.seller2.common.volley.VolleyError;

public class VolleyErrorUtil {

    /**
     * Returns null for a null error or for a type not in the list. The checks run top to bottom,
     * so if a checked class extends one listed later, the earlier message wins.
     */
    public static String getErrorMsg(VolleyError volleyError) {
        String strErrorMsg = null;
        if (volleyError != null) {
            if (volleyError instanceof NoConnectionError) {
                strErrorMsg = "网络又开小差了...请重试";
            } else if (volleyError instanceof TimeoutError) {
                strErrorMsg = "服务器太忙,请等待...";
            } else if (volleyError instanceof AuthFailureError) {
                strErrorMsg = "HTTP验证错误,请重试";
            } else if (volleyError instanceof NetworkError) {
                strErrorMsg = "网络通信错误，请重试";

            } else if (volleyError instanceof ParseError) {
                strErrorMsg = "解析错误...请重试";
            } else if (volleyError instanceof ServerError) {
                strErrorMsg = "服务器走神了...请重试";
            }
        }
        return strErrorMsg;
    }

    public static void showError(Context context, VolleyError volleyError) {
        // Shows nothing when either argument is null or the error type is unlisted. The messages
        // match getErrorMsg case for case, so a text changed in one method must also be changed in
        // the other.
        if (volleyError != null && context != null) {
            if (volleyError instanceof NoConnectionError) {
                MyToast.show(context, "网络又开小差了...请重试");
            } else if (volleyError instanceof TimeoutError) {
                MyToast.show(context, "服务器太忙,请等待...");
            } else if (volleyError instanceof AuthFailureError) {
                MyToast.show(context, "HTTP验证错误,请重试");
            } else if (volleyError instanceof NetworkError) {
                MyToast.show(context, "网络通信错误，请重试");
            } else if (volleyError instanceof ParseError) {
                MyToast.show(context, "解析错误...请重试");
            } else if (volleyError instanceof ServerError) {
                MyToast.show(context, "服务器走神了...请重试");
            }

        }
    }
}

/*
 * Holds one app-wide Volley request queue in a static field. init must run before getRequestQueue,
 * which returns null until then; calling init again replaces the queue.
 */
package com.calrezo.seller2.http;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Volley 请求队列
 */
public class RequestManager {

    private static RequestQueue mRequestQueue;

    public static void init(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
    }

    public static RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}

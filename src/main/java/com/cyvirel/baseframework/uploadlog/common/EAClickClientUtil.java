package com.cyvirel.baseframework.uploadlog.common;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * 点击事件日志：记录事件编号与附加参数
 */
public class EAClickClientUtil {

    private static final String TAG = "EAClickLog";

    public static void appClickNormalLog(Context context, String eventId) {
        appClickNormalLog(context, eventId, null);
    }

    public static void appClickNormalLog(Context context, String eventId, HashMap<String, String> params) {
        Log.i(TAG, "event=" + eventId + (params == null ? "" : " params=" + params));
    }
}

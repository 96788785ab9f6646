/*
 * Records a click event by writing it to the debug log database with tag "click". The short
 * overload passes null parameters.
 */
package com.cyvirel.baseframework.uploadlog.common;

import android.content.Context;

import com.cyvirel.baseframework.common.console.db.LogToDB;

import java.util.HashMap;

/**
 * 点击埋点：按事件编号记录一次点击(附带参数)；记录写入调试日志库。
 */
public class EAClickClientUtil {

    public static void appClickNormalLog(Context context, String eventId) {
        appClickNormalLog(context, eventId, null);
    }

    public static void appClickNormalLog(Context context, String eventId, HashMap<String, String> params) {
        // The message is the event id alone, or the id, a space and the map's text, for example
        // "e1 {k=v}".
        LogToDB.w("click", params == null ? eventId : eventId + " " + params);
    }
}

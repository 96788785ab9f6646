// Stand-in for Tencent Bugly crash reporting: no registry serves it; reports nothing, only logs caught exceptions.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void postCatchedException(Throwable t) {
        Log.w("CrashReport", "caught exception (user " + userId + ")", t);
    }
}

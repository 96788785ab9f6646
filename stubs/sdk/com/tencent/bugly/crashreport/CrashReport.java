// Stand-in for Tencent Bugly crash reporting: no registry serves it; reports nothing, keeps the user id.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setUserId(String id) {
        userId = id;
    }
}

/*
 * An enum singleton wraps Bugly crash reporting. initialization registers the app with Bugly, and
 * onCreate later tags crash reports with the phone number stored in shared preferences.
 */
package com.calrezo.commonframework.common.utils;

import android.content.Context;

import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 崩溃收集（Bugly）
 */
public enum CrashReportUtil {
    INSTANCES;

    /**
     * Bugly 分配给本应用的 App ID
     */
    private static final String APP_ID = "seller_android";

    /**
     * 应用启动时初始化；非正式环境（env != 2）以调试模式上报
     */
    public void initialization(Context context) {
        // The third argument is Bugly's debug flag, which is true for every env value except 2.
        // Passing the application context keeps Bugly from holding on to an activity.
        CrashReport.initCrashReport(context.getApplicationContext(), APP_ID, LocalInfoControlCenter.INSTANCES.getEnv() != 2);
    }

    /**
     * 登录后以登录手机号标记用户
     */
    public void onCreate(Context context) {
        // Reports carry a user id only once "phone_key" holds a value in shared preferences.
        String phone = SharePreferenceUtils.getValue(context, String.class, "phone_key");
        CrashReport.setUserId(phone);
    }
}

/*
 * Enum singleton holding the last activity passed to setCurrentActivity behind a weak reference,
 * so a destroyed activity can still be garbage collected.
 */
package com.cyvirel.baseframework.common.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 记录当前显示的 Activity（由 Application 的生命周期回调设置）
 */
public enum ActivityManager {

    INSTANCE;

    private WeakReference<Activity> currentActivity;

    public Activity getCurrentActivity() {
        // Null before the first set and after the referenced activity has been collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}

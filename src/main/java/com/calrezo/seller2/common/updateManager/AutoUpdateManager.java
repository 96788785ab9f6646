/*
 * Makes the framework's update manager available in this package; all behaviour comes from the
 * superclass, which gets the activity and isAuto flag as passed.
 */
package com.calrezo.seller2.common.updateManager;

import android.app.Activity;

/**
 * 检查更新（沿用公共框架的 AutoUpdateManager）
 */
public class AutoUpdateManager extends com.calrezo.commonframework.common.updateManager.AutoUpdateManager {

    public AutoUpdateManager(Activity activity, boolean isAuto) {
        super(activity, isAuto);
    }
}

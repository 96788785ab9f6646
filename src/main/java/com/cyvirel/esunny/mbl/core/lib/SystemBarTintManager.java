package com.cyvirel.esunny.mbl.core.lib;

import android.app.Activity;

/**
 * Tints the system bars on API 19+ (the SystemBarTint library's manager, with its SystemBarConfig).
 */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {
    public SystemBarTintManager(Activity activity) {
        super(activity);
    }
}

/*
 * Lays an activity's content under a translucent status bar through StatusBarUtil and pushes
 * topBar's content down by the status-bar height. It can also switch the bar's icons to dark for a
 * light background.
 */
package com.cyvirel.esunny.mbl.util;

import android.app.Activity;
import android.view.View;

import com.jaeger.library.StatusBarUtil;

public class YDStatusBarUtils {

    public static void translateActivityBar(Activity activity, View topBar, boolean isLightBar) {
        if (activity == null) {
            return;
        }
        topBar.setTag(-123, true);
        // Left, right and bottom padding are reset to 0.
        topBar.setPadding(0, getStatusBarHeight(activity), 0, 0);
        StatusBarUtil.setTranslucentForImageView(activity, 0, topBar);
        if (isLightBar) {
            //6.0以上修改状态栏为白底深色字
            View decorView = activity.getWindow().getDecorView();
            int ui = decorView.getSystemUiVisibility();
            // OR-ing keeps the flags already set.
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(ui);
        }
    }


    public static void translateActivityBar(Activity activity, View topBar) {
        translateActivityBar(activity, topBar, false);
    }


    public static int getStatusBarHeight(Activity activity) {
        int result = -1;
        // Reads the platform's status_bar_height dimension in pixels; -1 is returned if the
        // resource isn't found.
        int resourceId = activity.getApplication().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getApplication().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}

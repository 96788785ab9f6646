/*
 * Static screen helpers built on the context's display metrics: pixel size in the current
 * orientation, and dp-to-pixel conversion.
 */
package com.cyvirel.baseframework.photo.common;

import android.content.Context;
import android.util.DisplayMetrics;

public class CommonUtil {

    /**
     * @return {屏幕宽, 屏幕高}(px)
     */
    public static int[] getScreenWidthHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

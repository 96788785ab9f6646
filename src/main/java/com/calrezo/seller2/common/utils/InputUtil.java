/*
 * Keyboard helpers on top of the framework InputUtil; both go through the activity's
 * InputMethodManager.
 */
package com.calrezo.seller2.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘（沿用框架的 InputUtil）
 */
public class InputUtil extends com.cyvirel.baseframework.common.utils.InputUtil {

    public static void closeKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view supplies the window token to hide from; with a null view nothing happens.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 软键盘显示则隐藏，隐藏则显示
     */
    public static void chageInputState(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Shows with flag 0 and hides with HIDE_NOT_ALWAYS, which leaves open a keyboard that
            // was shown with SHOW_FORCED.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

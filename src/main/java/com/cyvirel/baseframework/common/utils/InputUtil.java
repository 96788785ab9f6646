/*
 * Hides the soft keyboard for the window holding the given EditText. The input method service is
 * looked up through the activity, and nothing happens if it is unavailable; flag 0 requests no
 * special hide behaviour.
 */
package com.cyvirel.baseframework.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class InputUtil {

    public static void closeKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}

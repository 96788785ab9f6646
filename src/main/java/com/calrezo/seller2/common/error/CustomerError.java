/*
 * Shows error messages as long toasts. Code "0000" displays the given message. Any other code
 * displays the code followed by the code_not_recognized string resource. A null context shows
 * nothing.
 */
package com.calrezo.seller2.common.error;

import android.content.Context;
import android.widget.Toast;

import com.calrezo.seller2.R;

public class CustomerError {
    /**
     * 错误提示
     */
    public static void makeErrorToast(Context context, String code, int resId) {
        if (context != null) {
            // Resolves the resource id to text first, then reuses the String overload so the code
            // check lives in one place.
            String msg = context.getResources().getString(resId);
            makeErrorToast(context, code, msg);
        }
    }

    /**
     * 错误提示
     */
    public static void makeErrorToast(Context context, String code, String msg) {
        if (context != null) {
            switch (code) {
                case "0000":
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    return;
            }
            Toast.makeText(context, code + context.getResources().getString(R.string.code_not_recognized), Toast.LENGTH_LONG).show();
        }
    }
}

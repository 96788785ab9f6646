// Stand-in for the sicpay SDK: no registry serves it; the user cancels unless a test sets SicpayCenter.paid.
package com.sicpay.sicpaysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * The pay page answers at once: the calling activity's onActivityResult gets REQUEST_CODE with
 * the extra "sicpayPayResult", a JSON text {"resp_code":"CANCEL"|"SUCCESS","resp_desc":...}.
 */
public class SicpayCenter {
    public static final int REQUEST_CODE = 65281;
    public static final String RESULT_KEY = "sicpayPayResult";
    /** Test hook: when true the user completes payments; nothing in the app sets it. */
    public static boolean paid = false;

    public static void startSicpay(final Activity activity, JSONObject order, String title) throws Exception {
        if (order == null) throw new IllegalArgumentException("order");
        final JSONObject result = new JSONObject();
        result.put("resp_code", paid ? "SUCCESS" : "CANCEL");
        result.put("resp_desc", paid ? "支付成功" : "用户取消支付");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) return;
                Intent data = new Intent().putExtra(RESULT_KEY, result.toString());
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(activity, REQUEST_CODE, paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}

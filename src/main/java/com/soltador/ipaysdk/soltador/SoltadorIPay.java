// Stand-in for the Soltador (本元) iPay SDK: no registry serves it; the pay page is not there, so the user cancels and nothing is paid.
package com.soltador.ipaysdk.soltador;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * doPayment answers on the main thread through onSuccess with {"success":false,"desc":"用户取消支付"}
 * unless a test sets paid.
 */
public class SoltadorIPay {

    private static final SoltadorIPay INSTANCE = new SoltadorIPay();
    /** Test hook: when true the user completes payments; nothing in the app sets it. */
    public static boolean paid = false;

    private Activity activity;
    private boolean testMode;
    private OnPayMentResultListener listener;

    public static SoltadorIPay getInstance() {
        return INSTANCE;
    }

    public void initSDK(Activity activity, boolean testMode) {
        this.activity = activity;
        this.testMode = testMode;
    }

    public void setOnPayMentResultListener(OnPayMentResultListener listener) {
        this.listener = listener;
    }

    public void doPayment(String oId, String payType, String nonceStr) {
        final OnPayMentResultListener l = listener;
        if (l == null) {
            return;
        }
        if (activity == null || oId == null || oId.length() == 0) {
            l.onError("参数错误");
            return;
        }
        final JSONObject result = new JSONObject();
        try {
            result.put("success", paid);
            result.put("desc", paid ? "支付成功" : "用户取消支付");
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onSuccess(result.toString());
            }
        });
    }

    public interface OnPayMentResultListener {
        void onSuccess(String result);

        void onError(String error);
    }
}

/*
 * Shows a confirmation dialog with a cancel and a call button, and the call button dials a fixed
 * number through Platform.call. A null context falls back to the current activity from
 * ActivityManager. The dialog built last is held in a static field until it is dismissed.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.calrezo.commonframework.common.view.BoxDialog;

public class CallUtil {
    /**
     * Refers to the dialog built most recently; the dismiss listener sets it back to null, so the
     * dialog is not held after it closes.
     */
    private static Dialog dialog;

    private CallUtil() {
    }

    /* 显示拨打电话弹出框 */
    public static void showCallDialog(Context context) {
        Context ctx = context;
        if (null == ctx) {
            ctx = ActivityManager.INSTANCE.getCurrentActivity();
        }
        // A final copy is needed because the anonymous call listener captures the context, and ctx
        // is reassigned above.
        final Context callContext = ctx;
        dialog = new BoxDialog.Builder(ctx)
                .style(2)
                .withTitle(false)
                .content("即将呼叫400-0000-000")
                .buttons(new String[]{"取消", "呼叫"})
                .buttonsListener(new BoxDialog.OnClickListener[]{null, new BoxDialog.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Platform.call(callContext, "4000000000");
                    }
                }})
                .build();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The outer field is named explicitly because the listener parameter is also
                // called dialog.
                CallUtil.dialog = null;
            }
        });
        dialog.show();
    }
}

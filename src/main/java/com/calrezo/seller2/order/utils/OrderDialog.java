/*
 * Shows a confirm/cancel AlertDialog and runs a View.OnClickListener only when the user confirms.
 */
package com.calrezo.seller2.order.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 订单确认框（如拨打供应商电话）：点确定时回调 listener
 */
public class OrderDialog {

    public static void showDialog(Context context, String title, String msg, final View.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The listener receives the dialog's positive button as its View; a
                            // null listener just lets the dialog close.
                            listener.onClick(((AlertDialog) dialog).getButton(which));
                        }
                    }
                })
                .setNegativeButton("取消", null).show();
    }
}

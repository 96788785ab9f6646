package com.cyvirel.esunny.mbl.ui.custom.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 通用提示对话框：左按钮回调 which=BUTTON_LEFT，右按钮（确认）回调 which=BUTTON_RIGHT
 */
public class CustomDialog {

    public static final int BUTTON_LEFT = 12345;
    public static final int BUTTON_RIGHT = 54321;

    /**
     * 创建通用对话框，rightText为null时只有左按钮
     */
    public static Dialog createCommonCustomDialog(Context context, String title, String leftText, String rightText,
                                                  final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(title).setCancelable(false);
        if (leftText != null) {
            builder.setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onClick(dialog, BUTTON_LEFT);
                    }
                }
            });
        }
        if (rightText != null) {
            builder.setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onClick(dialog, BUTTON_RIGHT);
                    }
                }
            });
        }
        return builder.create();
    }

    /**
     * 更新对话框的提示文字
     */
    public static void setDialogTitle(Dialog dialog, String title) {
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).setMessage(title);
        }
    }
}

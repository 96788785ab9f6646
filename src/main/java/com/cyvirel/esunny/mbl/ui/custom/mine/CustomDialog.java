/*
 * Builds two kinds of confirm dialogs and reports button taps through one
 * DialogInterface.OnClickListener, passing BUTTON_LEFT or BUTTON_RIGHT as the which value instead
 * of the framework's own button codes. createCommonCustomDialog wraps an AlertDialog whose message
 * can later be changed with setDialogTitle. createProductEditDialog inflates a custom layout with
 * an input field, which the caller reads back from the returned dialog.
 */
package com.cyvirel.esunny.mbl.ui.custom.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;

/**
 * 通用提示对话框：左按钮回调 which=BUTTON_LEFT，右按钮（确认）回调 which=BUTTON_RIGHT
 */
public class CustomDialog {

    /**
     * These values differ from DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, so listeners
     * must compare which against these constants, not the framework ones.
     */
    public static final int BUTTON_LEFT = 12345;
    public static final int BUTTON_RIGHT = 54321;

    /**
     * 创建通用对话框，rightText为null时只有左按钮
     */
    public static Dialog createCommonCustomDialog(Context context, String title, String leftText, String rightText,
                                                  final DialogInterface.OnClickListener listener) {
        // Not cancelable, so back and outside taps do not close it; with both texts null the
        // dialog has no button at all.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(title).setCancelable(false);
        if (leftText != null) {
            // Left maps to the negative button and right to the positive one; AlertDialog
            // dismisses itself after either click handler runs.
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
        // Dialogs from createProductEditDialog are plain Dialog instances, so this call leaves
        // them unchanged.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).setMessage(title);
        }
    }

    /**
     * 带输入框(et_new_product_classify)的对话框：inputType为输入类型，hint为输入提示
     */
    public static Dialog createProductEditDialog(Context context, String leftText, String rightText, String title,
                                                 final DialogInterface.OnClickListener listener, int inputType, String hint) {
        // Plain Dialog: taps on the two text views do not dismiss it, so the listener has to call
        // dismiss; the listener must be non-null here, unlike in the alert variant.
        final Dialog dialog = new Dialog(context, R.style.dialog_common);
        dialog.setContentView(R.layout.layout_product_edit_dialog);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
        // The typed text is not returned; read it from the dialog with
        // findViewById(R.id.et_new_product_classify).
        EditText et = (EditText) dialog.findViewById(R.id.et_new_product_classify);
        et.setInputType(inputType);
        et.setHint(hint);
        TextView left = (TextView) dialog.findViewById(R.id.tv_dialog_left);
        left.setText(leftText);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(dialog, BUTTON_LEFT);
            }
        });
        TextView right = (TextView) dialog.findViewById(R.id.tv_dialog_right);
        right.setText(rightText);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(dialog, BUTTON_RIGHT);
            }
        });
        return dialog;
    }
}

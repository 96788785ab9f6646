/*
 * Wraps a reusable loading view in a dialog. The constructor inflates the layout once and may set
 * its message, and each show variant builds a fresh Dialog around that same view. Cancel and
 * touch-outside settings reach a dialog only after a show call has created it, and dismiss and
 * isShowing act on the most recently created one.
 */
package com.calrezo.seller2.common.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.seller2.R;

/**
 * 初始化网络loading进度条
 */
public class NetProgressBar {

    private Context context;
    private TextView msg;
    private View view;
    private Dialog dialog;
    /**
     * Caller-defined label; the class only stores and returns it.
     */
    private Object tag; // 进度条的标签

    public NetProgressBar() {
        this(null);
    }

    public NetProgressBar(Context context) {
        this(context, null);
    }

    public NetProgressBar(Context context, String txtProgress) {
        this(context, txtProgress, null);
    }

    public NetProgressBar(Context context, String txtProgress, Object tag) {
        this.context = context;
        this.tag = tag;
        this.view = LayoutInflater.from(context).inflate(R.layout.loading, null);
        this.msg = (TextView) view.findViewById(R.id.loading_tv_msg);
        // A null or empty text keeps the message defined in the layout.
        if (!TextUtils.isEmpty(txtProgress)) {
            this.msg.setText(txtProgress);
        }
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void show(DialogInterface.OnKeyListener keyListener) {
        // Unlike the other show variants, this one uses a plain AlertDialog instead of
        // DialogStyle.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setOnKeyListener(keyListener);
        // These calls take effect only because dialog was assigned just above; called before any
        // show, they do nothing.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        dialog.show();
        // 设置对话框View
        ViewGroup formerView = (ViewGroup) view.getParent();
        // The same view is reused across shows, so it is detached from the previous dialog's
        // container first, since Android refuses to add a view that still has a parent.
        // removeAllViewsInLayout clears every child of that container, not only this view.
        if (formerView != null) {
            formerView.removeAllViewsInLayout();
        }
        // Set after show() because an AlertDialog installs its own layout when it is first shown,
        // which would replace a view set earlier.
        dialog.setContentView(view);
    }

    public void show(DialogInterface.OnKeyListener keyListener, boolean isCancelable) {
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setOnKeyListener(keyListener);
        setCanceledOnTouchOutside(false);
        // With isCancelable true, the Back key can cancel the dialog unless keyListener consumes
        // it; touching outside still never cancels it.
        setCancelable(isCancelable);
        dialog.show();
        // 设置对话框View
        ViewGroup formerView = (ViewGroup) view.getParent();
        if (formerView != null) {
            formerView.removeAllViewsInLayout();
        }
        dialog.setContentView(view);
    }

    public void show() {
        // No key listener is set, and neither Back nor an outside touch can cancel this dialog.
        dialog = new Dialog(context, R.style.DialogStyle);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        dialog.show();
        // 设置对话框View
        ViewGroup formerView = (ViewGroup) view.getParent();
        if (formerView != null) {
            formerView.removeAllViewsInLayout();
        }
        dialog.setContentView(view);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setCanceledOnTouchOutside(boolean b) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(b);
        }
    }

    public void setCancelable(boolean b) {
        if (dialog != null) {
            dialog.setCancelable(b);
        }
    }

    public boolean isShowing() {
        // False before any show call.
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }
}

/*
 * Modal loading dialog for network calls that reuses one inflated layout. Each show() dismisses
 * the previous dialog and builds a new one. The show detaches the shared view from its old parent
 * and sets it as the content of the new dialog. dismiss() and isShowing() act on the most recent
 * dialog.
 */
package com.calrezo.commonframework.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.commonframework.R;

/**
 * 网络请求的 loading 进度框
 */
public class NetProgressBar {

    private Context context;
    private View view;
    /**
     * Holds the dialog from the latest show(); it is replaced each time and stays null until the
     * first show().
     */
    private Dialog dialog;

    /**
     * 布局只加载一次，每次 show() 复用
     */
    public NetProgressBar(Context context) {
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.common_net_progress_bar, null);
    }

    /**
     * 不能取消，keyListener 处理按键（如返回键）
     */
    public void show(DialogInterface.OnKeyListener keyListener) {
        // Dismissing first ensures at most one of these dialogs is visible at a time.
        dismiss();
        dialog = new Dialog(context, R.style.CommonNetProgressDialog);
        dialog.setOnKeyListener(keyListener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // 之前 show 过时 view 还在旧的对话框里，先移除
        ViewGroup formerView = (ViewGroup) view.getParent();
        // A View can only have one parent; without removing it from the old dialog's container,
        // setContentView would throw IllegalStateException.
        if (formerView != null) {
            formerView.removeView(view);
        }
        dialog.setContentView(view);
        dialog.show();
    }

    public void show() {
        show(null);
    }

    /**
     * Safe to call before show() or twice; the dialog reference is kept after dismissing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 第一次 show() 之前返回 false
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}

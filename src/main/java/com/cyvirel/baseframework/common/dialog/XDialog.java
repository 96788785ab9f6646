/*
 * Builds a centered dialog from a layout and routes clicks from its views to one listener.
 * Building walks the inflated view tree once, so views added later get no click handler.
 */
package com.cyvirel.baseframework.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.cyvirel.baseframework.R;

/**
 * 以一个布局为内容的居中弹框；布局里每个带id的控件(输入框、列表除外)被点击时回调OnClickListener。
 */
public class XDialog extends Dialog {

    public interface OnClickListener {
        void onClick(Dialog dialog, View view);
    }

    private XDialog(Context context) {
        super(context, R.style.XDialogStyle);
    }

    /**
     * Cancelable both by back press and by touching outside.
     */
    public static XDialog buildDialog(Context context, @LayoutRes int layoutId, OnClickListener listener) {
        return buildDialog(context, layoutId, listener, true, true);
    }

    public static XDialog buildDialog(Context context, @LayoutRes int layoutId, OnClickListener listener,
                                      boolean cancelable, boolean canceledOnTouchOutside) {
        XDialog dialog = new XDialog(context);
        View content = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // With a null listener nothing is bound.
        if (listener != null) {
            dialog.bindClick(content, listener);
        }
        return dialog;
    }

    private void bindClick(View view, final OnClickListener listener) {
        // Only views with an id get a handler, and input fields and list-type views are skipped so
        // typing and item clicks keep working.
        if (view.getId() != View.NO_ID && !(view instanceof EditText) && !(view instanceof AdapterView)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(XDialog.this, v);
                }
            });
        }
        // Recursion stops at AdapterView, whose children are rows created by its adapter.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindClick(group.getChildAt(i), listener);
            }
        }
    }
}

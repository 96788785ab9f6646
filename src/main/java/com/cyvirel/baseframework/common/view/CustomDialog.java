/*
 * Every overload ends in the private showDialog, which builds, shows and returns the dialog. The
 * public overloads differ only in which settings the caller supplies: gravity, background resource
 * and expanded. Any change to how dialogs are built therefore belongs in that one method.
 */
package com.cyvirel.baseframework.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;

/**
 * DialogPlus弹窗的统一创建入口：创建并立即显示，返回DialogPlus。
 * 默认居中、内容背景透明(由布局自己提供背景)、不展开。
 */
public class CustomDialog {

    /**
     * Shortest form: the caller picks only the content, decorations, listeners and whether the
     * dialog can be cancelled.
     */
    public static DialogPlus showDialog(Context context, Holder holder, View header, View footer,
                                        OnClickListener clickListener, OnDismissListener dismissListener,
                                        OnCancelListener cancelListener, boolean cancelable) {
        return showDialog(context, holder, Gravity.CENTER, android.R.color.transparent, header, footer,
                clickListener, dismissListener, cancelListener, cancelable, false);
    }

    /**
     * Adds the expanded flag, passed straight to DialogPlus setExpanded.
     */
    public static DialogPlus showDialog(Context context, Holder holder, View header, View footer,
                                        OnClickListener clickListener, OnDismissListener dismissListener,
                                        OnCancelListener cancelListener, boolean cancelable, boolean expanded) {
        return showDialog(context, holder, Gravity.CENTER, android.R.color.transparent, header, footer,
                clickListener, dismissListener, cancelListener, cancelable, expanded);
    }

    /**
     * Adds gravity, which takes any android.view.Gravity value, for example Gravity.BOTTOM for a
     * bottom sheet.
     */
    public static DialogPlus showDialog(Context context, Holder holder, int gravity, View header, View footer,
                                        OnClickListener clickListener, OnDismissListener dismissListener,
                                        OnCancelListener cancelListener, boolean cancelable) {
        return showDialog(context, holder, gravity, android.R.color.transparent, header, footer,
                clickListener, dismissListener, cancelListener, cancelable, false);
    }

    /**
     * backgroundColorResId must be a resource id such as android.R.color.white, not a colour value
     * like Color.WHITE, because it goes to setContentBackgroundResource.
     */
    public static DialogPlus showDialog(Context context, Holder holder, int gravity, int backgroundColorResId,
                                        View header, View footer, OnClickListener clickListener,
                                        OnDismissListener dismissListener, OnCancelListener cancelListener,
                                        boolean cancelable) {
        return showDialog(context, holder, gravity, backgroundColorResId, header, footer,
                clickListener, dismissListener, cancelListener, cancelable, false);
    }

    private static DialogPlus showDialog(Context context, Holder holder, int gravity, int backgroundColorResId,
                                         View header, View footer, OnClickListener clickListener,
                                         OnDismissListener dismissListener, OnCancelListener cancelListener,
                                         boolean cancelable, boolean expanded) {
        // Content, gravity, background, cancelable and expanded are always set; header, footer and
        // listeners are set only when given.
        DialogPlusBuilder builder = DialogPlus.newDialog(context)
                .setContentHolder(holder)
                .setGravity(gravity)
                .setContentBackgroundResource(backgroundColorResId)
                .setCancelable(cancelable)
                .setExpanded(expanded);
        // A null header, footer or listener is skipped rather than passed on, so the builder keeps
        // its own setting for it.
        if (header != null) {
            builder.setHeader(header);
        }
        if (footer != null) {
            builder.setFooter(footer);
        }
        if (clickListener != null) {
            builder.setOnClickListener(clickListener);
        }
        if (dismissListener != null) {
            builder.setOnDismissListener(dismissListener);
        }
        if (cancelListener != null) {
            builder.setOnCancelListener(cancelListener);
        }
        DialogPlus dialogPlus = builder.create();
        // The dialog is shown before returning; keep the returned instance to dismiss it later.
        dialogPlus.show();
        return dialogPlus;
    }
}

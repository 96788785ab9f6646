/*
 * Adds nothing to TipsDialog: its only constructor hands the context and listener straight to the
 * superclass.
 */
package com.calrezo.sellermodule.finance.ui.dialog;

import android.content.Context;

import com.calrezo.sellermodule.goodsmanager.publish.view.dialog.TipsDialog;

/**
 * 确认框：与商品发布的 TipsDialog 相同（取消关闭，确定回调 Listener.confirm）
 */
public class ConfirmDialog extends TipsDialog {

    public ConfirmDialog(Context context, Listener listener) {
        super(context, listener);
    }
}

/*
 * Shows a dialog pinned to the bottom of the screen at full width. A subclass supplies the layout
 * through getLayoutId, which is read during onCreate.
 */
package com.calrezo.cloudshopmodule.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从底部弹出的对话框, 宽度铺满屏幕; 子类给出布局.
 */
public abstract class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
    }

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, because the window cannot
        // change its features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        Window window = getWindow();
        // The window is checked for null before use. When present, its attributes are copied,
        // widened to MATCH_PARENT and set back, which takes effect together with the bottom
        // gravity.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }
}

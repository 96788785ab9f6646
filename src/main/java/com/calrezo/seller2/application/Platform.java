/*
 * Adds two helpers to the framework's Platform: one toggles a view's enabled state with a matching
 * opacity, the other copies text to the clipboard.
 */
package com.calrezo.seller2.application;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * 设备、屏幕与软键盘工具（沿用框架的 Platform）
 */
public class Platform extends com.cyvirel.baseframework.common.Platform {

    /**
     * 设置按钮是否可用，不可用时半透明
     */
    public static void changeEnable(View view, boolean enable) {
        if (view != null) {
            view.setEnabled(enable);
            // Disabled views are drawn at half opacity; a null view is ignored.
            view.setAlpha(enable ? 1.0f : 0.5f);
        }
    }

    /**
     * 复制到剪贴板
     */
    public static void clipId(Context context, String label, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, nothing is copied and no error is raised.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }
}

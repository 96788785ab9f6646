/*
 * A text button reading LOG for the debug overlay; taps are forwarded to one listener held
 * statically and shared by every instance.
 */
package com.cyvirel.baseframework.common.console.xuanfu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.common.console.xuanfu.interfaces.IOnClickXuanFu;

/**
 * 调试悬浮窗("LOG"小按钮)，点击回调setOnClickXuanFu设置的监听
 */
public class FloatWindowSmallView extends TextView {

    /**
     * Static so it can be set before the service creates the view; it holds one listener at a
     * time.
     */
    private static IOnClickXuanFu onClickXuanFu;

    public FloatWindowSmallView(Context context) {
        super(context);
        setText("LOG");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xCC1565C0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before any listener is set are ignored.
                if (onClickXuanFu != null) {
                    onClickXuanFu.onClick();
                }
            }
        });
    }

    public static void setOnClickXuanFu(IOnClickXuanFu listener) {
        onClickXuanFu = listener;
    }
}

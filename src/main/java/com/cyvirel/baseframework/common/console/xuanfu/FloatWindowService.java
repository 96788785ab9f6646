/*
 * Adds a small square overlay button to the screen when the service is created and removes it when
 * the service is destroyed; it cannot be bound.
 */
package com.cyvirel.baseframework.common.console.xuanfu;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import com.cyvirel.baseframework.common.Platform;

/**
 * 显示调试悬浮窗的服务；停止时移除悬浮窗
 */
public class FloatWindowService extends Service {

    private FloatWindowSmallView smallView;

    @Override
    public void onCreate() {
        super.onCreate();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // From Android O on, overlay windows must use TYPE_APPLICATION_OVERLAY; earlier versions
        // use TYPE_PHONE.
        lp.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        lp.format = PixelFormat.RGBA_8888;
        // Not focusable, so keys and input focus stay with the app beneath while the button still
        // receives taps.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        lp.width = Platform.dip2px(this, 48);
        // Height copies the width so the button is square.
        lp.height = lp.width;
        smallView = new FloatWindowSmallView(getApplicationContext());
        wm.addView(smallView, lp);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(smallView);
        super.onDestroy();
    }
}

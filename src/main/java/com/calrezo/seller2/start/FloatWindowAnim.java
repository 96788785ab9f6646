/*
 * Puts the splash layout on screen as a full-screen system alert window as soon as it is
 * constructed, and removes it seven seconds later. The app needs permission to draw system alert
 * windows for addView to succeed. The Timer runs on its own thread, so it only sends an empty
 * message to mHandle. mHandle's handleMessage then calls startAnimation on the handler's thread,
 * which removes the view.
 */
package com.calrezo.seller2.start;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.calrezo.seller2.R;

import java.util.Timer;
import java.util.TimerTask;

public class FloatWindowAnim {
    private Application mApplication;
    private WindowManager.LayoutParams params;
    private WindowManager mWindowManager;
    private View view;

    public FloatWindowAnim(Application context) {
        mApplication = context;
        initWindow();
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the object must
     * be created on a thread that has one, such as the main thread.
     */
    Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            startAnimation();
        }
    };

    private void initWindow() {
        mWindowManager = (WindowManager) mApplication.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // Not focusable, so key input still goes to the windows behind the splash.
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        view = LayoutInflater.from(mApplication).inflate(R.layout.splash, null);
        // The alpha_scale style gives the animation used when the window is shown and removed.
        params.windowAnimations = R.style.alpha_scale;
        mWindowManager.addView(view, params);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandle.sendEmptyMessage(0);
            }
        }, 7000);
    }


    /**
     * 移除闪屏浮窗
     */
    public void startAnimation() {
        // Clearing mWindowManager makes later calls do nothing, so the view is removed at most
        // once.
        if (view != null && mWindowManager != null) {
            mWindowManager.removeViewImmediate(view);
            mWindowManager = null;
        }
    }
}

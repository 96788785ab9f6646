/*
 * Splash timer. Each resume restarts a two-second delay. When it ends, the presenter checks
 * whether this app version has been launched before, opens either the guide pages or the home
 * screen, and then finishes the splash. Detaching cancels any pending jump.
 */
package com.calrezo.sellermodule.start.presenter;

import android.content.Context;
import android.os.Handler;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.start.view.ui.SplashActivity;
import com.calrezo.sellermodule.webcloude.WebCloudHomeActivity;

/**
 * 闪屏Presenter
 */

public class StartPresenter extends SellerCommonPresenter<ISellerCommonView> {

    /**
     * Handler() binds to the looper of the thread that builds the presenter, so the task runs on
     * that thread.
     */
    private Handler jumpHandler = new Handler();

    private Runnable task = new Runnable() {
        @Override
        public void run() {
            versionFirstStart();

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Removing the task before posting keeps only one pending jump. Repeated resumes restart
        // the delay instead of stacking jumps.
        jumpHandler.removeCallbacks(task);
        jumpHandler.postDelayed(task, 2000);
    }

    @Override
    public void onDetach() {
        jumpHandler.removeCallbacks(task);
    }

    /**
     * 判定是第一次启动此版本 然后跳转至相应页面
     */
    private void versionFirstStart() {

        Context context = getContext();
        if (context != null) {
            int versionCode = Platform.getVersionCode(context);
            // The key is the version code as text, so version 12 uses key "12". A stored 0 is
            // treated as a first launch, and the branch below then writes 1.
            int startFlag = SharePreferenceUtils.getInt(context, String.valueOf(versionCode));
            if (startFlag == 0) { // 是第一次启动此版本
                SharePreferenceUtils.setValue(context, String.valueOf(versionCode), 1);
                JumpUtil.jump(context, SplashActivity.class.getName());
            } else {
                // 不是新版本 跳转到首页
                JumpUtil.jump(context, WebCloudHomeActivity.class.getName());
            }
            // The splash finishes in both branches, so it does not stay behind the screen it
            // opened.
            finish();
        }
    }
}

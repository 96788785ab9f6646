/*
 * Implements press-twice-to-exit. The first call shows a toast and opens a two-second window; a
 * second call inside that window posts an ExitEvent and stops the update and component services.
 * The window is a static counter shared by all callers, and a delayed task on a static Handler
 * resets it.
 */
package com.calrezo.sellermodule.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.cyvirel.baseframework.common.event.ExitEvent;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.updateManager.DialogShowControllerConstant;
import com.calrezo.sellermodule.common.service.AutoUpdateManagerService;
import com.calrezo.sellermodule.router.ComponentsManageService;

import org.greenrobot.eventbus.EventBus;

public  class ExitUtil {


  /**
   * Created when the class loads, so it posts to the looper of the thread that first uses
   * ExitUtil.
   */
  private static Handler exitHandler = new Handler();
  private static int mOnClickedCancelCount = 0;

    public static void exitApp(final Activity context) {
        try {

            if (mOnClickedCancelCount == 0) {
                MyToast.show(context.getApplicationContext(), "再按一次退出程序");

                exitHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 2000 ms after the first press; until then, any call takes the exit
                        // branch.
                        mOnClickedCancelCount = 0;
                    }
                }, 2000);

                mOnClickedCancelCount++;

            } else {
                // The counter is not cleared here; the reset posted by the first press clears it.
                EventBus.getDefault().post(new ExitEvent());
                context.stopService(new Intent(context, AutoUpdateManagerService.class));
                context.stopService(new Intent(context, ComponentsManageService.class));
                DialogShowControllerConstant.reset();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}

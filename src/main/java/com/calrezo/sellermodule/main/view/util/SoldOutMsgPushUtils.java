/*
 * Decides how an incoming push message is presented. If the app's own process is in the
 * foreground, the system notification is turned off and a callback is installed that posts an
 * in-app dialog on the main thread for the current activity. Otherwise, the message target and the
 * bundle are rewritten so that the notification leads to a main tab. The dialog is guarded by the
 * static isShow flag and a weak reference to the activity that hosts it. Confirm opens the message
 * center web page under the WAP host.
 */
package com.calrezo.sellermodule.main.view.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.calrezo.commonframework.R;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.externalimplementation.model.ForPushActionResult;
import com.calrezo.commonframework.push.model.TargetCondition;
import com.calrezo.sellermodule.common.utils.JumpUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * @Describe 推送消息工具类
 */
public class SoldOutMsgPushUtils {

    /**
     * Value put into the bundle under JUMP_MAIN_TAB on the background path.
     */
    public static final String MSG_CODE = "31301";
    public static final String MAIN_CODE = "30108";//TM 值
    public static final String JUMP_MAIN_TAB = "jump_main_tab";

    /**
     * Static and shared by every activity. It blocks a second popup while one is open. The two
     * dialog buttons set it back to true, as does a new popup once the hosting activity is gone.
     */
    private static boolean isShow = true;

    /**
     * Activity hosting the popup that is currently open.
     */
    private static WeakReference<Activity> showActivity;

    /**
     * app 是否在前台运行
     *
     * @param context
     * @return
     */
    public static boolean isApplicationInForeground(final Context context) {
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        // getRunningAppProcesses can return null, which counts as not in the foreground. Only a
        // process whose name equals the package name exactly can match, so secondary processes
        // with suffixed names are ignored.
        List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
        if (tasks != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : tasks) {
                if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 推送方式
     *
     * @param context
     * @param targetCondition  模块跳转，参数对象封装
     * @param forPushActionResult
     * @param bundle
     */
    public static void soldOutWarningFashion(Context context, TargetCondition targetCondition, ForPushActionResult forPushActionResult, Bundle bundle, boolean isCheckComponentsInfo) {
        // All three arguments are changed in place for the caller to read. In the foreground case
        // only forPushActionResult changes, and in the background case only targetCondition and
        // bundle change.
        if (isApplicationInForeground(context)) {
            //App在前台，不发通知，改为弹窗
            forPushActionResult.setNotification(false);
            ForPushActionResult.ICumstionAction cumstionAction = getICumstionAction(targetCondition);
            forPushActionResult.setCumstionAction(cumstionAction);
        } else {//App在后台
            targetCondition.setTm(MAIN_CODE);
            bundle.putString(JUMP_MAIN_TAB, MSG_CODE);
        }
    }

    /**
     * 获取自定义跳转回调接口
     * @param targetCondition
     * @return
     */
    public static ForPushActionResult.ICumstionAction getICumstionAction(final TargetCondition targetCondition) {
        ForPushActionResult.ICumstionAction cumstionAction = new ForPushActionResult.ICumstionAction() {
            @Override
            public void onAction() {
                // The current activity is read when the action fires, not when it was created. If
                // there is none, the popup is skipped.
                final Activity currentActivity = com.cyvirel.baseframework.common.utils.ActivityManager.INSTANCE.getCurrentActivity();
                if (currentActivity != null) {
                    // Posts to the main looper, so the dialog is built on the UI thread whatever
                    // thread onAction runs on.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            shopNewMsgDialog(currentActivity, targetCondition);
                        }
                    });
                }
            }
        };
        return cumstionAction;
    }

    /**
     * 弹出新消息窗口
     *
     * @param context
     */
    public static void shopNewMsgDialog(final Activity context, final TargetCondition targetCondition) {
        // A new dialog is built on every call, even when the guard below decides not to show it.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.new_msg_dialog, null);
        View tv_cancel = view.findViewById(R.id.tv_cancel);
        View tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShow = true;
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes the TargetCondition that was captured when the action was created, so
                // the caller's object sees the new tm.
                targetCondition.setTm(MAIN_CODE);
                HashMap<String, String> params = new HashMap<>();
                params.put("typeindex", "1");
                Bundle bundle = new Bundle();
                // The web page receives typeindex=1 through the serialized "paramMap" extra.
                bundle.putSerializable("paramMap", params);
                bundle.putString("url", getHostUrl("/m-store/assets/pages/message-center.html"));
                JumpUtil.jump(context, WebActivity.class.getName(), bundle);
                isShow = true;
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // The dialog cannot be cancelled, so the two buttons are the only way out. isShow is also
        // reset when the activity that hosted the popup is gone.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Example: a popup opens in activity A, so isShow is false. A second push while A is alive
        // shows nothing. If A has finished or been destroyed, isShow is reset and the new popup
        // appears in the current activity.
        Activity shown = showActivity == null ? null : showActivity.get();
        if (shown == null || shown.isFinishing() || shown.isDestroyed()) {
            isShow = true;
        }
        // Reserving the flag and recording the host right before show keeps later calls from
        // stacking a second popup.
        if (context != null && isShow&&!dialog.isShowing()) {
            isShow = false;
            showActivity = new WeakReference<>(context);
            dialog.show();
        }
    }

    /**
     * 获取HostUrl
     *
     * @param childPath
     * @return 主机地址
     */
    public static String getHostUrl(String childPath) {
        IUrlBuilder iUrlBuilder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder();
        String url = iUrlBuilder.getTargetHost(ApiConstants.HOST_WAP_KEY);
        // Plain concatenation with no separator added, so childPath must begin with "/".
        return url + childPath;
    }
}

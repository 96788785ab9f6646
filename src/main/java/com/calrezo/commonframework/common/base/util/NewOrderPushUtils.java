/*
 * Shows in-app dialogs for push messages and opens the pushed target page on confirm. A static
 * canShowDialog flag allows only one such dialog at a time: showDialog clears the flag when it
 * shows a dialog, and either button sets it back. The dialogs cannot be dismissed by touching
 * outside or by pressing back, so a button press is what resets the flag. On confirm, forward
 * builds a Bundle from the push's tp json and jumps through RootComponentJumping, using tm as the
 * route alias.
 */
package com.calrezo.commonframework.common.base.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.commonframework.push.model.TargetCondition;

import java.util.List;
import java.util.Map;

/**
 * 新订单、资质审核通过推送在 App 前台时的弹窗
 */
public class NewOrderPushUtils {

    /**
     * 同一时间只显示一个弹窗
     */
    private static boolean canShowDialog = true;

    /**
     * app 是否在前台运行：本应用进程为 IMPORTANCE_FOREGROUND 时返回 true
     */
    public static boolean isApplicationInForeground(final Context context) {
        // Only the process whose name equals the package name is checked, so other processes of
        // the app do not count. A null process list yields false.
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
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
     * 资质审核通过弹窗，确认后打开推送的目标页面（tp 中的 url）
     */
    public static void qualificationsAuditThroughDialog(Activity activity, TargetCondition targetCondition) {
        showDialog(activity, targetCondition, "您的店铺资质已审核通过，快去添加商品吧！", new String[]{"稍后再说", "去看看"});
    }

    /**
     * 新订单弹窗，确认后打开订单页面
     */
    public static void shopNewOrderDialog(Activity activity, TargetCondition targetCondition) {
        showDialog(activity, targetCondition, "您有新的订单，请及时处理", new String[]{"稍后处理", "立即查看"});
    }

    private static void showDialog(final Activity activity, final TargetCondition targetCondition, String content, String[] buttons) {
        // A push that arrives while a dialog is open is dropped, not queued.
        if (activity == null || activity.isFinishing() || !canShowDialog) {
            return;
        }
        canShowDialog = false;
        BoxDialog.OnClickListener cancel = new BoxDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                canShowDialog = true;
            }
        };
        // Both listeners reset the flag before anything else, so the next push can show a dialog
        // even if forwarding returns early.
        BoxDialog.OnClickListener confirm = new BoxDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                canShowDialog = true;
                forward(activity, targetCondition);
            }
        };
        new BoxDialog.Builder(activity)
                .style(2)
                .withTitle(false)
                .content(content)
                .buttons(buttons)
                .buttonsListener(new BoxDialog.OnClickListener[]{cancel, confirm})
                .touchCancel(false)
                .backDissmiss(false)
                .build()
                .show();
    }

    /**
     * 以 tm 为路由别名打开页面：tp 原样放在 "target_param"，tp 的每项也以字符串放入 Bundle
     */
    private static void forward(Activity activity, TargetCondition targetCondition) {
        // Without a route alias there is no page to open, so nothing happens.
        if (targetCondition == null || TextUtils.isEmpty(targetCondition.getTm())) {
            return;
        }
        Bundle bundle = new Bundle();
        String tp = targetCondition.getTp();
        // The literal text 'null' is treated the same as an empty tp.
        if (!TextUtils.isEmpty(tp) && !TextUtils.equals(tp, "null")) {
            bundle.putString("target_param", tp);
            try {
                // Example: tp '{"orderId":123,"type":"a"}' puts the whole text under target_param,
                // plus orderId='123' and type='a'. Entries with null values are skipped.
                JSONObject obj = JSON.parseObject(tp);
                for (Map.Entry<String, Object> entry : obj.entrySet()) {
                    if (entry.getValue() != null) {
                        bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            } catch (Exception e) {
                // If tp is not a JSON object, the error is only logged. The jump still happens
                // with whatever was added before the failure, which always includes target_param.
                e.printStackTrace();
            }
        }
        PageRouterRequest request = new PageRouterRequest.Builder()
                .alias(targetCondition.getTm())
                .paramBundle(bundle)
                .build();
        RootComponentJumping.INSTANCES.onJump(activity, request);
    }
}

/*
 * Reacts to a completed point-of-sale collection pushed to the seller app. A push callback or a
 * direct call parses the payload into a PosCollectionResult and records it once per trade number,
 * both in shared preferences and in PosCollectionResultCache. It then speaks an announcement and
 * posts a notification that opens the shop income screen. The cache's showing set is the shared
 * gate: showPosCashierDialog and posCashierPaySuccessWarningFashion both check it before speaking,
 * so a trade already marked showing is not announced again. Helpers for foreground state and the
 * current activity let callers decide how to surface or reopen the app.
 */
package com.calrezo.sellermodule.poscashier.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.calrezo.commonframework.common.externalimplementation.model.ForPushActionResult;
import com.calrezo.commonframework.push.model.TargetCondition;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.SpeechSynthesizerUtils;
import com.calrezo.sellermodule.finance.ui.activity.ShopIcomeDetailActivity;
import com.calrezo.sellermodule.poscashier.model.PosCollectionResult;
import com.calrezo.sellermodule.poscashier.model.eventbus.CashierDoneProceedsEventInfo;
import com.calrezo.sellermodule.poscashier.model.viewmodel.PosCollectionResultVm;

import java.util.Calendar;
import java.util.List;

public class PosCashierUtils {

    private static Dialog dialogMakeCollections;

    /**
     * 当前程序进程是否处于前台
     */
    public static boolean isApplicationInForeground(final Context context) {
        // Starts as false, so a null process list or no matching process reports background.
        boolean backState = false;
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
        if (tasks != null) {
            for (ActivityManager.RunningAppProcessInfo taskInfo : tasks) {
                // Only a process named after this app's package and marked IMPORTANCE_FOREGROUND
                // counts; any other importance, such as visible, leaves the result false.
                if (taskInfo.processName.equals(packageName) &&
                        taskInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    backState = true;
                    break;
                }
            }
        }
        return backState;
    }


    /**
     * PosCashier默认Push行为
     */
    public static ForPushActionResult.ICumstionAction getICumstionAction(final CashierDoneProceedsEventInfo info) {
        // The returned action does nothing until onAction runs, and it looks up the current
        // activity at that moment, not when the action was built; with no current activity nothing
        // is shown.
        ForPushActionResult.ICumstionAction cumstionAction = new ForPushActionResult.ICumstionAction() {
            @Override
            public void onAction() {
                final Activity currentActivity = com.cyvirel.baseframework.common.utils.ActivityManager.INSTANCE.getCurrentActivity();
                if (currentActivity != null) {
                    // Posting to the main looper makes the display work run on the UI thread
                    // whatever thread calls onAction.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The payload is parsed to a JSON object and written back to text
                                // before mapping to PosCollectionResult; malformed JSON is caught
                                // below and only logged, so nothing is shown.
                                JSONObject data = JSON.parseObject(info.getData());
                                PosCollectionResult subPosCollectionResult = JsonUtils.parseJson(data.toString(),PosCollectionResult.class);
                                showPosCashierDialog(currentActivity, subPosCollectionResult);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        };
        return cumstionAction;
    }

    /**
     * 弹出收款成功
     */
    public static void showPosCashierDialog(Activity context, PosCollectionResult subPosCollectionResult) {
        // The cache is fed before the duplicate check, but its add ignores a trade number already
        // queued, so a repeated trade does not grow the queue.
        PosCollectionResultCache.INSTANCE.add(subPosCollectionResult);
        // A preferences entry keyed by the trade number marks the trade as handled; if one exists
        // the method returns without announcing or notifying.
        PosCollectionResultVm model = SharePreferenceUtils.getValue(context, PosCollectionResultVm.class, subPosCollectionResult.getTradeNo());
        if (model == null) {
            // lastPosTid holds the most recent new trade number and is written before that trade's
            // view model.
            SharePreferenceUtils.setValue(context, "lastPosTid", subPosCollectionResult.getTradeNo());
            SharePreferenceUtils.setValue(context, subPosCollectionResult.getTradeNo(), new PosCollectionResultVm(subPosCollectionResult));
        } else {//已经存在
            return;
        }
        // A trade already marked showing, for example one announced through
        // posCashierPaySuccessWarningFashion, is not announced a second time.
        if(!PosCollectionResultCache.INSTANCE.isShowing(subPosCollectionResult)) {
            PosCollectionResultCache.INSTANCE.showing(subPosCollectionResult.getTradeNo(), subPosCollectionResult);
            onMakeCollectionsSuccessful(context,subPosCollectionResult);
        }
    }

    /**
     * Notification方式收款成功
     */
    public static void onMakeCollectionsSuccessful(Activity context, PosCollectionResult posCollectionResults) {
        SpeechSynthesizerUtils.getSpeechSynthesizerUtilsInstance().startSpeak();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int flags = PendingIntent.FLAG_ONE_SHOT;
        Intent intent = new Intent(context, ShopIcomeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("finance_fragment_index", 0);
        intent.putExtras(bundle);
        // The id is the current millisecond within the second, 0 to 999, and doubles as the
        // PendingIntent request code so the two stay paired; FLAG_ONE_SHOT lets that intent be
        // sent only once.
        int notificationId = Calendar.getInstance().get(Calendar.MILLISECOND);
        PendingIntent pi = PendingIntent.getActivity(context, notificationId, intent, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        long when = System.currentTimeMillis();

        int rawId = -1;
        Uri uri = null;
        if (rawId != -1) {
            uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + rawId);
        }
        Uri uriDefault = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSmallIcon(R.mipmap.slogo_push)
                .setTicker("示例店铺收银台")
                .setWhen(when)
                .setContentText("示例店铺成功收款 " + posCollectionResults.getTotalFee() + "元")
                .setContentTitle("示例店铺收银台")
                .setSound(uri == null ? uriDefault : uri)
                .setVibrate(new long[]{0, 100, 200, 300})
        ;
        builder.setContentIntent(pi);
        Notification notification = builder.build();
        // Auto-cancel removes the notification once the seller taps it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        nm.notify(notificationId, notification);
    }

    public static boolean isShopIcomeDetailActivityToBackground(final Context context) {
        // True only when the tracked current activity is the income detail screen; no process
        // state is checked.
        return com.cyvirel.baseframework.common.utils.ActivityManager.INSTANCE.getCurrentActivity()instanceof ShopIcomeDetailActivity;
    }

    public static Intent pullUpSeller(Context context) {
        Activity currentActivity = com.cyvirel.baseframework.common.utils.ActivityManager.INSTANCE.getCurrentActivity();
        // Targets whichever activity is currently tracked: REORDER_TO_FRONT brings an existing
        // instance forward instead of stacking a new one, and NEW_TASK allows starting it from a
        // non-activity context.
        Intent intent = new Intent(context, currentActivity.getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    /**
     * Speech-only variant for the push path: the payload in targetCondition.getTp() is parsed the
     * same way as in getICumstionAction, and if its trade is not yet showing it is marked showing
     * and announced, with no preference record and no notification.
     */
    public static void posCashierPaySuccessWarningFashion(Context context, TargetCondition targetCondition, ForPushActionResult forPushActionResult){
        CashierDoneProceedsEventInfo cashierDoneProceedsEventInfo = new CashierDoneProceedsEventInfo(targetCondition.getTp());
        try {
            JSONObject data = JSON.parseObject(targetCondition.getTp());
            PosCollectionResult subPosCollectionResult = JsonUtils.parseJson(data.toString(),PosCollectionResult.class);
            if(!PosCollectionResultCache.INSTANCE.isShowing(subPosCollectionResult)) {
                PosCollectionResultCache.INSTANCE.showing(subPosCollectionResult.getTradeNo(), subPosCollectionResult);
                SpeechSynthesizerUtils.getSpeechSynthesizerUtilsInstance().startSpeak();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Implements IPushSdk on top of the com.igexin.sdk PushManager singleton. Registration, pause and
 * resume map to initialize, turnOnPush and turnOffPush; topics become Tag objects; aliases and
 * quiet hours go straight to the manager, and no method reads its sdkType argument. handleMessage
 * turns an incoming payload into a system notification. It does so only when a login token exists
 * in memory or in shared preferences, and only when the payload parses into a PushMessage whose
 * business content yields a jump Intent from SysMsgUtils.
 */
package com.calrezo.seller2.push.pushSdkImpl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Sell2Application;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.utils.SysMsgUtils;
import com.calrezo.seller2.msg.model.BusinessContentModel;
import com.calrezo.seller2.msg.model.TargetCondition;
import com.calrezo.seller2.push.model.PushMessage;
import com.calrezo.seller2.push.pushInterface.IPushSdk;
import com.calrezo.seller2.push.untils.PushUtils;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * 个推SDK实现类
 */
public class GTPushSdkImpl implements IPushSdk {
    /**
     * The first entry of PushUtils.PLATFORMTYPE identifies this implementation and is what
     * getPushType returns.
     */
    public static final String PUSH_TYPE_GT = PushUtils.PLATFORMTYPE[0];

    @Override
    public String getPushType() {
        return PUSH_TYPE_GT;
    }

    @Override
    public String getRegistrationId(Context context) {
        return PushManager.getInstance().getClientid(context);
    }

    @Override
    public void registerPush(Context context) {
        // initialize receives the application context rather than the caller's context, and push
        // is switched on afterwards.
        PushManager.getInstance().initialize(context.getApplicationContext());
        PushManager.getInstance().turnOnPush(context);
    }

    @Override
    public void unregisterPush(Context context) {
        // Unregistering only turns push off, exactly like pausePush; no alias or tag is touched.
        PushManager.getInstance().turnOffPush(context);
    }

    @Override
    public void subscribe(Context context, String[] topices, String sdkType) {
        List<Tag> tags = new ArrayList<Tag>();
        // A null or empty topic array makes no setTag call at all; otherwise the whole list goes
        // to the manager in one call.
        if (topices != null && topices.length > 0) {
            for (String topic : topices) {
                Tag tag = new Tag();
                tag.setName(topic);
                tags.add(tag);
            }
            PushManager.getInstance().setTag(context, tags.toArray(new Tag[0]));
        }
    }

    @Override
    public void unsubscribe(Context context, String[] topices, String sdkType) {

    }

    @Override
    public boolean setAlias(Context context, String alias, String sdkType) {
        // Returns the manager's own result for the bind request.
        return PushManager.getInstance().bindAlias(context, alias);
    }

    @Override
    public boolean unsetAlias(Context context, String alias, String sdkType) {
        return PushManager.getInstance().unBindAlias(context, alias, false);
    }

    @Override
    public void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String sdkType) {
        // Minutes are ignored. The second argument is endHour, and the third is the number of
        // hours from endHour forward to startHour, wrapped into 0..23 by +24 and %24. For example,
        // start 8 and end 22 give 22 and (8 - 22 + 24) % 24 = 10; start 22 and end 6 give 6 and
        // 16; equal hours give 0.
        PushManager.getInstance().setSilentTime(context, endHour, (startHour - endHour + 24) % 24);
    }

    @Override
    public void pausePush(Context context, String sdkType) {
        PushManager.getInstance().turnOffPush(context);
    }

    @Override
    public void resumePush(Context context, String sdkType) {
        PushManager.getInstance().turnOnPush(context);
    }

    @Override
    public void handleMessage(Context context, Intent intent) {
        // Token lookup prefers the static Sell2Application.token, falls back to shared preferences
        // and caches the stored value back into the static field; with no token anywhere, the
        // message is dropped.
        String token = Sell2Application.token;
        if (TextUtils.isEmpty(token)) {
            token = SharePreferenceUtils.getString(context, "token");
            Sell2Application.token = token;
        }
        if (!TextUtils.isEmpty(token)) {
            // The intent must carry extras: getExtras() returns null otherwise and the next line
            // throws.
            Bundle bundle = intent.getExtras();
            String taskid = bundle.getString("taskid");
            String messageid = bundle.getString("messageid");
            byte[] payload = bundle.getByteArray("payload");
            // A missing payload returns before any feedback is sent.
            if (payload == null) {
                return;
            }
            // Decodes with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            //个推回执反馈
            PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
            // A null PushMessage, an empty business content string or a null BusinessContentModel
            // ends the handler without a notification.
            PushMessage model = JsonUtils.parseJson(data, PushMessage.class);
            BusinessContentModel mBusinessContentModel;

            if (model != null && !TextUtils.isEmpty(model.getBusinessContentStr())) {

                mBusinessContentModel = JsonUtils.parseJson(model.getBusinessContentStr(), BusinessContentModel.class);
                if (mBusinessContentModel != null) {
                    model.setBusinessContentModel(mBusinessContentModel);
                    TargetCondition targetCondition = model.getBusinessContentModel().getTargetCondition();
                    // Title and text each fall back to the app name when the pushed value is
                    // empty.
                    String title = "";
                    String s = "";
                    if (!TextUtils.isEmpty(model.getMsgTitle())) {
                        title = model.getMsgTitle();
                    } else {
                        title = context.getString(R.string.app_name);
                    }
                    if (!TextUtils.isEmpty(model.getMsgContent())) {
                        s = model.getMsgContent();
                    } else {
                        s = context.getString(R.string.app_name);
                    }
                    NotificationManager nm = null;

                    Context mcontext = context.getApplicationContext();
                    nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    long when = System.currentTimeMillis();
                    Notification nf = new Notification();//提示信息
                    nf.icon = R.mipmap.logo;//图标
                    nf.tickerText = title;//通知在状态栏显示的文字信息
                    nf.when = when;//通知产生的时间，这里使用自动生成的
                    boolean mPlaySound = true;
                    if (mPlaySound) {
                        nf.defaults |= Notification.DEFAULT_SOUND;
                    }
                    boolean mVibrate = true;
                    //默认震动方式
                    if (mVibrate) {
                        // Android vibrate pattern: wait 0 ms, vibrate 100, pause 200, vibrate 300.
                        long[] defaultVibrate = new long[]{0, 100, 200, 300};
                        nf.vibrate = defaultVibrate;
                    }

                    // This is a plain assignment, so FLAG_AUTO_CANCEL is the only flag and tapping
                    // the notification removes it.
                    nf.flags = Notification.FLAG_AUTO_CANCEL;
                    Intent nfIntent = SysMsgUtils.getIntentBeforeJump(context, targetCondition);
                    // No target Intent means no notification, so the null check below is always
                    // true when reached.
                    if (nfIntent == null) return;
                    // Seconds since the epoch, cast to int, serve as both the notification id and
                    // the PendingIntent request code. Two messages within the same second share an
                    // id, and the later one replaces the earlier notification.
                    int id = (int) (System.currentTimeMillis() / 1000);

                    if (nfIntent != null) {
                        // FLAG_ONE_SHOT means this PendingIntent can be sent only once.
                        PendingIntent pintent = PendingIntent.getActivity(mcontext, id, nfIntent, PendingIntent.FLAG_ONE_SHOT);
                        CharSequence contenttext = "" + s;
                        // setLatestEventInfo is gone from the SDK: set what it set directly.
                        nf.contentIntent = pintent;
                        // Title and text are written into the notification extras under the
                        // standard EXTRA_TITLE and EXTRA_TEXT keys.
                        nf.extras.putCharSequence(Notification.EXTRA_TITLE, title);
                        nf.extras.putCharSequence(Notification.EXTRA_TEXT, contenttext);
                        nm.notify(id, nf);
                    }


                }
            }

        }
    }

}

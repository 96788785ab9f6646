/*
 * Reports the second entry of PushUtils.PLATFORMTYPE as its push type. Its alias, quiet-hour,
 * pause and resume calls go to the same com.igexin.sdk PushManager as GTPushSdkImpl, matching that
 * class line for line. getRegistrationId returns an empty string. Registration and topic methods
 * do nothing, and handleMessage and bindPush only read the intent extras.
 */
package com.calrezo.seller2.push.pushSdkImpl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrezo.seller2.push.pushInterface.IPushSdk;
import com.calrezo.seller2.push.untils.PushUtils;
import com.igexin.sdk.PushManager;

/**
 * 极光SDK实现类
 */
public class JPushSdkImpl implements IPushSdk{
    public static final String PUSH_TYPE_JPUSH = PushUtils.PLATFORMTYPE[1];
    @Override
    public String getPushType() {
        return PUSH_TYPE_JPUSH;
    }

    @Override
    public String getRegistrationId(Context mContext) {
        // Callers always get an empty string, never null.
        return "";
    }

    @Override
    public void registerPush(Context context) {

    }

    @Override
    public void unregisterPush(Context context) {

    }

    @Override
    public void subscribe(Context context, String[] topices, String sdkType) {

    }

    @Override
    public void unsubscribe(Context context, String[] topices, String sdkType) {

    }

    @Override
    public boolean setAlias(Context context, String alias, String sdkType) {
        // Returns the PushManager bind result; sdkType is not used.
        return PushManager.getInstance().bindAlias(context, alias);
    }

    @Override
    public boolean unsetAlias(Context context, String alias, String sdkType) {
        return PushManager.getInstance().unBindAlias(context, alias, false);
    }

    @Override
    public void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String sdkType) {
        // Uses the same hour mapping as GTPushSdkImpl: start 8 and end 22 pass 22 and 10, and
        // minutes are ignored.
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
        Bundle bundle = intent.getExtras();
    }
    public static void bindPush(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
    }
}

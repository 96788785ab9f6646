/*
 * Turns a tapped system message into navigation: the message's tm string picks a destination
 * screen, and its tp string, parsed as JSON, supplies the keys that screen needs. Jump builds the
 * Intent and starts it at once. getIntentBeforeJump only builds and returns one, and for an
 * unmatched code it falls back to MainActivity when the foreground task belongs to another
 * package. Both methods open detail screens through ContentActivity, which receives the fragment
 * class name under "key.class".
 */
package com.calrezo.seller2.common.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.customerservice.fragment.AfterSalesDetailsFragment;
import com.calrezo.seller2.finance.fragment.AccountDetailFragment;
import com.calrezo.seller2.fragment.IndexFragment;
import com.calrezo.seller2.msg.fragment.SysMsgFragment;
import com.calrezo.seller2.msg.model.TargetCondition;
import com.calrezo.seller2.order.fragment.OrderDetailsFragment;
import com.calrezo.seller2.start.MainActivity;

import java.util.List;

import org.json.JSONObject;

/**
 * 消息跳转
 */
public class SysMsgUtils {
    //点击消息跳转到具体内容
    public static void Jump(Context context, TargetCondition model) {
        try {
            // tp must be a JSON object string; an invalid one throws JSONException here, so
            // nothing is launched and only the stack trace is printed.
            JSONObject obj = new JSONObject(model.getTp());
            if (obj != null) {
                if (model.getTm().equals("1004")) {//订单页面
                    Intent settingIntent = new Intent(context, ContentActivity.class);
                    settingIntent.putExtra("key.class", OrderDetailsFragment.class.getName());
                    // obj.get throws if the key is absent, which aborts the jump; a present value
                    // is turned into text, so a number 123 is sent as "123".
                    settingIntent.putExtra("ordersn", "" + obj.get("ordersn"));
                    context.startActivity(settingIntent);
                } else if (model.getTm().equals("1015")) {//售后页面
                    Intent settingIntent = new Intent(context, ContentActivity.class);
                    settingIntent.putExtra("key.class", AfterSalesDetailsFragment.class.getName());
                    settingIntent.putExtra("postordersn", "" + obj.get("postordersn"));
                    // Both postordersn and type must be present in tp, or no screen opens.
                    settingIntent.putExtra("type", "" + obj.get("type"));
                    context.startActivity(settingIntent);
                } else if (model.getTm().equals("1006")) {//账户页面
                    Intent settingIntent = new Intent(context, ContentActivity.class);
                    settingIntent.putExtra("key.class", AccountDetailFragment.class.getName());
                    context.startActivity(settingIntent);
                } else if (model.getTm().equals("9999")) {
                }
            }
        } catch (Exception e) {
            // Any failure ends here, including a null tm or a missing key, and the tap is ignored
            // apart from the printed trace.
            e.printStackTrace();
        }

    }

    //跳转前，判断栈信息，app在后台运行、在前台、没运行的几种情况讨论
    public static Intent getIntentBeforeJump(Context context, TargetCondition model) {
        Intent settingIntent = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the topmost task is requested, and it is consulted solely for codes not matched
        // below.
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
        try {
            JSONObject obj = new JSONObject(model.getTp());
            if (obj != null) {
                if (model.getTm().equals("1004")) {//订单页面
                    settingIntent = new Intent(context, ContentActivity.class);
                    settingIntent.putExtra("key.class", OrderDetailsFragment.class.getName());
                    settingIntent.putExtra("ordersn", "" + obj.get("ordersn"));
                } else if (model.getTm().equals("1015")) {//售后页面
                    settingIntent = new Intent(context, ContentActivity.class);
                    settingIntent.putExtra("key.class", AfterSalesDetailsFragment.class.getName());
                    settingIntent.putExtra("postordersn", "" + obj.get("postordersn"));
                    settingIntent.putExtra("type", "" + obj.get("type"));
                } else if (model.getTm().equals("1006")) {//账户页面
                    settingIntent = new Intent(context, ContentActivity.class);
                    settingIntent.putExtra("key.class", AccountDetailFragment.class.getName());
                } else if (model.getTm().equals("1016")) {//消息中心
                    settingIntent = new Intent(context, ContentActivity.class);
                    settingIntent.putExtra("key.class", SysMsgFragment.class.getName());
                } else if (tasksInfo.size() > 0) {
                    // Reached for any tm not listed above, and only when a task was reported; with
                    // no task the method returns null.
                    ComponentName topConponent = tasksInfo.get(0).topActivity;
                    if (context.getPackageName().equals(topConponent.getPackageName())) {
                        // This app's own activity is already in front, so no Intent is built.
                        return null;
                    }
                    // The foreground task belongs to another package, so the main screen with
                    // IndexFragment is opened instead.
                    settingIntent = new Intent(context, MainActivity.class);
                    settingIntent.putExtra("key.class", IndexFragment.class.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Bad tp JSON, a missing key or a null tm all fall back to the main screen rather than
            // to null.
            settingIntent = new Intent(context, MainActivity.class);
            settingIntent.putExtra("key.class", IndexFragment.class.getName());
        }
        // Null when tm is unmatched and either no task was reported or this app is already on top.
        return settingIntent;
    }
}

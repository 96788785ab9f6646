/*
 * Stateless static helpers over Android system services and build data: dp-to-pixel conversion and
 * screen size, showing and hiding the soft keyboard, version, package and channel lookup, network
 * type, device id and opening the dialer. OS and DVUA are fixed at class load from Build fields.
 * Each method takes its Context or Activity from the caller and keeps nothing between calls.
 */
package com.cyvirel.baseframework.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 设备、应用、屏幕与软键盘相关的工具方法
 */
public class Platform {

    /**
     * 请求头 OS：系统及版本
     */
    public static final String OS = "Android " + Build.VERSION.RELEASE;

    /**
     * 请求头 DVUA：设备型号
     */
    public static final String DVUA = Build.MANUFACTURER + " " + Build.MODEL;

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10 dp at
        // density 1.5 is 15.0 + 0.5, giving 15, and 3 dp is 4.5 + 0.5, giving 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // Width and height come from the current display metrics, so they follow the current
        // orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 弹出软键盘
     */
    public static void openKeyBoard(Context context, View view) {
        // Focus comes first because the input method attaches to the focused view; SHOW_IMPLICIT
        // marks the request as not a direct user action.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void close(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Hiding goes through the view's window token, so any attached view in the target
            // window serves; a null view makes this a no-op.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏当前页面的软键盘
     */
    public static void hide(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view supplies the window token, so the call still
        // reaches the activity's window.
        close(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void moveCursorToEnd(EditText editText) {
        // Places the caret after the last character of the current text.
        editText.setSelection(editText.getText().length());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string is returned if the package lookup fails.
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 is returned if the package lookup fails.
            return 0;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 网络类型名称：WIFI、MOBILE，无网络时为空
     */
    public static String getNetWorkTypeName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing connectivity service and no active network both give an empty string.
        return info == null ? "" : info.getTypeName();
    }

    /**
     * 设备标识
     */
    public static String getEquipmentId(Context context) {
        // Read from the secure system settings on each call and not cached.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 渠道号：manifest 中 meta-data UMENG_CHANNEL 的值
     */
    public static String getChannelId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The value is read as an Object and turned into text, so a numeric channel such as
            // 100, which the manifest stores as an integer, comes back as "100"; no metadata or no
            // key gives "".
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 打开拨号界面
     */
    public static void call(Context context, String phone) {
        // ACTION_DIAL only fills in the number on the dialer screen and needs no call permission;
        // phone is appended after "tel:" as is.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-Activity context, such as the application context, start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

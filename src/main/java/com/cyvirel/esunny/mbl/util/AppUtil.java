/*
 * Static helpers for an Android app. They read manifest meta-data and the package version, open
 * the browser, dialer or package installer through intents, and report the device model and
 * telephony id. They also check connectivity and installed packages, and turn numbers into
 * two-decimal or percent strings. Methods without a Context parameter take it from
 * LocalInfoControlCenter.INSTANCES, so that shared context has to be set before they run. Many
 * methods catch exceptions and return a default such as null, "", 0, false or "0.00" instead.
 */
package com.cyvirel.esunny.mbl.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;

import java.io.File;
import java.math.BigDecimal;
import java.text.NumberFormat;

public class AppUtil {

    /**
     * Looks up the app's own ApplicationInfo with GET_META_DATA and reads metaKey as a string. It
     * returns null for a null argument, a failed lookup, absent meta-data, or a key that is
     * missing or not a string.
     */
    public static String getMetaValue(Context context, String metaKey) {

        Bundle metaData = null;
        String apiKey = null;
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                apiKey = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return apiKey;
    }

    /**
     * 获取当前手机型号，如：nexus4等
     *
     * @return
     */
    public static String getModelName() {
        return Build.MODEL;
    }

    /**
     * 跳转到外部浏览器
     */
    public static void jumpToBrowser(String url, Context context) {
        // A null or empty url does nothing, and any failure to start the activity, such as no app
        // handling the link, is swallowed.
        if (!TextUtils.isEmpty(url)) {
            Intent intent;
            try {

                intent = new Intent(
                        Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                context.startActivity(intent);

            } catch (Exception e) {
            }
        }
    }

    /**
     * 打电话
     *
     * @param context
     * @param tel
     */
    public static void callTelphone(Context context, String tel) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call; tel is concatenated as given, so null becomes "tel:null".
            Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装APK文件
     */
    public static boolean installNormal(Context context, String path) {
        boolean result = false;
        Intent i = new Intent(Intent.ACTION_VIEW);
        File file = new File(path);
        // The intent is sent only for an existing, regular, non-empty file, and true means it was
        // sent, not that installation succeeded; exceptions from startActivity reach the caller.
        if (file != null && file.exists() && file.isFile()
                && file.length() > 0) {
            i.setDataAndType(Uri.parse("file://" + path),
                    "application/vnd.android.package-archive");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            result = true;
        }
        return result;
    }


    /**
     * @return 返回: 唯一序列号
     */
    public static String getMyIMEI() {
        TelephonyManager telephonyManager = (TelephonyManager) LocalInfoControlCenter.INSTANCES.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String id;
        id = telephonyManager.getDeviceId();
        // A null or empty device id is replaced by a fixed fifteen-digit default, so this never
        // returns null or an empty string.
        if (null == id || id.length() <= 0) {
            id = "000000000000000";
        }
        return id;
    }

    /**
     * 获取用用版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVersionName() {
        String version = "";
        try {
            PackageManager manager = LocalInfoControlCenter.INSTANCES.getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(LocalInfoControlCenter.INSTANCES.getContext().getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    /**
     * 获取用用版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode() {
        // Stays 0 if anything in the lookup throws, not only a missing package.
        int version = 0;
        try {
            PackageManager manager = LocalInfoControlCenter.INSTANCES.getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(LocalInfoControlCenter.INSTANCES.getContext().getPackageName(), 0);
            version = info.versionCode;
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * 判断网络是否连通
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active; the NullPointerException
        // from isAvailable then lands in the catch, so that case also yields false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        try {
            if (info.isAvailable()) {
                Log.i("通知", "当前的网络连接可用");
                return true;
            } else {
                Log.i("通知", "当前的网络连接可用");
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
/**
     * 格式化数字 ，保留小数点后两位，会四舍五入
     *
     * @param
     */
    public static String formatNumber(String num) {
        String sNum;
        if (TextUtils.isEmpty(num)) {
            sNum = "";
        } else {
            try {
                // The decimal string is rounded as written: "1.005" gives "1.01" and "1e3" gives
                // "1000.00". Null or empty input gives "", and text that does not parse gives
                // "0.00".
                BigDecimal b = new BigDecimal(num);
                sNum = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            } catch (Exception e) {
                e.printStackTrace();
                sNum = "0.00";
            }
        }
        return sNum;
    }

    /**
     * 格式化数字 ，保留小数点后两位
     *
     * @param
     */
    public static String formatNumber2(double num) {
        String sNum;
        sNum = num + "";

        if (TextUtils.isEmpty(sNum)) {
            sNum = "";
        } else {
            try {
                // num + "" is never empty, so this branch always runs. new BigDecimal(double)
                // takes the exact binary value, so 1.005 (stored as 1.00499...) gives "1.00". NaN
                // or infinity throw here and leave the plain string, such as "NaN".
                BigDecimal b = new BigDecimal(num);
                sNum = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return sNum;
    }

    public static String formatNumber(double num) {
        // Rounding the shortest decimal string rather than the binary value means 1.005 gives
        // "1.01" here, unlike formatNumber2.
        return formatNumber(String.valueOf(num));
    }

    /**
     * 把两个字符串拼起来
     *
     * @param s1
     * @param s2
     * @return
     */
    public static String append(String s1, String s2) {
        // A null argument is appended as the text "null".
        return new StringBuffer().append(s1).append(s2).toString();
    }

    // 判断指定包名的应用是否已安装
    public static boolean isPkgInstalled(Context context, String pkgName) {
        PackageInfo packageInfo;
        try {
            // Any package the PackageManager can resolve counts as installed;
            // NameNotFoundException is logged and gives false.
            packageInfo = context.getPackageManager().getPackageInfo(pkgName,
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public static double parseDouble(String s) {
        double d = 0;
        try {
            // Null, empty or unparseable input yields 0, the same result as "0".
            d = Double.parseDouble(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 转化为百分数 显示格式，默认保持两位小数
     *
     * @param d
     * @return
     */
    public static String formatPercent(double d) {
        String s = null;
        try {
            // The percent instance multiplies by 100 and follows the default locale, with at most
            // two fraction digits and no minimum. In an English locale, 0.1234 gives "12.34%" and
            // 0.5 gives "50%".
            NumberFormat nf = NumberFormat.getPercentInstance();
            nf.setMaximumFractionDigits(2);
            s = nf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            s = null;
        }

        return s;
    }

    /**
     * 转化为百分数 显示格式，默认保持两位小数
     *
     * @param
     * @return
     */
    public static String formatPercent2(String sDouble) {

        // Text that does not parse becomes 0 and so formats as "0%".
        return formatPercent(parseDouble(sDouble));

    }
}

/*
 * Maps the environment code held by LocalInfoControlCenter to server, H5 and help-page addresses,
 * and reads app resources through its context. Codes 2 and 3 count as release; every other code is
 * treated as debug and falls through to test addresses.
 */
package com.cyvirel.esunny.mbl.core.net;

import android.content.res.Resources;

import com.cyvirel.esunny.mbl.R;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;

public class AppAssembly {

    /**
     * Private so that the static helpers are never wrapped in an instance.
     */
    private AppAssembly() {
    }

    public static Resources getResources() {
        return LocalInfoControlCenter.INSTANCES.getContext().getResources();
    }

    /**
     * For example, code 0 or any unlisted code returns true.
     */
    public static boolean isDebug() {
        switch (LocalInfoControlCenter.INSTANCES.getEnv()) {
            case 2://生产环境
            case 3://预生产环境
                return false;
            default:
                return true;
        }
    }

    /**
     * 获取服务器地址
     *
     * @return 服务器地址
     */
    public static String getECUrl() {
        switch (LocalInfoControlCenter.INSTANCES.getEnv()) {
            case 3:
                return "https://api-pre.shop.example/";//预生产环境
            case 2:
                return "https://api.shop.example/";//生产环境
            default:
                return "http://api-test.shop.example/";//测试环境地址
        }
    }

    /**
     * GET webank SIGN URL
     *
     * @return wenbank sign url
     */
    public static String getWebankUrl() {
        return isDebug() ? getResources().getString(R.string.webank_debug_url) : getResources().getString(R.string.webank_release_url);
    }

    /**
     * 获取h5相关地址
     *
     * @return String h5地址
     */
    public static String getH5Host() {
        // Every branch overwrites this empty starting value, so it is never returned.
        String url = "";
        switch (LocalInfoControlCenter.INSTANCES.getEnv()) {
            case 0:
                url = "https://h5-test.shop.example/market";
                break;
            case 3:
                url = "https://store-h5-pre.shop.example";
                break;
            case 2:
                url = "https://store-h5.shop.example";
                break;
            default:
                url = "https://h5-test.shop.example/market";
                break;
        }
        return url;
    }

    public static  String getPictureUrl(String url) {
        return getECUrl() + url;
    }

    public static String getAppNo() {
        return AppAssembly.getResources().getString(R.string.app_no);
    }

    /**
     * 获取店铺帮助地址
     *
     * @return 店铺帮助地址
     */
    public static String getEnvorToH5() {
        // The choice follows isDebug, so pre-production code 3 gets the production page.
        return isDebug() ? "https://h5-test.shop.example/assets/pages/store/register-explain.html" : "https://h5.shop.example/assets/pages/store/register-explain.html";
    }
}

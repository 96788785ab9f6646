/*
 * Static, process-wide state decides which home-page popups may show. The state fields are public,
 * and this class only ever writes 0 to them. The check methods read the fields, and reset clears
 * all of them, plus the remembered advert key, for a new login.
 */
package com.calrezo.commonframework.common.updateManager;

import android.text.TextUtils;

/**
 * 主页弹窗的显示控制。状态：0 本次登录未显示，1 正在显示，2 已关闭。
 */
public class DialogShowControllerConstant {

    /**
     * 首页广告弹窗
     */
    public static int advertDialogState = 0;
    /**
     * 存钱赚利息弹窗（审核未通过）
     */
    public static int saveMoneyDialogState = 0;
    /**
     * 存钱赚利息弹窗（审核通过）
     */
    public static int saveMoneyPassDialogState = 0;

    /**
     * 已显示过广告的首页数据
     */
    private static String advertKey;

    /**
     * 登录、退出时重置，新的登录会重新显示弹窗
     */
    public static void reset() {
        advertDialogState = 0;
        saveMoneyDialogState = 0;
        saveMoneyPassDialogState = 0;
        advertKey = null;
    }

    /**
     * 审核通过的存钱弹窗每次登录只显示一次
     */
    public static boolean isShowSaveMonkeyIsPassDialog() {
        return saveMoneyPassDialogState == 0;
    }

    /**
     * 广告弹窗：服务端未关闭（isPopUpsColse 为 "0"）、存钱弹窗没有在显示，并且这份首页数据还没显示过广告时才显示
     *
     * @param key           首页数据（同一数据只显示一次）
     * @param isPopUpsColse "0" 未关闭
     */
    public static boolean isShowAdvertDialog(String key, String isPopUpsColse) {
        if (!TextUtils.equals(isPopUpsColse, "0")) {
            return false;
        }
        // The advert is refused while any of the three popups is in state 1, so two popups are
        // never on screen at once through this check.
        if (saveMoneyDialogState == 1 || saveMoneyPassDialogState == 1 || advertDialogState == 1) {
            return false;
        }
        // An advert that has already left state 0 is blocked only for the same key. A different
        // key still passes after the advert has closed.
        if (advertDialogState != 0 && TextUtils.equals(advertKey, key)) {
            return false;
        }
        // The key is stored before returning true. Once the advert state moves past 0, a later
        // call with the same key is refused; while the state is still 0, the same key passes
        // again.
        advertKey = key;
        return true;
    }
}

/*
 * Sets a badge's text and visibility from a count given as text, showing at most two digits or
 * "99+".
 */
package com.calrezo.cloudshopmodule.common.utils;

import android.text.TextUtils;

import com.calrezo.cloudshopmodule.common.view.BadgeView;

/**
 * 进货单角标: 数量为空或 0 时隐藏, 超过 99 显示 "99+".
 */
public class BadgeViewUtil {

    public static void showBadgeView(BadgeView badgeView, String count) {
        if (badgeView == null) {
            return;
        }
        // getInt runs before the emptiness test, so it also receives null or empty input.
        // Examples: "5" shows "5", "150" shows "99+", and "0" or "" hides the badge.
        int num = CalculateUtil.getInt(count);
        if (TextUtils.isEmpty(count) || num <= 0) {
            badgeView.hide();
        } else {
            badgeView.setText(num > 99 ? "99+" : String.valueOf(num));
            badgeView.show();
        }
    }
}

/*
 * Static helpers that parse numeric text leniently and format doubles to two decimal places; the
 * private constructor stops instances being made.
 */
package com.calrezo.sellermodule.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额、数量计算工具
 */
public class CalculateUtil {

    private CalculateUtil() {
    }

    /**
     * 字符串转double，空或格式不对时为0
     */
    public static double getDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // The value is trimmed first, so " 12.5 " gives 12.5. Any text that still fails to
            // parse falls to the catch and yields 0.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 字符串转int，空或格式不对时为0；带小数时取整数部分
     */
    public static int getInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // Fallback for text with decimals. "12.9" fails parseInt, parses as 12.9 and is cast
            // down to 12, and "-3.7" gives -3. Values outside int range are clamped by the cast to
            // Integer.MAX_VALUE or MIN_VALUE.
            return (int) getDouble(value);
        }
    }

    /**
     * 保留两位小数，不用科学计数法，如 1.0E7 -> "10000000.00"
     */
    public static String getNoSci(double value) {
        // valueOf uses the double's shortest decimal string, so 2.675 rounds half-up to 2.68
        // instead of 2.67 from its exact binary value.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 保留两位小数并按千位分组，如 1234567.8 -> "1,234,567.80"
     */
    public static String getNoSciWithGroup(double value) {
        return new DecimalFormat("#,##0.00").format(BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP));
    }
}

/*
 * Offers static number helpers: three pass straight through to the seller module's CalculateUtil,
 * and isZero adds a tolerance check for doubles.
 */
package com.calrezo.cloudshopmodule.common.utils;

/**
 * 数值计算: 交给卖家模块的 com.calrezo.sellermodule.common.utils.CalculateUtil, 这里只多一个 isZero.
 */
public class CalculateUtil {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private CalculateUtil() {
    }

    public static double getDouble(String value) {
        return com.calrezo.sellermodule.common.utils.CalculateUtil.getDouble(value);
    }

    public static int getInt(String value) {
        return com.calrezo.sellermodule.common.utils.CalculateUtil.getInt(value);
    }

    public static String getNoSci(double value) {
        return com.calrezo.sellermodule.common.utils.CalculateUtil.getNoSci(value);
    }

    /**
     * True when the magnitude is strictly below 0.000001: 0.0000005 gives true, 0.000001 gives
     * false.
     */
    public static boolean isZero(double value) {
        return Math.abs(value) < 0.000001;
    }
}

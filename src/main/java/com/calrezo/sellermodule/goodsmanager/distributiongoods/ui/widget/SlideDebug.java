/*
 * Holds a log tag and a debug switch that is hard-coded to on.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods.ui.widget;

public class SlideDebug {
    public static final String TAG = "slide";
    public static final boolean DEBUG = true;

}

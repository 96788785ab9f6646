/*
 * Holds a debug flag, set on, and the log tag "slide" for other code to read.
 */
package com.calrezo.sellermodule.distributiongoods.ui.widget;

public class SlideDebug {
    public static final boolean DEBUG = true;
    public static final String TAG = "slide";
}

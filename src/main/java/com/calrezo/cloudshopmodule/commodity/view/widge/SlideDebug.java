/*
 * Holds a shared log tag and a debug switch that is on.
 */
package com.calrezo.cloudshopmodule.commodity.view.widge;

public class SlideDebug {

    public static final String TAG = "slide";
    public static final boolean DEBUG = true;
}

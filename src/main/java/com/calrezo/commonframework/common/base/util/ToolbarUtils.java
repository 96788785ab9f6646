/*
 * Declares only a private log tag; the class has no methods.
 */
package com.calrezo.commonframework.common.base.util;

public class ToolbarUtils {
    private static final String TAG = "ToolbarUtils";

}

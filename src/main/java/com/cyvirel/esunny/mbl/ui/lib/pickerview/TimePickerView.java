/*
 * Uses the base picker under this package name; the constructor passes the context and picker type
 * through unchanged.
 */
package com.cyvirel.esunny.mbl.ui.lib.pickerview;

import android.content.Context;

/**
 * 时间选择器（年月 / 年月日），即基础框架的TimePickerView
 */
public class TimePickerView extends com.cyvirel.baseframework.common.view.pickerview.TimePickerView {

    public TimePickerView(Context context, Type type) {
        super(context, type);
    }
}

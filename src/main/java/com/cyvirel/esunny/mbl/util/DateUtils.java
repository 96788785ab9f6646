/*
 * Formats dates with a new SimpleDateFormat per call in the Chinese locale, and builds a date
 * picker that opens on today.
 */
package com.cyvirel.esunny.mbl.util;

import android.app.DatePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    public static final String DATE_FORMAT_DATE_YYYY_MM = "yyyy-MM";

    /**
     * 当前时间按格式转字符串
     */
    public static String getCurrentTimeInString(String format) {
        return getTime(new Date(), format);
    }

    public static String getTime(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 日期选择对话框，默认今天
     */
    public static DatePickerDialog getDateDialog(Context context, DatePickerDialog.OnDateSetListener listener) {
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, as DatePickerDialog expects, so the listener also receives a
        // zero-based month.
        return new DatePickerDialog(context, listener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }
}

/*
 * Shows a native date picker for the showCalendar bridge API. handle parses the request and posts
 * showPicker. showPicker seeds the dialog from the "date" param, applies the optional min and max
 * bounds, and replies with the chosen day. The same yyyy-MM-dd formatter both parses the params
 * and formats the reply.
 */
package com.calrezo.commonframework.handler;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * calendarHandler：showCalendar 弹出日期选择，params 可带 date（初始日期）、minDate、maxDate，均为 yyyy-MM-dd；
 * 选定后回调 {"state":"0","data":{"date":"yyyy-MM-dd"}}
 */
public class CalendarHandler implements BridgeHandler {

    public static final String SHOW_CALENDAR = "showCalendar";

    private BridgeHandlerParam bridgeHandlerParam;
    private final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public CalendarHandler(BridgeHandlerParam bridgeHandlerParam) {
        this.bridgeHandlerParam = bridgeHandlerParam;
    }

    @Override
    public void handle(String data, final CallBackFunction function) {
        BridgeHandlerParserModel model = BridgeHandlerParser.convert(data);
        // Any other apiName is ignored, and the callback is never called.
        if (!TextUtils.equals(model.getApiName(), SHOW_CALENDAR)) {
            return;
        }
        final JSONObject paramsObj = model.getParamsObj();
        bridgeHandlerParam.post(new Runnable() {
            @Override
            public void run() {
                showPicker(paramsObj, function);
            }
        });
    }

    private void showPicker(JSONObject paramsObj, final CallBackFunction function) {
        Calendar calendar = Calendar.getInstance();
        // A missing or unparseable date leaves the picker on the current day.
        Date date = parse(paramsObj.getString("date"));
        if (date != null) {
            calendar.setTime(date);
        }
        // The context is cast to Activity, so the bridge must be hosted by an activity. The
        // listener runs only when the user confirms a date.
        DatePickerDialog dialog = new DatePickerDialog((Activity) bridgeHandlerParam.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // month is zero-based both from the picker and in Calendar, so month 0 comes out
                // as 01 in the formatted reply.
                picked.set(year, month, dayOfMonth);
                JSONObject result = new JSONObject();
                result.put("date", df.format(picked.getTime()));
                if (function != null) {
                    function.onCallBack(BridgeHandlerParser.callbackResult(true, result));
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The bounds are optional and independent of each other; a bad string just leaves that
        // side open.
        Date minDate = parse(paramsObj.getString("minDate"));
        Date maxDate = parse(paramsObj.getString("maxDate"));
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTime());
        }
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTime());
        }
        // Cancelling or dismissing the picker sends no callback.
        dialog.show();
    }

    private Date parse(String value) {
        // Null and empty strings count as absent.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return df.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}

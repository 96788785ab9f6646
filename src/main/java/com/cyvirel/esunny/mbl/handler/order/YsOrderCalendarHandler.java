/*
 * Shows a native date picker for web content and replies with the chosen day. handle stores the
 * callback, maps the message parameters to an OrderCalendarEntity and keeps its date, then, for
 * SHOW_CALENDAR, posts showTimePicker to the activity's main looper. showTimePicker parses
 * optional minimum and maximum bounds with a yyyy-MM-dd formatter and starts the picker at the
 * given date held within them. On each selection it either shows a range toast or replies with
 * state "0" and the formatted date. The callback, entity and formatter live in fields, so a newer
 * call replaces what an open picker replies through.
 */
package com.cyvirel.esunny.mbl.handler.order;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.common.view.pickerview.TimePickerView;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.cyvirel.esunny.mbl.handler.order.viewobject.OrderCalendarEntity;
import com.cyvirel.esunny.mbl.util.JsonUtils;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.BridgeHandlerParserModel;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YsOrderCalendarHandler implements BridgeHandler {

    private BridgeHandlerParam bridgeHandlerParam;

    public static final String HANDLER_NAME = "calendarHandler";
    public static final String SHOW_CALENDAR = "showCalendar";
    private Activity activity;
    private OrderCalendarEntity orderCalendarEntity;
    /**
     * Made in showTimePicker before any parse; conversionState and the selection listener both
     * read it.
     */
    private SimpleDateFormat df;
    private CallBackFunction callBackFunction;
    private String oldDateS;

    public YsOrderCalendarHandler(BridgeHandlerParam bridgeHandlerParam) {
        this.bridgeHandlerParam = bridgeHandlerParam;
        // The bridge context must be an Activity or this cast throws; it supplies the main looper
        // and hosts the picker and toasts.
        activity = (Activity) bridgeHandlerParam.getContext();
    }

    @Override
    public void handle(String data, CallBackFunction callBackFunction) {
        // Posting to the main looper builds the picker on the UI thread, whichever thread handle
        // runs on.
        Handler handler = new Handler(activity.getMainLooper());
        this.callBackFunction = callBackFunction;
        BridgeHandlerParserModel model = BridgeHandlerParser.convert(data);
        String apiName = model.getApiName();
        JSONObject paramsObj = model.getParamsObj();
        // A null mapping result leaves oldDateS at the value from the previous call.
        orderCalendarEntity = JsonUtils.fromJson(paramsObj + "", OrderCalendarEntity.class);
        if (orderCalendarEntity != null) {
            oldDateS = orderCalendarEntity.getDate();
        }
        // Other API names still refresh the entity and oldDateS, but show nothing.
        if (TextUtils.equals(apiName, SHOW_CALENDAR)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showTimePicker();
                }
            });

        }
    }

    /**
     * 时间选择器
     */
    private void showTimePicker() {

        final TimePickerView pickerView = new TimePickerView(activity, TimePickerView.Type.YEAR_MONTH_DAY);
        // SimpleDateFormat is lenient by default, so a day past the month's end rolls into the
        // next month instead of failing to parse.
        df = new SimpleDateFormat("yyyy-MM-dd");
        //设置日期范围
        pickerView.setRange(1900, 2100);
        //设置标题
        pickerView.setTitle("请选择日期");
        //获取当前系统时间
        Date dateT = new Date(System.currentTimeMillis());
        Date oldDate = null;
        Date minDate = null;
        Date maxDate = null;
        // Params that did not parse give no bounds.
        String minDateS = orderCalendarEntity == null ? null : orderCalendarEntity.getMinDate();
        String maxDateS = orderCalendarEntity == null ? null : orderCalendarEntity.getMaxDate();
        // The bounds are parsed whether or not a date is given.
        if (!TextUtils.isEmpty(minDateS)) {
            minDate = conversionState(minDate, minDateS);
        }
        if (!TextUtils.isEmpty(maxDateS)) {
            maxDate = conversionState(maxDate, maxDateS);
        }
        // Sets the initial position. It is today when no date is given or it does not parse.
        // Otherwise it is the given date clamped into whichever of min and max parsed; with only
        // min and an earlier date, it starts at min.
        if (TextUtils.isEmpty(oldDateS)) {
            pickerView.setTime(dateT);
        } else {
            // With dateT as the fallback, oldDate is non-null for the comparisons below.
            oldDate = conversionState(dateT, oldDateS);
            if (maxDate == null && minDate == null) {
                pickerView.setTime(oldDate);
            } else if (minDate != null && maxDate == null) {
                if (oldDate.before(minDate)) {
                    pickerView.setTime(minDate);
                } else {
                    pickerView.setTime(oldDate);
                }
            } else if (minDate == null && maxDate != null) {
                if (oldDate.after(maxDate)) {
                    pickerView.setTime(maxDate);
                } else {
                    pickerView.setTime(oldDate);
                }
            } else {
                // Example: with min the 10th and max the 20th of one month, a given 25th starts
                // the picker at the 20th and a given 5th at the 10th.
                if (oldDate.before(minDate)) {
                    pickerView.setTime(minDate);
                } else if (oldDate.after(maxDate)) {
                    pickerView.setTime(maxDate);
                } else {
                    pickerView.setTime(oldDate);
                }
            }
        }

        // Copies for the listener. Each bound stays null when it was absent or did not parse; with
        // neither, the check against today applies.
        final Date finalMaxDate = maxDate;
        final Date finalMinDate = minDate;
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Moves the picker to the chosen date before it is checked.
                pickerView.setTime(date);
                String format = df.format(date);

                // before and after make both bounds inclusive: a selection equal to min or max is
                // accepted. The toasts quote the raw minDateS and maxDateS strings.
                if (finalMaxDate != null && finalMinDate != null) {
                    if (date.before(finalMinDate) || date.after(finalMaxDate)) {
                        MyToast.show(activity, "配送时间必须在" + minDateS + "至" + maxDateS + "之间，请重新选择");
                    } else {
                        callbackParameters(format);
                    }
                } else if (finalMaxDate != null && finalMinDate == null) {
                    if (date.after(finalMaxDate)) {
                        MyToast.show(activity, "配送时间必须在" + maxDateS + "之前，请重新选择");
                    } else {
                        callbackParameters(format);
                    }
                } else if (finalMaxDate == null && finalMinDate != null) {
                    if (date.before(finalMinDate)) {
                        MyToast.show(activity, "配送时间必须在" + minDateS + "之后，请重新选择");
                    } else {
                        callbackParameters(format);
                    }
                } else {
                    // With no bounds the selection must be strictly after dateT, the moment the
                    // picker was built, time of day included.
                    if (date.after(dateT)) {
                        callbackParameters(format);
                    } else {
                        MyToast.show(activity, "配送时间必须在今天之后，请重新选择");
                    }
                }


            }
        });
        pickerView.show();
    }

    /**
     * Returns the parsed date. When the string does not parse, it returns the passed-in date
     * unchanged: null for a bound, so a bad bound is left out, and today for the initial date.
     */
    private Date conversionState(Date date, String dateS) {
        try {
            date = df.parse(dateS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private void callbackParameters(String date) {
        // Reply shape: {"state":"0","data":{"date":"yyyy-MM-dd"}}, sent through the callback
        // stored by the latest handle call.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("state", "0");
        JSONObject json = new JSONObject();
        json.put("date", date);
        jsonObject.put("data", json);
        callBackFunction.onCallBack(jsonObject + "");
    }

}

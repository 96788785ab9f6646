/*
 * Builds a bottom-anchored dialog in code: a bar with cancel, title and confirm above year, month
 * and day NumberPickers. Changing the year or month reruns updateDays to cap the day picker at
 * that month's length. Confirming dismisses the dialog, builds a Date from the three values and
 * passes it to the listener. The day picker exists in both modes but is added to the layout only
 * for YEAR_MONTH_DAY; in YEAR_MONTH it still holds the day from setTime, so the returned date
 * carries that day of month.
 */
package com.cyvirel.baseframework.common.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyvirel.baseframework.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 底部弹出的日期选择：年月(YEAR_MONTH)或年月日(YEAR_MONTH_DAY)，点"确定"回调OnTimeSelectListener。
 */
public class TimePickerView {

    /**
     * Decides only whether the day picker is added to the layout.
     */
    public enum Type {
        YEAR_MONTH, YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    /**
     * The dialog and pickers are created once in the constructor; the setters below reconfigure
     * them in place.
     */
    private Dialog dialog;
    private TextView tvTitle;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private OnTimeSelectListener onTimeSelectListener;

    public TimePickerView(Context context, Type type) {
        dialog = new Dialog(context, R.style.XDialogStyle);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // 12dp in pixels, for example 36 px at density 3.0.
        int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setPadding(pad, pad, pad, pad);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so the listener runs with the dialog already
                // closed.
                dialog.dismiss();
                if (onTimeSelectListener != null) {
                    onTimeSelectListener.onTimeSelect(getTime());
                }
            }
        });
        bar.addView(cancel);
        // Zero width with weight 1 gives the title all the space between the two buttons, centring
        // it.
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        year = new NumberPicker(context);
        month = new NumberPicker(context);
        // Months show as 1 to 12; setTime adds 1 and updateDays and getTime subtract 1, because
        // Calendar months start at 0.
        month.setMinValue(1);
        month.setMaxValue(12);
        day = new NumberPicker(context);
        day.setMinValue(1);
        day.setMaxValue(31);
        // Only year and month get this listener, since a day change never alters the month length.
        NumberPicker.OnValueChangeListener fixDay = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        year.setOnValueChangedListener(fixDay);
        month.setOnValueChangedListener(fixDay);
        pickers.addView(year);
        pickers.addView(month);
        if (type == Type.YEAR_MONTH_DAY) {
            pickers.addView(day);
        }
        root.addView(pickers);
        // The year range is set before setTime so the current year falls inside 1900 to 2100.
        setRange(1900, 2100);
        setTime(new Date());

        dialog.setContentView(root);
        // Gravity BOTTOM and full width turn the dialog into a bottom sheet; mystyle is applied as
        // its window animation.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.mystyle);
    }

    /**
     * Recomputes the day maximum from the chosen year and month; for example, February 2024 gives
     * 29 and February 2023 gives 28. clear() first drops any leftover time fields.
     */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * 可选年份范围
     */
    public void setRange(int startYear, int endYear) {
        // Affects only the year picker; month and day keep their own ranges.
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date == null ? new Date() : date);
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
        // NumberPicker.setValue does not fire onValueChange, so the day range is refreshed by hand
        // here, before the day is set.
        updateDays();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar was cleared, so the result is midnight of the chosen day in the default time
        // zone.
        c.set(year.getValue(), month.getValue() - 1, Math.min(day.getValue(), day.getMaxValue()));
        return c.getTime();
    }

    /**
     * Wheel wrapping is switched for all three pickers together.
     */
    public void setCyclic(boolean cyclic) {
        year.setWrapSelectorWheel(cyclic);
        month.setWrapSelectorWheel(cyclic);
        day.setWrapSelectorWheel(cyclic);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    public void show() {
        dialog.show();
    }
}

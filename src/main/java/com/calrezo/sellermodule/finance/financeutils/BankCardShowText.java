/*
 * Shows a card number in groups of four with every digit between the first and last group masked,
 * rewriting its own text each time the view draws.
 */
package com.calrezo.sellermodule.finance.financeutils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 银行卡号显示：每四位一个空格，首尾两组之外的数字由*替代
 */

public class BankCardShowText extends TextView {
    public BankCardShowText(Context context) {
        super(context);
    }

    public BankCardShowText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public BankCardShowText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        //获取文本框的内容
        String txt = this.getText().toString();
        //每四位数字后插入一个空格
        StringBuffer s = new StringBuffer(txt.replaceAll("([\\d]{4})(?=\\d)", "$1 "));
        int position = s.indexOf(" ");
        int lastPosition = s.lastIndexOf(" ");

        // Only indices strictly between the first and last space are masked, so "6222021234567890"
        // becomes "6222 **** **** 7890"; with one space, or none (both indexes -1), nothing
        // changes.
        for (int i = position; i < lastPosition; i++) {
            if (s.charAt(i) != ' ') {
                s.setCharAt(i, '*');
            }
        }
        this.setText(s.toString());

        super.onDraw(canvas);
    }
}

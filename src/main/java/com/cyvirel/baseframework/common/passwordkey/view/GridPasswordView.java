/*
 * Six equal-width bordered cells in a row, showing one dot per stored digit. The text is held in a
 * StringBuilder and changed only through append, delete and clearPassword, each of which redraws
 * all cells from it.
 */
package com.cyvirel.baseframework.common.passwordkey.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 6格支付密码框，每格显示一个圆点；内容由PassDialog的数字键盘输入。
 */
public class GridPasswordView extends LinearLayout {

    /**
     * Cell count and maximum password length; PassDialog compares against it to detect a full
     * entry.
     */
    public static final int LENGTH = 6;

    private StringBuilder password = new StringBuilder();
    private TextView[] cells = new TextView[LENGTH];

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            cell.setTextSize(20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(1, Color.GRAY);
            cell.setBackgroundDrawable(border);
            // Zero width with weight 1 splits the row width evenly among the six cells.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            cells[i] = cell;
        }
    }

    public String getPassWord() {
        return password.toString();
    }

    public void clearPassword() {
        password.setLength(0);
        refresh();
    }

    /**
     * 追加一位，满6位时不再追加
     */
    public void append(String digit) {
        // At six characters the call is ignored and nothing redraws.
        if (password.length() < LENGTH) {
            password.append(digit);
            refresh();
        }
    }

    /**
     * 删除最后一位
     */
    public void delete() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            refresh();
        }
    }

    private void refresh() {
        for (int i = 0; i < LENGTH; i++) {
            // Cells below the current length show a dot and the rest are cleared; e.g. length 2
            // fills cells 0 and 1.
            cells[i].setText(i < password.length() ? "●" : "");
        }
    }
}

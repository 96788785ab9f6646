/*
 * Attaches text watchers to an EditText. One trims input to a character limit and keeps a counter
 * label in step; the other keeps at most two decimals.
 */
package com.calrezo.cloudshopmodule.customerservice.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框限制: 字数上限 (并在 TextView 中显示 "已输入/上限"), 金额最多两位小数.
 */
public class LimitMaxWatcher {

    /**
     * Sets the counter at once from the current text, then after each edit deletes characters past
     * max. Pasting 210 characters with max 200 drops the last 10 and shows 200/200.
     */
    public static void setLimitNumberDouble(final EditText editText, final TextView numView, final String hint, final int max) {
        if (numView != null) {
            numView.setText(editText.getText().length() + "/" + max);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > max) {
                    // Editing the Editable here fires afterTextChanged again, but the second pass
                    // finds the length equal to max and stops.
                    s.delete(max, s.length());
                }
                if (numView != null) {
                    numView.setText(s.length() + "/" + max);
                }
            }
        });
    }

    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                // 12.345 has its dot at 2 and three decimals, so everything from index 5 is
                // deleted, giving 12.34. .5 gets a leading zero and becomes 0.5. .123 is cut to
                // .12 first, and the repeated callback then adds the zero, ending as 0.12.
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, s.length());
                } else if (dot == 0) {
                    s.insert(0, "0");
                }
            }
        });
    }
}

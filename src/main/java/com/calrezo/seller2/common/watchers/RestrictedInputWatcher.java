/*
 * Static helpers that attach input behaviour to fields: grouping card digits by four, capping
 * decimals at two, showing a live character count, and enabling a button from an EditText or a
 * GridPasswordView. Each call adds a new listener, so calling one twice on the same field stacks
 * listeners. SimpleWatcher supplies empty before and on callbacks, so each helper writes only
 * afterTextChanged.
 */
package com.calrezo.seller2.common.watchers;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.seller2.finance.view.GridPasswordView;

/**
 * 输入限制：银行卡号每 4 位空格、金额两位小数、字数统计、按输入启用按钮
 */
public class RestrictedInputWatcher {

    /**
     * 银行卡号每 4 位插入一个空格
     */
    public static void setInterval(final EditText editText) {
        editText.addTextChangedListener(new SimpleWatcher() {
            // A guard per field: replacing the text below re-enters afterTextChanged, and this
            // flag makes that nested call return at once.
            private boolean formatting;

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                formatting = true;
                // Existing spaces are stripped first, so regrouping also works after edits in the
                // middle; for example, "12345 678" becomes "1234 5678".
                String digits = s.toString().replace(" ", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        sb.append(' ');
                    }
                    sb.append(digits.charAt(i));
                }
                // Replacing only when the grouped text differs avoids rewriting text that is
                // already correct.
                if (!sb.toString().equals(s.toString())) {
                    s.replace(0, s.length(), sb.toString());
                }
                formatting = false;
            }
        });
    }

    /**
     * 金额最多两位小数，以 "." 开头时补 0
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.startsWith(".")) {
                    // Returns here because the insert runs this watcher again, which then checks
                    // the decimals on the new text, such as "0.5".
                    s.insert(0, "0");
                    return;
                }
                int dot = text.indexOf('.');
                // Example "12.3456": the dot is at index 2 and there are 4 decimals, so everything
                // from index 5 on is deleted, leaving "12.34".
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, s.length());
                }
            }
        });
    }

    /**
     * 最多 max 个字；startTv 显示已输入字数，endTv 显示上限
     */
    public static void setLimitNumberDouble(final EditText editText, final TextView endTv, final TextView startTv, final int max) {
        // This replaces any filters the EditText already had with this length cap.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        endTv.setText("/" + max);
        // Shows the current count at once, before any edit.
        startTv.setText(String.valueOf(editText.length()));
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                startTv.setText(String.valueOf(s.length()));
            }
        });
    }

    /**
     * 有输入时按钮可用
     */
    public static void MonitorInputChanges(final EditText editText, final View button) {
        // Sets the starting state, since the watcher fires only on later changes.
        button.setEnabled(!TextUtils.isEmpty(editText.getText()));
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                button.setEnabled(!TextUtils.isEmpty(s));
            }
        });
    }

    /**
     * 密码输满 6 位时按钮可用
     */
    public static void PassMonitorInputChanges(GridPasswordView passwordView, final View button) {
        // The same initial-state step for the password grid; the button is enabled only at exactly
        // GridPasswordView.LENGTH characters.
        button.setEnabled(passwordView.getPassWord().length() == GridPasswordView.LENGTH);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String psw) {
                button.setEnabled(psw.length() == GridPasswordView.LENGTH);
            }

            // Nothing extra is needed here, because onChanged already sets the button state for
            // the full-length password.
            @Override
            public void onMaxLength(String psw) {
            }
        });
    }

    private static abstract class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}

/*
 * Keeps a decimal amount in an EditText to at most two digits after the first "." and turns a
 * leading "." into "0.". It edits the Editable inside afterTextChanged, which fires the callback
 * again, and that second pass finds nothing left to change.
 */
package com.calrezo.sellermodule.finance.financeutils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制：最多两位小数，以"."开头时补"0"
 */
public class RestrictedInputWatcher implements TextWatcher {

    private EditText editText;

    private RestrictedInputWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void setPricePoint(EditText editText) {
        editText.addTextChangedListener(new RestrictedInputWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int point = text.indexOf(".");
        if (point == 0) {
            s.insert(0, "0");
        } else if (point > 0 && text.length() - point - 1 > 2) {
            // For example, with "12.3456" the point is at 2 and there are 4 decimals, so delete(5,
            // 7) leaves "12.34".
            s.delete(point + 3, text.length());
        }
    }
}

/*
 * A TextWatcher that cuts the text back to max characters after each change and shows msg in a
 * short toast when it does.
 */
package com.calrezo.seller2.common.watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 限制最多输入 max 个字，超出时截断并提示 msg
 */
public class LimitMaxWatcher implements TextWatcher {

    private final EditText editText;
    private final int max;
    private final String msg;

    public LimitMaxWatcher(EditText editText, int max, String msg) {
        this.editText = editText;
        this.max = max;
        this.msg = msg;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > max) {
            // The delete triggers afterTextChanged again, but the length is then exactly max, so
            // it does not loop; for example, with max 10 a paste reaching 14 keeps the first 10.
            s.delete(max, s.length());
            Toast.makeText(editText.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}

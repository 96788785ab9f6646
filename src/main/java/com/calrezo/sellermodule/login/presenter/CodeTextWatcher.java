/*
 * Phone-number field watcher: after each edit it shows the clear icon only while the field has
 * text, and marks the get-code button selected only at exactly 11 characters.
 */
package com.calrezo.sellermodule.login.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.calrezo.commonframework.common.view.ClearEditText;

/**
 * 手机号输入监听：有内容时显示清除按钮，满11位时获取验证码按钮变为选中样式
 */
public class CodeTextWatcher implements TextWatcher {

    private ClearEditText phoneCET;
    private TextView getCode;

    public CodeTextWatcher(ClearEditText phoneCET, TextView getCode) {
        this.phoneCET = phoneCET;
        this.getCode = getCode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        phoneCET.setClearIconVisible(s.length() > 0);
        // Selection is dropped again when the length moves off 11, so 12 characters deselect it.
        // The characters themselves are not checked.
        getCode.setSelected(s.length() == 11);
    }
}

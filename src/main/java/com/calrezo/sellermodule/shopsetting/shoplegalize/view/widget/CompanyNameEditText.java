package com.calrezo.sellermodule.shopsetting.shoplegalize.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.calrezo.sellermodule.common.widget.BaseEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompanyNameEditText extends BaseEditText {
    public CompanyNameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyNameEditText(Context context) {
        super(context);
    }

    @Override
    public boolean checkSpecialSymbol(String str) {

        // matches() tests the whole string, so a digit, space or bracket anywhere fails it, while
        // an empty string passes.
        Pattern pattern = Pattern

                .compile("[a-zA-Z\\u4e00-\\u9fa5]{0,30}");

        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

}

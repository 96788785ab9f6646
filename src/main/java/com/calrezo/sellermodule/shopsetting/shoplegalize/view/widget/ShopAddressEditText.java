/*
 * Restricts a shop address to at most 50 characters, each a CJK ideograph or a word character.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.calrezo.sellermodule.common.widget.BaseEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopAddressEditText extends BaseEditText {
    public ShopAddressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopAddressEditText(Context context) {
        super(context);
    }

    @Override
    public boolean checkSpecialSymbol(String str) {

        // Without the UNICODE_CHARACTER_CLASS flag, \w means ASCII letters, digits and underscore,
        // so "中山路12号" passes while a space or hyphen fails.
        Pattern pattern = Pattern

                .compile("[\\u4e00-\\u9fa5\\w]{0,50}");

        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

}

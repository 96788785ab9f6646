/*
 * Accepts a business person's name of up to 16 ASCII letters or CJK ideographs, but text placed
 * through setContent skips that check because a flag is raised around its setText call.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.calrezo.sellermodule.common.widget.BaseEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *<p>
 * 经营者姓名控件
 *</p>
 * */

public class BusinessNameEditText extends BaseEditText {
    /**
     * True only while setContent's setText call runs; checkSpecialSymbol reads it and then accepts
     * the text without matching.
     */
    private boolean isEdit=false;
    public BusinessNameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusinessNameEditText(Context context) {
        super(context);
    }


    /**
     * 设置内容
     * @param content
     * */
    public void setContent(String content){
        // Null or empty content leaves the current text in place instead of clearing it.
        if(!TextUtils.isEmpty(content)){
            isEdit=true;
            setText(content);
            isEdit=false;
        }



    }

    @Override
    public boolean checkSpecialSymbol(String str) {
        // 只允许中英文字母，最多16个字符；通过setContent设置内容时不做限制
        boolean flag=true;
        // matches() needs the whole string to fit: "张三Li" passes with 4 chars, "Li 3" fails on the
        // space and the digit, and "" passes.
        if(!isEdit){
            Pattern pattern = Pattern

                    .compile("[a-zA-Z\\u4e00-\\u9fa5]{0,16}");

            Matcher matcher = pattern.matcher(str);
            flag= matcher.matches();

        }else{
            flag=true;

        }
        return  flag;
    }
}

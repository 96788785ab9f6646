/*
 * Filters edits to a text field so that it only takes a non-negative number made of digits and at
 * most one point. The number has no more than two decimals and no more than five integer digits
 * while no point is present, and it must not exceed a per-instance maximum. filter() first screens
 * the inserted text against a digits-and-points pattern. It then applies the decimal or
 * leading-zero rules, depending on whether the current text already has a point. Finally it parses
 * the would-be result and compares it with MAX_VALUE.
 */
package com.calrezo.sellermodule.common;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 限制数字输入
 * 输入2位有效小数
 */
public class CashierInputFilter implements InputFilter {
    /**
     * Matches any run of digits and points, including repeated points. Each constructor compiles
     * the same pattern, so the one-point rule has to be enforced separately in filter().
     */
    Pattern mPattern;
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;
    /** 最大值默认为Integer.MAX_VALUE */
    private int MAX_VALUE =Integer.MAX_VALUE;
    private static final String ZERO = "0";

    /**
     * When false, both a leading 0 and a leading point are refused on an empty field. When true,
     * only the leading point is refused.
     */
    private boolean isIncludeZero = false;

    public CashierInputFilter(){
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    public CashierInputFilter(int max_value){
        // MAX_VALUE is per instance, so this limit applies only to this filter.
        MAX_VALUE = max_value;
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    /**
     * 构造方法
     * @param isIncludeZero 是否允许首位输入0
     */
    public CashierInputFilter(boolean isIncludeZero){
        this.isIncludeZero = isIncludeZero;
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }
    /**
     * 构造方法
     * @param isIncludeZero 是否允许首位输入0
     * @param max_value 最大值
     */
    public CashierInputFilter(boolean isIncludeZero , int max_value){
        // This sets the limit for this instance only.
        MAX_VALUE = max_value;
        this.isIncludeZero = isIncludeZero;
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }


    /**
     * 在原有的一些限制上,拦截大于最大值的输入
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        try{
            String sourceText = source.toString();
            String destText = dest.toString();

            //删除操作，直接放行
            if(TextUtils.isEmpty(sourceText)){
                return "";
            }

            Matcher matcher = mPattern.matcher(source);

            if(destText.contains(POINTER)){
                if(!matcher.matches()) {
                    return "";
                }
                if(POINTER.equals(source)){ //已经存在小数点的情况下，不能再输入小数点
                    return "";
                }

                //小数点后最多两位
                int index = destText.indexOf(POINTER);
                // Example: dest "3.14" has its point at index 1, and typing at the end gives dend
                // 4, so length is 3 and the input is refused. Inserting before the point gives a
                // negative length and passes this check.
                int length = dend - index;
                if(length > POINTER_LENGTH){
                    // Returning the dest range being replaced leaves the text unchanged. For a
                    // plain insertion dstart equals dend, so nothing is inserted.
                    return dest.subSequence(dstart, dend);
                }
            }else{

                if(!matcher.matches()){
                    return "";
                }
                boolean insertIsZero =false;

                // 首位输入0或小数点
                if((POINTER.equals(source) || ZERO.equals(source)) && TextUtils.isEmpty(destText)){
                    insertIsZero = true;
                }

                // 允许首位为0时，只拦截首位小数点
                if (isIncludeZero) {
                    if (POINTER.equals(source) && TextUtils.isEmpty(destText)) {
                        insertIsZero = true;
                    } else {
                        insertIsZero = false;
                    }
                }

                if(insertIsZero){
                    return "";
                }

                //整数部分最多5位
                if(destText.length() >=5 && !POINTER.equals(source) ){
                    return "";
                }
            }

            // The value is checked with source placed at the edit position in dest. For example,
            // "12" plus "." at the end parses as 12.0.
            double inputValue = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend));

            // Example: with a maximum of 100, dest "99" plus source "9" parses as 999. That is
            // greater than 100, so the insertion is dropped.
            if(inputValue > MAX_VALUE){
                return dest.subSequence(dstart, dend);
            }

            // Returns just sourceText, which replaces any selected text.
            return sourceText;
        }catch(Exception e){
            // A paste such as "1.2.3" passes the pattern, but parseDouble throws on it. Returning
            // "" here drops the whole paste.
            e.printStackTrace();
            return "";
        }
    }
}

/*
 * Builds styled text from two strings joined left then right, coloring exactly one part with a
 * foreground color span. The left helpers start the span at 0, since the joined string begins with
 * the left string, and end it at the left string's length. The right helper starts at that length
 * and runs to the end. Colors go through Color.parseColor, which throws IllegalArgumentException
 * for an unknown color string.
 */
package com.calrezo.cloudshopmodule.utils;

import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class StringUtil {

    /**
     * 用于改变字体颜色显示不同标签的。。。都是传入两个字符串的参数左边的和右边的
     * @param strLeft
     * @param strRight
     */
    public static SpannableStringBuilder getStyleComment(String strLeft,String strRight){
        String str= strLeft + strRight;
        int bStart = str.indexOf(strLeft);// 第一次出现的位置
        int bEnd = bStart + strLeft.length();
        // Example: "Price: " plus "12" colors indices 0 to 7, leaving the number uncolored.
        int fStart = str.indexOf(strLeft);
        int fEnd = fStart + strLeft.length();
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        // EXCLUSIVE_INCLUSIVE means text later inserted at the span's end takes the color, while
        // text inserted at its start does not.
        style.setSpan(
                new ForegroundColorSpan(Color.parseColor("#066B89")), fStart, fEnd,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;

    }

    /**
     * 用于改变字体颜色显示不同标签的...都是传入两个字符串的参数左边的和右边的,颜色的传值
     * @param strLeft
     * @param strRight
     */
    public static SpannableStringBuilder changedLeftTextColor(String strLeft,String strRight,String color){
        String str= strLeft + strRight;
        int bStart = str.indexOf(strLeft);// 第一次出现的位置
        int bEnd = bStart + strLeft.length();
        int fStart = str.indexOf(strLeft);
        int fEnd = fStart + strLeft.length();
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(
                new ForegroundColorSpan(Color.parseColor(color)), fStart, fEnd,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;

    }


    /**
     * 用于改变字体颜色显示不同标签的...都是传入两个字符串的参数左边的和右边的,颜色的传值
     * @param strLeft
     * @param strRight
     */
    public static SpannableStringBuilder changedRightTextColor(String strLeft,String strRight,String color){
        String str= strLeft + strRight;
        int bStart = str.indexOf(strRight);// 第一次出现的位置
        int bEnd = bStart + strRight.length();
        // 右边字符串紧接在左边字符串之后
        int fStart = strLeft.length();
        // Example: "Total: " (7 chars) plus "99" colors indices 7 to 9, the last two characters.
        int fEnd = fStart + strRight.length();
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(
                new ForegroundColorSpan(Color.parseColor(color)), fStart, fEnd,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;

    }

}

/*
 * Adds a Chinese-name check to the framework StringUtils.
 */
package com.calrezo.seller2.common.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具（MD5、手机号、密码、日期沿用框架的 StringUtils）
 */
public class StringUtils extends com.cyvirel.baseframework.common.utils.StringUtils {

    /**
     * 姓名：2-15 个汉字（可含间隔号·）
     */
    public static boolean checkNameChese(String name) {
        // Null fails; the range covers the common CJK ideographs, so "张·三" passes while letters,
        // digits or spaces fail.
        return name != null && Pattern.matches("^[\\u4e00-\\u9fa5·]{2,15}$", name);
    }
}

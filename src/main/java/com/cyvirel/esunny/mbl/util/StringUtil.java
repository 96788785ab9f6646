/*
 * Strips the characters in sSqlFilter and "||" from text, and URL-encodes strings as UTF-8,
 * turning null into "".
 */
package com.cyvirel.esunny.mbl.util;

import android.text.TextUtils;

import java.net.URLEncoder;

public class StringUtil {
    // sql过滤
    public static String[] sSqlFilter = {"\u2018", "%", "\u201d", "?", "/"};

    public static String filterSql(String input) {
        String result = input;
        if (!TextUtils.isEmpty(result)) {
            // The listed characters are removed first and "||" last, so "a|/|b" loses the slash
            // and then the joined pair, giving "ab". Null or empty input comes back unchanged.
            for (String sql : sSqlFilter) {
                if (result.contains(sql)) {
                    result = result.replace(sql, "");
                }
            }
            if (result.contains("||")) {
                result = result.replaceAll("\\|\\|", "");
            }
        }
        return result;
    }

    public static String encode(String source) {
        String result = source;
        try {
            // A null source throws inside the try and result stays null, so "" is returned.
            result = URLEncoder.encode(new String(source.getBytes("UTF-8")), "UTF-8");
        } catch (Exception e) {

        }
        return emptyIfNull(result);
    }

    /**
     * 字符串为null或长度为0时返回true,否则返回false
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 将null变成""
     *
     * @param str
     * @return
     */
    public static String emptyIfNull(String str) {
        return isEmpty(str) ? "" : str;
    }
}

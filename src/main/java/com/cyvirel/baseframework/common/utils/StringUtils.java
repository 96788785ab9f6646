/*
 * Static text helpers: an MD5 hex digest, date reformatting from either an epoch-millisecond
 * string or a fixed date-time layout, and regex checks for mobile numbers and passwords.
 */
package com.cyvirel.baseframework.common.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 32位小写 MD5
     */
    public static String MD5(String str) {
        if (str == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes a negative byte such as -1 print as ff, and %02x pads to
                // two digits, giving 32 characters for the 16-byte digest.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Java platforms must provide both MD5 and UTF-8, so this wraps an exception that is
            // not expected to occur.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 格式化时间：date 为毫秒时间戳或 yyyy-MM-dd HH:mm:ss，无法解析时原样返回
     */
    public static String getFormatDate(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        Date d;
        if (TextUtils.isDigitsOnly(date)) {
            // An all-digit string is read as milliseconds since the epoch, so "0" means 1970-01-01
            // 00:00 UTC. Digits beyond the long range make parseLong throw NumberFormatException.
            d = new Date(Long.parseLong(date));
        } else {
            try {
                // Locale.CHINA keeps parsing and formatting independent of the device language;
                // the time zone is still the device default.
                d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date);
            } catch (ParseException e) {
                return date;
            }
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobile) {
        // Pattern.matches tests the whole string, so surrounding spaces or a +86 prefix fail.
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }

    /**
     * 密码：8-20 位字母或数字（登录要求 8 位以上）
     */
    public static boolean checkPwd(String pwd) {
        return pwd != null && Pattern.matches("^[A-Za-z0-9]{8,20}$", pwd);
    }
}

/*
 * Signs request parameters. encrypt sorts them by key, joins them as key=value&, appends TM with
 * the current millisecond time, and returns the lowercase hex MD5. The time it used is stored, so
 * getTimestamp must be read after encrypt for the same request.
 */
package com.calrezo.commonframework.common.http;

import android.content.Context;

import com.cyvirel.baseframework.common.encryption.IEncryptParams;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数签名：CMT = md5(按 key 排序的 key=value&... + TM)，TM 为本次签名的时间戳
 */
public class EncryptParamsImpl implements IEncryptParams {

    /**
     * Shared between calls, so concurrent encrypt calls on one instance overwrite each other's
     * value.
     */
    private String timestamp;

    @Override
    public String encrypt(Context context, Map<String, String> params) {
        timestamp = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            // A TreeMap orders keys by natural String order; for example, {b=2, a=1} signs
            // "a=1&b=2&TM=<time>".
            for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        builder.append("TM=").append(timestamp);
        return md5(builder.toString());
    }

    /**
     * 最近一次 encrypt 使用的时间戳
     */
    @Override
    public String getTimestamp() {
        return timestamp;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking maps each byte to 0–255, so it prints as exactly two hex digits; for
                // example, -1 becomes "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Wraps checked exceptions so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}

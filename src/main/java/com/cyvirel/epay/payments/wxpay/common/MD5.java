/*
 * Hashes bytes with MD5 and returns lowercase hex, two characters per byte, so 32 in all.
 */
package com.cyvirel.epay.payments.wxpay.common;

import java.security.MessageDigest;

/**
 * 微信签名用的 MD5（小写十六进制）
 */
public final class MD5 {

    private MD5() {
    }

    public static String getMessageDigest(byte[] buffer) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            char[] str = new char[md.length * 2];
            int k = 0;
            for (byte b : md) {
                // Example: byte 0xAB is -85. ">>> 4" then "& 0xf" gives 0xA, written as 'a'; "&
                // 0xf" alone gives 0xB, written as 'b'.
                str[k++] = hexDigits[b >>> 4 & 0xf];
                str[k++] = hexDigits[b & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            // Returns null if the MD5 digest is unavailable or buffer is null.
            return null;
        }
    }
}

/*
 * XORs each char of s with key and keeps the low 16 bits. Applying it twice with the same key
 * restores s.
 */
package com.cyvirel.epay.utils;

/**
 * 按位异或的对称编码，编码与解码是同一运算
 */
public class EncryptUtil {

    public static String encode(String s, int key) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}

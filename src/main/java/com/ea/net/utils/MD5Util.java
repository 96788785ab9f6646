/*
 * Reads a file in 8 KB blocks through an MD5 MessageDigest. Returns the 16-byte digest as 32
 * lowercase hex characters, or null on any failure.
 */
package com.ea.net.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件 MD5（32位小写）
 */
public class MD5Util {

    /**
     * 文件不存在或读取失败返回 null
     */
    public static String md5(File file) {
        if (file == null || !file.isFile()) {
            // A missing path and a directory both return null before any reading.
            return null;
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff makes each byte non-negative, so -1 becomes 255 and prints as
                // "ff"; %02x always gives two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    // Errors on close are ignored, so they cannot replace the result already
                    // chosen.
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

/*
 * Closes any Closeable, ignoring null and printing rather than rethrowing an IOException, so it
 * can be used in finally blocks.
 */
package com.cyvirel.baseframework.common.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流
 */
public class CloseUtils {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

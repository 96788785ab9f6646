/*
 * Converts image data between forms. streamToByteArray drains an input stream into a byte array
 * and closes the stream in a finally block, even when reading throws. byteArrayTobitmap decodes
 * such bytes into a Bitmap.
 */
package com.cyvirel.baseframework.common.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyvirel.baseframework.common.utils.CloseUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片数据转换
 */
public class BitmapUtils {

    /**
     * 读完输入流并关闭
     */
    public static byte[] streamToByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 at end of stream; each chunk copies only the len bytes actually
            // read.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            CloseUtils.close(in);
        }
    }

    public static Bitmap byteArrayTobitmap(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        // BitmapFactory also returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}

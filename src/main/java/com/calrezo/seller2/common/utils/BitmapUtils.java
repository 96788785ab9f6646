/*
 * Extends the framework bitmap helper with a JPEG save that trades quality for file size.
 */
package com.calrezo.seller2.common.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具（沿用框架的 BitmapUtils）
 */
public class BitmapUtils extends com.cyvirel.baseframework.common.utils.image.BitmapUtils {

    /**
     * 以 JPEG 保存，质量从 100 起每次降 10，直到不超过 maxSize 字节（最低 10）
     */
    public static void saveBitmapToFile(Bitmap bitmap, String path, int maxSize) {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Example with maxSize 100000: 250000 bytes at 100, 180000 at 90, then 95000 at 80, so
        // quality 80 is written. The loop stops at 10 even if the result is still too large.
        while (out.size() > maxSize && quality > 10) {
            quality -= 10;
            // Drops the previous attempt so that only the latest encoding is written.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            // Removes a partly written file so that no broken image is left at path.
            file.delete();
        }
    }
}

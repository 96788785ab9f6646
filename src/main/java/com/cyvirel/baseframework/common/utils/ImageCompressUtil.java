/*
 * Shrinks an image file before upload. compress decodes it at a power-of-two sample size that
 * still covers the requested dimensions, writes a JPEG into a compress folder under the app cache
 * directory, and returns the new path. deleteAll empties that folder. Both need
 * AppInstanceUtils.INSTANCE to be set beforehand.
 */
package com.cyvirel.baseframework.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 压缩图片到缓存目录（上传前使用），deleteAll 清空该目录
 */
public class ImageCompressUtil {

    /**
     * Creates the folder on demand; an already existing folder is the normal case, so the mkdirs
     * result is not checked.
     */
    private static File getDir() {
        File dir = new File(AppInstanceUtils.INSTANCE.getCacheDir(), "compress");
        dir.mkdirs();
        return dir;
    }

    /**
     * 按宽高采样后以 JPEG 保存，返回新文件路径；原图不存在或保存失败返回 null
     */
    public static String compress(String filePath, int reqWidth, int reqHeight) {
        if (filePath == null || !new File(filePath).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        // Doubles the sample size while the halved image would still cover both requested sides.
        // Example: 4000x3000 with 1000x750 requested; size 2 gives 2000x1500, 4 gives 1000x750, 8
        // would give 500 wide, so 4 is kept.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return null;
        }
        // Each output is named by the current time in milliseconds.
        File out = new File(getDir(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            // Quality 90 on the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            CloseUtils.close(fos);
        }
    }

    /**
     * Deletes only direct children of the folder. listFiles returns null when the folder cannot be
     * read, hence the check.
     */
    public static void deleteAll() {
        File[] files = getDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}

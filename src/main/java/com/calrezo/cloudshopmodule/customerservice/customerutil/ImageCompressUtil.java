/*
 * Shrinks an image file by a sample size chosen from a 1024-pixel limit, re-encodes it as JPEG and
 * returns the new file's path in an ImageLoaderCache/tmp directory on external storage. It returns
 * null when the source is missing or the write fails. deleteAll clears that temporary directory.
 */
package com.calrezo.cloudshopmodule.customerservice.customerutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.cyvirel.baseframework.common.utils.CloseUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 压缩图片
 */
public class ImageCompressUtil {
    private static final String DIR = Environment.getExternalStorageDirectory() + "/ImageLoaderCache/tmp/";

    private ImageCompressUtil() {
    }

    public static String compress(String filePath) {
        File destDir = new File(DIR);
        // Created up front so the later FileOutputStream has a directory to write into.
        destDir.mkdirs();
        File dir = new File(filePath);
        if (dir.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the dimensions, without allocating pixels, to choose the sample size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            //outWidth和outHeight是原图的宽度和高度
            if (options.outHeight > 1024 || options.outWidth > 1024) {
                // Division is done in floating point before ceil, so the ratio rounds up: 2500/1024 gives
                // 3 and 1500/1024 gives 2.
                int widthRatio = (int) Math.ceil(options.outWidth / 1024f);
                int heightRatio = (int) Math.ceil(options.outHeight / 1024f);

                // A side that is 0 or unknown gives 0 and is raised to 1.
                if (widthRatio < 1) {
                    widthRatio = 1;
                }
                if (heightRatio < 1) {
                    heightRatio = 1;
                }
                // The larger ratio wins. For example, 3000x2000 gives 3 and 2, so inSampleSize is
                // 3.
                if (widthRatio > heightRatio) {
                    heightRatio = widthRatio;
                } else {
                    widthRatio = heightRatio;
                }
                // Left at its default of 0, which the decoder treats as 1, when both sides are
                // 1024 or less.
                options.inSampleSize = widthRatio;
            }

            options.inJustDecodeBounds = false;
            Bitmap bmp = null;
            boolean hasOOM = false;
            //此处使用循环尝试用最小的压缩率加载Bitmap，如果还抛出OOM就重新循环降低压缩率压缩
            while (true) {
                hasOOM = false;
                try {
                    // Each OutOfMemoryError raises inSampleSize by one and retries, so the loop
                    // ends only when a decode completes without running out of memory.
                    bmp = BitmapFactory.decodeFile(filePath, options);
                } catch (OutOfMemoryError err) {
                    hasOOM = true;
                }
                if (hasOOM) {
                    if (bmp != null) {
                        bmp.recycle();
                    }
                    options.inSampleSize++;
                    continue;
                }
                break;
            }

            FileOutputStream fos = null;
            // The file is named by the current time in milliseconds.
            String saveFileName = DIR + System.currentTimeMillis() + ".jpg";
            try {
                File saveFile = new File(saveFileName);
                if (!saveFile.exists()) {
                    saveFile.createNewFile();
                }
                fos = new FileOutputStream(saveFile);
                // If decoding returned null, compress throws here and the catch turns the result
                // into null.
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } catch (Exception e) {
                saveFileName = null;
            } finally {
                CloseUtils.close(fos);
            }
            return saveFileName;
        } else {
            return null;
        }
    }


    /**
     * 删除压缩缓存目录下的所有文件
     */
    public static void deleteAll() {
        File file = new File(DIR);
        // listFiles gives null when the directory does not exist; delete removes subdirectories
        // only if they are empty.
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File file1 : files) {
                if (file1 != null) {
                    file1.delete();
                }
            }
        }
    }
}

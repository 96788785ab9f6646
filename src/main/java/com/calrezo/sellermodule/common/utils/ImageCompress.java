/*
 * Downscales an image file so that neither side exceeds a given size, and writes it as JPEG. It
 * first reads only the dimensions to choose a decode sample size, decodes at that size, and then
 * scales down with a matrix if the result is still too large. The single-path overload overwrites
 * the input at quality 100. Missing files, null paths or undecodable images leave the output
 * untouched.
 */
package com.calrezo.sellermodule.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.cyvirel.baseframework.common.utils.CloseUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩工具类
 */

public class ImageCompress {
    /**
     * size must be greater than zero, since the image dimensions are divided by it.
     */
    public static void compress(String imgPath, int size) {
        compress(imgPath, imgPath, size, 100);
    }

    public static void compress(String inputImgPath, String outImgPath, int size, int quality) {
        if (inputImgPath != null && outImgPath != null) {
            File f = new File(inputImgPath);
            if (f.exists()) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
                // allocates no pixels.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(inputImgPath, opts);
                int inWidth = opts.outWidth;
                int inHeight = opts.outHeight;
                int xInSampleSize = inWidth / size;
                int yInSampleSize = inHeight / size;
                if (xInSampleSize < 1) {
                    xInSampleSize = 1;
                }

                if (yInSampleSize < 1) {
                    yInSampleSize = 1;
                }

                // The larger ratio wins so that both sides drop near size. For a 4000x3000 image
                // and size 1000, the ratios are 4 and 3, giving 4. Android's decoder may round
                // this value down to a power of two.
                opts.inSampleSize = xInSampleSize > yInSampleSize?xInSampleSize:yInSampleSize;
                opts.inJustDecodeBounds = false;
                int oomCount = 0;
                Bitmap bm = null;

                // On OutOfMemoryError, retry decoding with a larger sample size
                while(true) {
                    try {
                        bm = BitmapFactory.decodeFile(inputImgPath, opts);
                    } catch (OutOfMemoryError e) {
                        if (oomCount != 0) {
                            bm.recycle();
                        }

                        ++opts.inSampleSize;
                        continue;
                    }

                    if (bm != null) {
                        float xScaleSize = 1.0F * size / bm.getWidth();
                        float yScaleSize = 1.0F * size / bm.getHeight();
                        // The smaller ratio fits the longer side to size. A 1250x500 bitmap with
                        // size 1000 gives 0.8 and 2.0, so it is scaled by 0.8 to 1000x400. A
                        // bitmap already within size gives a scale of at least 1 and is written
                        // unchanged.
                        float scale = xScaleSize < yScaleSize?xScaleSize:yScaleSize;
                        Bitmap newb = null;
                        if (scale < 1.0F) {
                            Matrix matrix = new Matrix();
                            matrix.postScale(scale, scale);
                            newb = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                            // The source bitmap is recycled once the scaled copy exists, as only
                            // newb is written.
                            bm.recycle();
                        } else {
                            newb = bm;
                        }

                        FileOutputStream fos = null;
                        File tmpFile = new File(outImgPath + ".tmp");

                        try {
                            File outFile = new File(outImgPath);
                            // The image is written to a temporary file beside the output and only
                            // then moved over it, so a failed write leaves an existing file intact.
                            if (tmpFile.exists() || tmpFile.createNewFile()) {
                                fos = new FileOutputStream(tmpFile);
                                boolean written = newb.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                                fos.flush();
                                fos.close();
                                // When compress reports failure or the rename does not succeed,
                                // the temporary file is deleted, so no partial output is left
                                // beside outFile.
                                if (!written || !tmpFile.renameTo(outFile)) {
                                    tmpFile.delete();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            tmpFile.delete();
                        } finally {
                            CloseUtils.close(fos);
                        }
                    }

                    // Any pass that does not throw OutOfMemoryError ends here, whether or not a
                    // bitmap was decoded.
                    return;
                }
            }
        }
    }

    /**
     * Uses the same rule as compress, but with separate width and height targets and a minimum of
     * 1. For a 4000x3000 image against 800x600, both ratios are 5, so it returns 5.
     */
    public static int getSampleSize(String imgPath, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, opts);
        int inWidth = opts.outWidth;
        int inHeight = opts.outHeight;
        int xInSampleSize = inWidth / width;
        int yInSampleSize = inHeight / height;
        if (xInSampleSize < 1) {
            xInSampleSize = 1;
        }

        if (yInSampleSize < 1) {
            yInSampleSize = 1;
        }

        return xInSampleSize > yInSampleSize?xInSampleSize:yInSampleSize;
    }
}

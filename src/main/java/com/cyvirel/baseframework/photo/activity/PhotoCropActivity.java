/*
 * Does its whole job synchronously inside onCreate and finishes without setting a layout. It reads
 * the path lists and target size from the intent, crops each input in order into the matching
 * output path, and sets one result for the whole batch. Processing stops at the first failure, so
 * later images are left uncropped.
 */
package com.cyvirel.baseframework.photo.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 图片裁剪：把inputPath中每张图片按outputX:outputY取中间部分，缩放成outputX×outputY，
 * 以JPEG存到outputPath中同一下标的路径。全部成功返回RESULT_OK，否则RESULT_CANCELED。
 */
public class PhotoCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> input = getIntent().getStringArrayListExtra("inputPath");
        ArrayList<String> output = getIntent().getStringArrayListExtra("outputPath");
        int outputX = getIntent().getIntExtra("outputX", 0);
        int outputY = getIntent().getIntExtra("outputY", 0);
        // A missing list or a non-positive size fails the batch before any file is touched, and
        // the int extras default to 0. Two empty lists leave ok true and return RESULT_OK.
        boolean ok = input != null && output != null && outputX > 0 && outputY > 0;
        // Pairs inputs and outputs by index and stops at the shorter list, so extra entries in
        // either are ignored.
        for (int i = 0; ok && i < input.size() && i < output.size(); i++) {
            ok = crop(input.get(i), output.get(i), outputX, outputY);
        }
        setResult(ok ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    private static boolean crop(String in, String out, int outputX, int outputY) {
        Bitmap source = BitmapFactory.decodeFile(in);
        if (source == null) {
            return false;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        // 按目标宽高比取中间的最大区域
        int cropW = w;
        // The long cast keeps w × outputY from overflowing int. Example: a 4000×3000 image for a
        // 300×400 target gives cropH 5333, which is too tall, so cropH becomes 3000 and cropW
        // becomes 3000 × 300 / 400 = 2250.
        int cropH = (int) ((long) w * outputY / outputX);
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * outputX / outputY);
        }
        // Centers the region; in that example the offsets are x = (4000 − 2250) / 2 = 875 and y =
        // 0.
        Bitmap cropped = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
        // Saves as JPEG at quality 90. An unwritable path or a compress failure returns false,
        // which ends the batch.
        try (FileOutputStream fos = new FileOutputStream(out)) {
            return scaled.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            return false;
        }
    }
}

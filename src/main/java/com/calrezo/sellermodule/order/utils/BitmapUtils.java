/*
 * Draws a logo onto the center of a QR code and returns the result as a new ARGB_8888 bitmap. The
 * QR code comes back unchanged as the result when either input is null.
 */
package com.calrezo.sellermodule.order.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * 图片处理
 */
public class BitmapUtils {

    /**
     * 在二维码中间画上 logo（边长为二维码的 1/5），返回新图；任一为 null 时原样返回二维码
     */
    public static Bitmap qrcodeAddLogo(Bitmap qrcode, Bitmap logo) {
        if (qrcode == null || logo == null) {
            return qrcode;
        }
        int width = qrcode.getWidth();
        int height = qrcode.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(qrcode, 0, 0, null);
        // The logo is a square with a side one fifth of the shorter edge. For a 400x300 code the
        // side is 60, placed at left 170 and top 120.
        int size = Math.min(width, height) / 5;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        canvas.drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        return result;
    }
}

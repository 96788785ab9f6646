/*
 * Draws a filled white five-pointed star whose points lie on a circle with radius a quarter of the
 * view's shorter side. The star touches the view's top and left edges rather than being centered.
 * onDraw rebuilds the paint and path from the current size on every pass, using degree2Radian for
 * the 36-degree point angle, and the view keeps no state of its own.
 */
package com.calrezo.sellermodule.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pentagram Custom View
 *
 */
public class PentagramView extends View {

    public PentagramView(Context context) {
        super(context);
    }

    public PentagramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PentagramView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument View constructor exists only from API level 21, hence the suppressed lint
     * check.
     */
    @SuppressLint("NewApi")
    public PentagramView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw (Canvas canvas) {
        // 画笔
        Paint paint = new Paint();
        // 设置画笔标志位为抗锯齿
        paint.setAntiAlias(true);
        // 设置画笔颜色
        paint.setColor(0xffffffff);
        // 设置画笔的线宽
        paint.setStrokeWidth(5);
        // 获取view的宽度
        int width = getWidth();
        // 获取view的高度
        int height = getHeight();

        // 取宽高中较小的一边，半径为其1/4
        int r = 0;
        // Integer division: a 400x203 view gives r = 203/4 = 50, and a view under 4 px on either
        // side gives r = 0 and an empty path.
        if (width >= height)
            r = height/4;
        else
            r = width/4;

        // 路径
        Path path = new Path();
        // 内角角度
        float ar = degree2Radian(36);
        // 内角短边
        float ra = (float) (r*Math.sin(ar/2)/Math.cos(ar));

        // 绘制五角星路径
        path.moveTo((float)(r*Math.cos(ar/2)), 0);
        // Points alternate outer and inner around the center (r·cos18°, r). With r = 50 the top
        // point is (47.6, 0) and the inner points sit ra ≈ 19.1 from the center.
        path.lineTo((float)(r*Math.cos(ar/2)+ra*Math.sin(ar)), (float)(r-r*Math.sin(ar/2)));
        path.lineTo((float)(r*Math.cos(ar/2)*2), (float)(r-r*Math.sin(ar/2)));
        path.lineTo((float)(r*Math.cos(ar/2)+ra*Math.cos(ar/2)), (float)(r+ra*Math.sin(ar/2)));
        path.lineTo((float)(r*Math.cos(ar/2)+r*Math.sin(ar)), (float)(r+r*Math.cos(ar)));
        path.lineTo((float)(r*Math.cos(ar/2)), r+ra);
        path.lineTo((float)(r*Math.cos(ar/2)-r*Math.sin(ar)), (float)(r+r*Math.cos(ar)));
        path.lineTo((float)(r*Math.cos(ar/2)-ra*Math.cos(ar/2)), (float)(r+ra*Math.sin(ar/2)));
        path.lineTo(0, (float)(r-r*Math.sin(ar/2)));
        path.lineTo((float)(r*Math.cos(ar/2)-ra*Math.sin(ar)), (float)(r-r*Math.sin(ar/2)));
        path.close();

        // 绘制路径
        canvas.drawPath(path, paint);
    }

    /**
     * 角度转弧度
     * @param degree 角度
     * @return 弧度
     */
    private float degree2Radian (int degree) {
        // For 36 this gives about 0.628 radians.
        return (float) (Math.PI * degree / 180);
    }
}

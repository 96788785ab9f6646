// Stand-in for the open-source MPAndroidChart: not served by any registry; a plain view that keeps its data and settings and draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private LineData data;
    private String description = "", noDataText = "", noDataTextDescription = "";
    private int borderColor;
    private boolean drawBorders, drawGridBackground = true, touchEnabled = true, dragEnabled = true,
            scaleEnabled = true, pinchZoom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setDrawBorders(boolean draw) {
        drawBorders = draw;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    /**
     * The touch, drag, scale and pinch flags are only stored; this stub handles no gestures, while
     * MPAndroidChart uses them to let the user pan and zoom the chart.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** No animation is drawn; the chart only redraws. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }
}

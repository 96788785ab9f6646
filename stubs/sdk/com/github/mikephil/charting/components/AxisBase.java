// Stand-in for the open-source MPAndroidChart: not served by any registry; a plain view that keeps its data and settings and draws no chart.
package com.github.mikephil.charting.components;

public abstract class AxisBase {
    public boolean enabled = true, drawAxisLine = true, drawGridLines = true;
    public int textColor, axisLineColor;
    public float textSize = 10f, axisLineWidth = 1f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }
}

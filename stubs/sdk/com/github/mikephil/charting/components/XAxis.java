// Stand-in for the open-source MPAndroidChart: not served by any registry; a plain view that keeps its data and settings and draws no chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public XAxisPosition position = XAxisPosition.TOP;
    public int spaceBetweenLabels = 4;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setSpaceBetweenLabels(int space) {
        spaceBetweenLabels = space;
    }
}

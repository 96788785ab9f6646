// Stand-in for the open-source MPAndroidChart: not served by any registry; a plain view that keeps its data and settings and draws no chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}

/*
 * Builds a filled, single-series line dataset in one color and sets up a LineChart to show it as a
 * static animated trend with only the X axis visible. getLineData produces the data and showChart
 * styles the chart and attaches that data.
 */
package com.calrezo.sellermodule.finance.financeutils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包界面用到的曲线图
 */

public class LineChartUtil {
    /**
     * Shared across calls: when xValues is null, getLineData returns whatever the last call with
     * labels stored, or null if there was none.
     */
    private static LineData lineData;
    private static final float X_TEXTSIZE = 11f;

    public static LineData getLineData(List<String> xValues, List<Entry> yValues,
                                                  int color) {
        List<LineDataSet> lineDataSets = new ArrayList<>();
        LineDataSet lineDataSet = new LineDataSet(yValues, "");
        lineDataSet.setLineWidth(1.5f);

        lineDataSet.setCircleSize(3.2f);

        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setCircleColorHole(color);

        // A value text size of zero keeps the point values from being drawn.
        lineDataSet.setValueTextSize(0f);
        lineDataSet.setValueTextColor(color);

        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(color);
        // Fill alpha is on a 0 to 255 scale, so 30 gives a faint shade of the line color under the
        // curve.
        lineDataSet.setFillAlpha(30);

        lineDataSets.add(lineDataSet);
        if (xValues != null) {
            lineData = new LineData(xValues, lineDataSets);
        }
        return lineData;
    }

    public static void showChart(LineChart lineChart, LineData lineData, int color) {
        lineChart.setBorderColor(color);
        lineChart.setDrawBorders(false);
        lineChart.setDescription("");

        lineChart.setNoDataText("网络异常，请重新连接网络...");  //没有数据时显示的文字
        lineChart.setNoDataTextDescription("");         //没有数据时显示文字的描述
        lineChart.setDrawGridBackground(false);
        // Touch, drag, scale and pinch are all turned off, so the chart cannot be interacted with.
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setData(lineData);

        // A form size of zero hides the legend marker for the unnamed dataset.
        lineChart.getLegend().setFormSize(0f);

        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);

        //设置X轴坐标
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(color);
        xAxis.setTextSize(LineChartUtil.X_TEXTSIZE);
        xAxis.setSpaceBetweenLabels(-1);

        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(color);
        xAxis.setAxisLineWidth(0.6f);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        // Both axes animate over 2500 milliseconds.
        lineChart.animateXY(2500, 2500);

    }
}

package com.example.chiefbusiness.utils.view;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

/**
 * Fills a LineChart.
 */
public class LineChartManager {
    private final LineChart lineChart;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    /**
     * Clears the points, so the chart shows its no-data text.
     */
    public void NotShowNoDataText(LineChart chart) {
        chart.setNoDataText("暂无数据");
        chart.setData(new ArrayList<>(), new ArrayList<>(), "", 0);
    }

    /**
     * One line: xValues are the labels, yValues the values at the same index.
     */
    public void showLineChart(ArrayList<String> xValues, ArrayList<Float> yValues, String label, int color) {
        lineChart.setData(xValues, yValues, label, color);
    }
}

package com.github.mikephil.charting.data;

/** Stand-in for the chart library's bar data: the one data set a chart draws. */
public class BarData {
    private final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }
}

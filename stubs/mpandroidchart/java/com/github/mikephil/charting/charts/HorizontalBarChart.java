// Stand-in for MPAndroidChart's HorizontalBarChart (the library is not served): a BarChart turned
// sideways: x values run up the left side (the x axis' BOTTOM position; TOP puts its labels on the
// right), y values to the right, the left axis labelled above the content and the right axis below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}

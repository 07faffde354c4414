// Stand-in for MPAndroidChart's AxisBase (the library is not served): what the x and y axes share:
// which of labels, axis line and grid lines are drawn, the label count, granularity and formatter,
// fixed minimum and maximum, and the limit lines. labelValues places the labels over a value range.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter mValueFormatter = new ValueFormatter() {
    };
    private boolean mDrawGridLines = true, mDrawAxisLine = true, mDrawLabels = true;
    private boolean mDrawLimitLinesBehindData, mCenterAxisLabels, mForceLabels;
    private boolean mCustomAxisMin, mCustomAxisMax;
    private int mLabelCount = 6;
    private float mGranularity, mAxisMinimum, mAxisMaximum;
    private final List<LimitLine> mLimitLines = new ArrayList<>();

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force the labels are exactly count, evenly spread from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        // The count is stored as given, though labelValues treats anything under 2 as 2.
        // MPAndroidChart clamps the count to 2..25 here.
        mLabelCount = count;
        mForceLabels = force;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    public void addLimitLine(LimitLine l) {
        mLimitLines.add(l);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return mDrawLimitLinesBehindData;
    }

    /**
     * The values to label in [min, max]: about the label count of them, at an interval cut to one
     * significant digit (e.g. 271 to 200), at least the granularity and a multiple of it, on multiples of
     * the interval (shifted by half an interval when centred).
     */
    public float[] labelValues(float min, float max) {
        int count = Math.max(2, mLabelCount);
        double interval = (max - min) / (count - 1.0);
        if (!mForceLabels && interval > 0) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
            interval = Math.floor(interval / magnitude) * magnitude;
            if (mGranularity > 0) interval = Math.max(1, Math.ceil(interval / mGranularity)) * mGranularity;
        }
        if (!(interval > 0) || Double.isInfinite(interval)) return new float[]{min};
        double first = mForceLabels ? min : Math.ceil(min / interval) * interval;
        if (mCenterAxisLabels) first += interval / 2;
        int n = mForceLabels ? count : (int) Math.floor((max - first) / interval + 1e-4) + 1;
        float[] values = new float[Math.max(0, n)];
        for (int i = 0; i < values.length; i++) values[i] = (float) (first + i * interval);
        return values;
    }
}

// Stand-in for MPAndroidChart's BarEntry (the library is not served): a bar's value, or the values of a
// stacked bar (its y is then their sum).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
        mYVals = null;
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    /** The stacked values, or null for a plain bar. */
    public float[] getYVals() {
        return mYVals;
    }

    private static float sum(float[] vals) {
        // A null array throws here. MPAndroidChart's sum counts a null array as 0.
        float s = 0;
        for (float v : vals) s += v;
        return s;
    }
}

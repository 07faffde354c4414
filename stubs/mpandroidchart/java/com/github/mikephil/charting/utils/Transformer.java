// Stand-in for MPAndroidChart's Transformer (the library is not served): turns (x, y) values into view
// pixels over the chart's value ranges and its ViewPortHandler (content rectangle, zoom, drag). In a
// horizontal chart x values run up and y values to the right.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float mXMin, mXRange = 1f, mYMin, mYRange = 1f;
    private boolean mHorizontal;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * Five arguments here; MPAndroidChart's takes four and no horizontal flag.
     */
    public void prepareMatrixValuePx(float xMin, float xRange, float yMin, float yRange, boolean horizontal) {
        mXMin = xMin;
        mXRange = xRange;
        mYMin = yMin;
        mYRange = yRange;
        mHorizontal = horizontal;
    }

    public boolean isHorizontal() {
        return mHorizontal;
    }

    /** Replaces each (x, y) pair in pts by its pixel position. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float fx = (pts[i] - mXMin) / mXRange, fy = (pts[i + 1] - mYMin) / mYRange;
            pts[i] = mViewPortHandler.x(mHorizontal ? fy : fx);
            pts[i + 1] = mViewPortHandler.y(mHorizontal ? fx : fy);
        }
    }
}

// Stand-in for MPAndroidChart's BarLineChartBase (the library is not served): the base of the bar and line
// charts. It owns the x axis and the two y axes and fits the content between their labels. The y range
// comes from the data and the left axis (fixed minimum or maximum, space on top, 10% below); the right
// axis shows the same range. Values reach pixels through a Transformer, so zoom (zoom calls, pinch when
// scaling is on, both axes only with pinch zoom, double tap) and drag move the content. It draws the grid,
// axis, zero and limit lines, the data (by the subclass, clipped to the content), the x labels through an
// XAxisRenderer and the y labels. A tap highlights the entry nearest along the x axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mTrans = new Transformer(mViewPortHandler);
    private final XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTrans);
    private boolean mDragEnabled = true, mScaleEnabled = true, mPinchZoom, mDoubleTapToZoom = true;
    private final ScaleGestureDetector mScaler;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (!mScaleEnabled) return false;
                float s = d.getScaleFactor();
                boolean h = isHorizontal();
                // With pinch zoom off this scales only along the x value axis, whatever the
                // direction of the pinch; MPAndroidChart instead zooms the axis along which the
                // fingers spread the most.
                zoom(mPinchZoom || !h ? s : 1f, mPinchZoom || h ? s : 1f, d.getFocusX(), d.getFocusY());
                return true;
            }
        });
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    /** Zooms by the scales about the view point (x, y). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        mViewPortHandler.zoom(scaleX, scaleY, x, y);
        invalidate();
    }

    public void zoomToCenter(float scaleX, float scaleY) {
        RectF r = mViewPortHandler.getContentRect();
        zoom(scaleX, scaleY, r.centerX(), r.centerY());
    }

    public void fitScreen() {
        mViewPortHandler.reset();
        invalidate();
    }

    public void resetZoom() {
        fitScreen();
    }

    /** True when x values run up the left side and y values to the right. */
    protected boolean isHorizontal() {
        return false;
    }

    /** The x range to show, {min, max}. */
    protected float[] getXRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    /** Draws the data sets; the canvas is clipped to the content. */
    protected abstract void drawData(Canvas c);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData != null && isEnabled()) mScaler.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected boolean drag(float x, float y, float dx, float dy) {
        if (!mDragEnabled || mScaler.isInProgress()) return false;
        if (mViewPortHandler.translate(dx, dy)) {
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        }
        return true;
    }

    @Override
    protected boolean doubleTap(float x, float y) {
        if (!mScaleEnabled || !mDoubleTapToZoom) return false;
        zoom(1.4f, 1.4f, x, y);
        return true;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!mViewPortHandler.getContentRect().contains(x, y)) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        float[] p = new float[2];
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            for (Entry e : mData.getDataSetByIndex(s).getEntries()) {
                p[0] = e.getX();
                p[1] = e.getY();
                mTrans.pointValuesToPixel(p);
                float d = isHorizontal() ? Math.abs(p[1] - y) : Math.abs(p[0] - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        float[] p = {e.getX(), e.getY()};
        mTrans.pointValuesToPixel(p);
        return p;
    }

    @Override
    protected void drawChart(Canvas c, RectF area) {
        boolean h = isHorizontal(), xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float[] x = getXRange();
        if (x[1] <= x[0]) {
            x[0] -= .5f;
            x[1] += .5f;
        }
        YAxis l = mAxisLeft;
        float yMin = l.isAxisMinCustom() ? l.getAxisMinimum() : mData.getYMin();
        float yMax = l.isAxisMaxCustom() ? l.getAxisMaximum() : mData.getYMax();
        if (yMax <= yMin) {
            if (l.isAxisMaxCustom()) yMin = yMax - 1;
            else yMax = yMin + 1;
        }
        float range = yMax - yMin;
        // The space below is a fixed 10% of the range, whatever the axis' space-bottom setting;
        // MPAndroidChart takes that space from the axis.
        if (!l.isAxisMinCustom()) yMin -= range * .1f;
        if (!l.isAxisMaxCustom()) yMax += range * l.getSpaceTop() / 100f;

        float[] xValues = mXAxis.labelValues(x[0], x[1]);
        // The right axis reuses the left axis' range, so its custom minimum and maximum and any
        // data sets bound to it have no effect; MPAndroidChart computes the right axis' range on
        // its own.
        float[] leftValues = mAxisLeft.labelValues(yMin, yMax), rightValues = mAxisRight.labelValues(yMin, yMax);
        float xSpace = mXAxisRenderer.labelSpace(xValues, h);
        float leftSpace = yLabelSpace(mAxisLeft, leftValues), rightSpace = yLabelSpace(mAxisRight, rightValues);
        RectF r = new RectF(area);
        if (h) {
            r.top += leftSpace;
            r.bottom -= rightSpace;
            if (xTop) r.right -= xSpace;
            else r.left += xSpace;
        } else {
            r.left += leftSpace;
            r.right -= rightSpace;
            if (xTop) r.top += xSpace;
            else r.bottom -= xSpace;
        }
        mViewPortHandler.setContentRect(r);
        mTrans.prepareMatrixValuePx(x[0], x[1] - x[0], yMin, yMax - yMin, h);

        mPaint.setStrokeWidth(dp(1));
        // Grid lines always use this light grey at 1 dp, ignoring the axis' grid colour and width,
        // which MPAndroidChart applies.
        mPaint.setColor(Color.rgb(230, 230, 230));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) for (float v : xValues) line(c, true, v);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) for (float v : leftValues) line(c, false, v);
        if (mAxisRight.isEnabled() && mAxisRight.isDrawGridLinesEnabled()) for (float v : rightValues) line(c, false, v);
        // Zero and axis lines are always grey at 1 dp here, ignoring the axis' own line colour and
        // width settings, which MPAndroidChart uses.
        mPaint.setColor(Color.GRAY);
        for (YAxis a : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (a.isEnabled() && a.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) line(c, false, 0);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            if (h) vLine(c, r, xTop ? r.right : r.left);
            else hLine(c, r, xTop ? r.top : r.bottom);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            if (h) hLine(c, r, r.top);
            else vLine(c, r, r.left);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            if (h) hLine(c, r, r.bottom);
            else vLine(c, r, r.right);
        }
        limitLines(c, true);
        c.save();
        c.clipRect(r);
        drawData(c);
        c.restore();
        mPaint.setStyle(Paint.Style.FILL);
        limitLines(c, false);
        mXAxisRenderer.renderAxisLabels(c, xValues);
        yLabels(c, mAxisLeft, leftValues, true);
        yLabels(c, mAxisRight, rightValues, false);
    }

    private float yLabelSpace(YAxis a, float[] values) {
        if (!a.isEnabled() || !a.isDrawLabelsEnabled()) return 0;
        axisPaint(a);
        if (isHorizontal()) return mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent + dp(a.getYOffset());
        float w = 0;
        for (float v : values) w = Math.max(w, mPaint.measureText(a.getValueFormatter().getFormattedValue(v)));
        return w + 2 * dp(a.getXOffset());
    }

    private void yLabels(Canvas c, YAxis a, float[] values, boolean left) {
        if (!a.isEnabled() || !a.isDrawLabelsEnabled()) return;
        axisPaint(a);
        boolean h = isHorizontal();
        RectF r = mViewPortHandler.getContentRect();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        mPaint.setTextAlign(h ? Paint.Align.CENTER : left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float[] p = new float[2];
        for (float v : values) {
            p[0] = 0;
            p[1] = v;
            mTrans.pointValuesToPixel(p);
            if (h ? p[0] < r.left - 1 || p[0] > r.right + 1 : p[1] < r.top - 1 || p[1] > r.bottom + 1) continue;
            String s = a.getValueFormatter().getFormattedValue(v);
            if (h) c.drawText(s, p[0], left ? r.top - dp(a.getYOffset()) - fm.descent : r.bottom + dp(a.getYOffset()) - fm.ascent, mPaint);
            else c.drawText(s, left ? r.left - dp(a.getXOffset()) : r.right + dp(a.getXOffset()), p[1] - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    private void axisPaint(YAxis a) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(a.getTextSize()));
        mPaint.setColor(a.getTextColor());
    }

    private void limitLines(Canvas c, boolean behind) {
        for (YAxis a : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!a.isEnabled() || a.isDrawLimitLinesBehindDataEnabled() != behind) continue;
            for (LimitLine l : a.getLimitLines()) {
                mPaint.setColor(l.getLineColor());
                mPaint.setStrokeWidth(dp(l.getLineWidth()));
                mPaint.setPathEffect(l.getDashPathEffect());
                // Only the line is drawn; MPAndroidChart also draws the limit line's label text.
                line(c, false, l.getLimit());
            }
        }
        mPaint.setPathEffect(null);
    }

    /** A line across the content at an x value (xValue) or a y value. */
    private void line(Canvas c, boolean xValue, float v) {
        float[] p = xValue ? new float[]{v, 0} : new float[]{0, v};
        mTrans.pointValuesToPixel(p);
        RectF r = mViewPortHandler.getContentRect();
        if (xValue == isHorizontal()) {
            if (p[1] >= r.top && p[1] <= r.bottom) hLine(c, r, p[1]);
        } else if (p[0] >= r.left && p[0] <= r.right) {
            vLine(c, r, p[0]);
        }
    }

    private void hLine(Canvas c, RectF r, float y) {
        stroke(c, r.left, y, r.right, y);
    }

    private void vLine(Canvas c, RectF r, float x) {
        stroke(c, x, r.top, x, r.bottom);
    }

    private void stroke(Canvas c, float x0, float y0, float x1, float y1) {
        Path path = new Path();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        mPaint.setStyle(Paint.Style.STROKE);
        c.drawPath(path, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }
}

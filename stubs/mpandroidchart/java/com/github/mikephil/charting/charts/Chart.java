// Stand-in for MPAndroidChart's Chart (the library is not served): the base of the chart views. It keeps
// the data, description, legend, marker and value-selected listener. A tap highlights the entry the
// subclass finds under it and tells the listener. onDraw shows the no-data text, or lets the subclass
// draw in the area left by the padding, the extra offsets (dp) and the legend, then draws the legend,
// the description and the marker over the highlighted entry. The animate calls only redraw: the charts
// show their final state at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Highlight mHighlight;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private MarkerView mMarker;
    private OnChartValueSelectedListener mListener;
    private boolean mHighlightPerTap = true;
    private String mNoDataText = "No chart data available.";
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private final GestureDetector mGestures;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return drag(e2.getX(), e2.getY(), -distanceX, -distanceY);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return doubleTap(e.getX(), e.getY());
            }
        });
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mListener = l;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTap;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeft = offset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottom = offset;
    }

    /**
     * None of the animate calls animate: each just redraws the final state, while MPAndroidChart
     * plays the animation over the given duration.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** Highlights the entry at x in the given data set (none for a negative index), without telling the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        mHighlight = dataSetIndex < 0 ? null : new Highlight(x, dataSetIndex);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mData != null && isEnabled() && mGestures.onTouchEvent(event);
    }

    private void tap(float x, float y) {
        if (mData == null || !mHighlightPerTap) return;
        // A second tap on the entry that is already highlighted highlights it again;
        // MPAndroidChart clears the highlight on that tap and reports nothing selected.
        mHighlight = getHighlightByTouchPoint(x, y);
        Entry e = mHighlight == null ? null : entryFor(mHighlight);
        if (e == null) mHighlight = null;
        if (mListener != null) {
            if (e == null) mListener.onNothingSelected();
            else mListener.onValueSelected(e, mHighlight);
        }
        invalidate();
    }

    /** Moves the content by (dx, dy) on a drag to (x, y); returns whether the drag was used. */
    protected boolean drag(float x, float y, float dx, float dy) {
        return false;
    }

    protected boolean doubleTap(float x, float y) {
        return false;
    }

    /** The highlight for a tap at (x, y), or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker points for this highlighted entry, {x, y} in pixels. */
    protected abstract float[] getMarkerPosition(Highlight h, Entry e);

    /** Draws the data in the area left for it. */
    protected abstract void drawChart(Canvas c, RectF area);

    protected Entry entryFor(Highlight h) {
        DataSet<?> set = mData.getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(h.getX());
    }

    protected boolean isHighlighted(int dataSetIndex, float x) {
        return mHighlight != null && mHighlight.getDataSetIndex() == dataSetIndex && mHighlight.getX() == x;
    }

    @Override
    protected void onDraw(Canvas c) {
        mPaint.setStyle(Paint.Style.FILL);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(12));
            mPaint.setColor(Color.rgb(247, 189, 51));
            c.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        RectF area = new RectF(getPaddingLeft() + dp(mExtraLeft), getPaddingTop() + dp(mExtraTop),
                getWidth() - getPaddingRight() - dp(mExtraRight), getHeight() - getPaddingBottom() - dp(mExtraBottom));
        float[] legend = null;
        boolean legendOnTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        if (mLegend.isEnabled()) {
            mLegend.clearEntries();
            for (int i = 0; i < mData.getDataSetCount(); i++) mData.getDataSetByIndex(i).addLegendEntries(mLegend);
            legend = mLegend.render(null, mPaint, 0, 0, area.width());
            if (legend[1] == 0) legend = null;
            else if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) area.left += legend[0] + dp(mLegend.getXOffset());
            else if (legendOnTop) area.top += legend[1] + dp(mLegend.getYOffset());
            else area.bottom -= legend[1] + dp(mLegend.getYOffset());
        }
        drawChart(c, area);
        mPaint.setStyle(Paint.Style.FILL);
        if (legend != null) {
            float top = legendOnTop ? getPaddingTop() + dp(mLegend.getYOffset())
                    : getHeight() - getPaddingBottom() - dp(mLegend.getYOffset()) - legend[1];
            mLegend.render(c, mPaint, getPaddingLeft() + dp(mLegend.getXOffset()), top, area.width());
        }
        if (mDescription.isEnabled()) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            mPaint.setTextSize(dp(mDescription.getTextSize()));
            mPaint.setColor(mDescription.getTextColor());
            c.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(mDescription.getXOffset()),
                    getHeight() - getPaddingBottom() - dp(mDescription.getYOffset()), mPaint);
        }
        Entry e;
        if (mMarker != null && mHighlight != null && (e = entryFor(mHighlight)) != null) {
            float[] p = getMarkerPosition(mHighlight, e);
            mMarker.refreshContent(e, mHighlight);
            mMarker.draw(c, p[0], p[1]);
        }
    }

    static float dp(float dp) {
        return Utils.convertDpToPixel(dp);
    }
}

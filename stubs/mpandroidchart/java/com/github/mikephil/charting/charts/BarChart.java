// Stand-in for MPAndroidChart's BarChart (the library is not served): draws each entry as a bar of the
// data's bar width centred on its x, stacked bars segment by segment in the colours of their stack
// index, optional grey shadows, the highlighted bar darkened and the values (above or just inside the
// bar's end) through the data set's formatter. Fit bars widens the x range by half a bar each side.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow, mDrawValueAboveBar = true, mFitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    @Override
    protected float[] getXRange() {
        float pad = mFitBars ? mData.getBarWidth() / 2f : 0f;
        return new float[]{mData.getXMin() - pad, mData.getXMax() + pad};
    }

    @Override
    protected void drawData(Canvas c) {
        float half = mData.getBarWidth() / 2f;
        boolean h = isHorizontal();
        RectF content = mViewPortHandler.getContentRect();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = (BarDataSet) mData.getDataSetByIndex(s);
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float[] ys = e.getYVals() == null ? new float[]{e.getY()} : e.getYVals();
                if (mDrawBarShadow) {
                    RectF shadow = bar(e.getX(), half, 0, 0);
                    if (h) shadow.set(content.left, shadow.top, content.right, shadow.bottom);
                    else shadow.set(shadow.left, content.top, shadow.right, content.bottom);
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    c.drawRect(shadow, mPaint);
                }
                float base = 0;
                for (int k = 0; k < ys.length; k++) {
                    mPaint.setColor(set.getColor(ys.length > 1 ? k : i));
                    c.drawRect(bar(e.getX(), half, base, base + ys[k]), mPaint);
                    base += ys[k];
                }
                RectF r = bar(e.getX(), half, 0, base);
                if (isHighlighted(s, e.getX())) {
                    mPaint.setColor(Color.argb(120, 0, 0, 0));
                    c.drawRect(r, mPaint);
                }
                // A stacked bar gets one value label here, formatted from getY and placed at the
                // bar's end, where MPAndroidChart labels each segment.
                if (set.isDrawValuesEnabled()) drawValue(c, set, set.getValueFormatter().getFormattedValue(e.getY()), r);
            }
        }
    }

    private void drawValue(Canvas c, BarDataSet set, String text, RectF r) {
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setColor(set.getValueTextColor());
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float gap = dp(4);
        if (isHorizontal()) {
            mPaint.setTextAlign(mDrawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
            c.drawText(text, mDrawValueAboveBar ? r.right + gap : r.right - gap, r.centerY() - (fm.ascent + fm.descent) / 2, mPaint);
        } else {
            mPaint.setTextAlign(Paint.Align.CENTER);
            c.drawText(text, r.centerX(), mDrawValueAboveBar ? r.top - gap - fm.descent : r.top + gap - fm.ascent, mPaint);
        }
    }

    /** The pixel rectangle of the bar at x from y0 to y1. */
    private RectF bar(float x, float half, float y0, float y1) {
        float[] p = {x - half, y0, x + half, y1};
        mTrans.pointValuesToPixel(p);
        return new RectF(Math.min(p[0], p[2]), Math.min(p[1], p[3]), Math.max(p[0], p[2]), Math.max(p[1], p[3]));
    }
}

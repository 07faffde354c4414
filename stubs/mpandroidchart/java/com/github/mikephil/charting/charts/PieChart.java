// Stand-in for MPAndroidChart's PieChart (the library is not served): draws the data set's entries as
// slices clockwise from the top, with the slice space as a gap between them, the highlighted slice
// larger, the transparent circle and the hole (percent of the radius), the centre text (split at line
// breaks, offset in dp) and each slice's value and entry label, inside the slice or outside at the end
// of its value line. The value is the slice's share in percent when percent values are on or the
// formatter is a PercentFormatter, and is written by the formatter's getPieLabel. A tap on a slice
// highlights it; a drag turns the pie while rotation is on (without fling, so drag deceleration only
// records its setting).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private float mHoleRadius = 50f, mTransparentCircleRadius = 55f, mCenterTextSize = 12f, mRotation = 270f;
    private float mCenterTextOffsetX, mCenterTextOffsetY;
    private boolean mDrawEntryLabels = true, mUsePercentValues, mRotationEnabled = true, mDragDeceleration = true;
    private CharSequence mCenterText = "";
    private int mEntryLabelColor = Color.WHITE;
    private final RectF mCircle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = sizeDp;
    }

    public void setCenterTextOffset(float x, float y) {
        mCenterTextOffsetX = x;
        mCenterTextOffsetY = y;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return mDragDeceleration;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        // The setting is only stored. A drag turns the pie without fling, whereas MPAndroidChart
        // keeps it spinning after release when this is on.
        mDragDeceleration = enabled;
    }

    /** The sweep of each slice in degrees. */
    private float[] sweeps() {
        List<PieEntry> entries = mData.getDataSet().getEntries();
        float total = 0;
        for (PieEntry e : entries) total += e.getValue();
        float[] sweeps = new float[entries.size()];
        for (int i = 0; i < sweeps.length; i++) sweeps[i] = total > 0 ? entries.get(i).getValue() / total * 360f : 0f;
        return sweeps;
    }

    @Override
    protected void drawChart(Canvas c, RectF area) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        boolean valueOut = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        boolean labelOut = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float total = 0;
        for (PieEntry e : entries) total += e.getValue();
        // A PercentFormatter alone also turns the values into percentages here; MPAndroidChart
        // converts them only when percent values are on.
        boolean percent = mUsePercentValues || set.getValueFormatter() instanceof PercentFormatter;
        String[] values = new String[entries.size()], labels = new String[entries.size()];
        mPaint.setTextSize(dp(set.getValueTextSize()));
        float outsideWidth = 0;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            if (set.isDrawValuesEnabled()) values[i] = set.getValueFormatter().getPieLabel(percent ? e.getValue() / total * 100f : e.getValue(), e);
            if (mDrawEntryLabels) labels[i] = e.getLabel();
            if (valueOut && values[i] != null) outsideWidth = Math.max(outsideWidth, mPaint.measureText(values[i]));
            if (labelOut && labels[i] != null) outsideWidth = Math.max(outsideWidth, mPaint.measureText(labels[i]));
        }
        float part1 = set.getValueLinePart1Length(), part2 = set.getValueLinePart2Length();
        float r = valueOut || labelOut
                ? Math.min((area.width() / 2 - outsideWidth - dp(3)) / (1 + part1 + part2), area.height() / 2 / (1 + part1))
                : Math.min(area.width(), area.height()) / 2;
        r = Math.max(r, dp(10));
        float cx = area.centerX(), cy = area.centerY();
        mCircle.set(cx - r, cy - r, cx + r, cy + r);
        float[] sweeps = sweeps();
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / r), angle = mRotation;
        for (int i = 0; i < sweeps.length; i++) {
            if (sweeps[i] > 0) {
                RectF oval = new RectF(mCircle);
                // The highlighted slice grows by a fixed 8 dp, ignoring the data set's selection
                // shift that MPAndroidChart uses.
                if (isHighlighted(0, i)) oval.inset(-dp(8), -dp(8));
                mPaint.setColor(set.getColor(i));
                c.drawArc(oval, angle + gap / 2, Math.max(0, sweeps[i] - gap), true, mPaint);
            }
            angle += sweeps[i];
        }
        if (mTransparentCircleRadius > mHoleRadius) {
            mPaint.setColor(Color.argb(105, 255, 255, 255));
            c.drawCircle(cx, cy, r * mTransparentCircleRadius / 100, mPaint);
        }
        if (mHoleRadius > 0) {
            mPaint.setColor(Color.WHITE);
            c.drawCircle(cx, cy, r * mHoleRadius / 100, mPaint);
        }

        angle = mRotation;
        for (int i = 0; i < entries.size(); i++) {
            double mid = Math.toRadians(angle + sweeps[i] / 2);
            angle += sweeps[i];
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            String value = values[i], label = labels[i];
            if (valueOut || labelOut) {
                float r0 = r * set.getValueLinePart1OffsetPercentage() / 100f, r1 = r * (1 + part1);
                float x1 = cx + r1 * cos, y1 = cy + r1 * sin, x2 = x1 + Math.signum(cos + 1e-6f) * r * part2;
                mPaint.setColor(set.getValueLineColor(i));
                mPaint.setStrokeWidth(dp(1));
                c.drawLine(cx + r0 * cos, cy + r0 * sin, x1, y1, mPaint);
                c.drawLine(x1, y1, x2, y1, mPaint);
                mPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                texts(c, x2 + (cos >= 0 ? dp(3) : -dp(3)), y1, valueOut ? value : null, labelOut ? label : null, set);
            }
            float ri = mHoleRadius > 0 ? r * (1 + mHoleRadius / 100f) / 2 : r * .6f;
            mPaint.setTextAlign(Paint.Align.CENTER);
            texts(c, cx + ri * cos, cy + ri * sin, valueOut ? null : value, labelOut ? null : label, set);
        }

        if (mCenterText.length() > 0) {
            mPaint.setTextSize(dp(mCenterTextSize));
            // The centre text is always black, with no centre text colour or typeface applied as
            // in MPAndroidChart.
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.CENTER);
            String[] lines = mCenterText.toString().split("\n");
            float step = mPaint.getFontSpacing();
            float y = cy + dp(mCenterTextOffsetY) - (lines.length - 1) * step / 2 - (mPaint.ascent() + mPaint.descent()) / 2;
            for (String line : lines) {
                c.drawText(line, cx + dp(mCenterTextOffsetX), y, mPaint);
                y += step;
            }
        }
    }

    /** Draws the value over the label, centred on y, in the set's value colour and the entry label colour. */
    private void texts(Canvas c, float x, float y, String value, String label, PieDataSet set) {
        List<String> lines = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (value != null && !value.isEmpty()) {
            lines.add(value);
            colors.add(set.getValueTextColor());
        }
        if (label != null && !label.isEmpty()) {
            lines.add(label);
            colors.add(mEntryLabelColor);
        }
        float step = mPaint.getFontSpacing();
        float baseline = y - (lines.size() - 1) * step / 2 - (mPaint.ascent() + mPaint.descent()) / 2;
        for (int i = 0; i < lines.size(); i++) {
            mPaint.setColor(colors.get(i));
            c.drawText(lines.get(i), x, baseline + i * step, mPaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCircle.centerX(), dy = y - mCircle.centerY(), d = (float) Math.hypot(dx, dy);
        float r = mCircle.width() / 2;
        if (d > r || d < r * mHoleRadius / 100f) return null;
        float a = (float) (((Math.toDegrees(Math.atan2(dy, dx)) - mRotation) % 360 + 360) % 360), end = 0;
        float[] sweeps = sweeps();
        for (int i = 0; i < sweeps.length; i++) {
            end += sweeps[i];
            if (a < end) return new Highlight(i, 0);
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        List<PieEntry> entries = mData.getDataSet().getEntries();
        int i = (int) h.getX();
        return h.getDataSetIndex() == 0 && i >= 0 && i < entries.size() ? entries.get(i) : null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        float[] sweeps = sweeps();
        float angle = mRotation;
        for (int i = 0; i < (int) h.getX(); i++) angle += sweeps[i];
        double mid = Math.toRadians(angle + sweeps[(int) h.getX()] / 2);
        float r = mCircle.width() / 2 * .75f;
        return new float[]{mCircle.centerX() + r * (float) Math.cos(mid), mCircle.centerY() + r * (float) Math.sin(mid)};
    }

    @Override
    protected boolean drag(float x, float y, float dx, float dy) {
        if (!mRotationEnabled) return false;
        mRotation += angle(x, y) - angle(x - dx, y - dy);
        invalidate();
        return true;
    }

    private float angle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - mCircle.centerY(), x - mCircle.centerX()));
    }
}

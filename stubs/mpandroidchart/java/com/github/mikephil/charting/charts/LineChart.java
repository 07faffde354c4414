// Stand-in for MPAndroidChart's LineChart (the library is not served): draws each data set as a line
// through its entries with a circle on each, the values above the points when on, and for the
// highlighted entry a horizontal line across the content (and a vertical one unless switched off).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas c) {
        RectF content = mViewPortHandler.getContentRect();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = (LineDataSet) mData.getDataSetByIndex(s);
            List<Entry> entries = set.getEntries();
            float[] p = new float[entries.size() * 2];
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                p[2 * i] = entries.get(i).getX();
                p[2 * i + 1] = entries.get(i).getY();
            }
            mTrans.pointValuesToPixel(p);
            // The path is always straight segments between the points; the library's line modes
            // and fill are not drawn.
            for (int i = 0; i < entries.size(); i++) {
                if (i == 0) path.moveTo(p[0], p[1]);
                else path.lineTo(p[2 * i], p[2 * i + 1]);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            c.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < entries.size(); i++) {
                float x = p[2 * i], y = p[2 * i + 1];
                mPaint.setColor(set.getCircleColor());
                // The circles are drawn solid, with no hole in their middle, unlike
                // MPAndroidChart, which draws a circle hole by default.
                c.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    c.drawText(set.getValueFormatter().getFormattedValue(entries.get(i).getY()), x, y - dp(set.getCircleRadius() + 3), mPaint);
                }
                if (isHighlighted(s, entries.get(i).getX())) {
                    mPaint.setColor(Color.rgb(255, 187, 115));
                    mPaint.setStrokeWidth(dp(1));
                    c.drawLine(content.left, y, content.right, y, mPaint);
                    if (set.isVerticalHighlightIndicatorEnabled()) c.drawLine(x, content.top, x, content.bottom, mPaint);
                }
            }
        }
    }
}

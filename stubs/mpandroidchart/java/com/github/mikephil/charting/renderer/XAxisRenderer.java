// Stand-in for MPAndroidChart's XAxisRenderer (the library is not served): measures and draws the x
// axis labels of a bar or line chart, each at its value's position along the content's edge (below or
// above it, or left or right of it in a horizontal chart), rotated by the axis' label angle.
// Subclasses can change how one label is drawn in drawLabel.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    /** The room the labels of these values need across the axis, with the gap to the content. */
    public float labelSpace(float[] values, boolean horizontal) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return 0;
        preparePaint();
        float w = 0, h = mAxisLabelPaint.getFontMetrics().descent - mAxisLabelPaint.getFontMetrics().ascent;
        for (float v : values) w = Math.max(w, mAxisLabelPaint.measureText(mXAxis.getValueFormatter().getFormattedValue(v)));
        double a = Math.toRadians(mXAxis.getLabelRotationAngle());
        float sin = (float) Math.abs(Math.sin(a)), cos = (float) Math.abs(Math.cos(a));
        return (horizontal ? w * cos + h * sin : w * sin + h * cos) + Utils.convertDpToPixel(mXAxis.getYOffset());
    }

    /**
     * MPAndroidChart's renderAxisLabels takes only the Canvas and reads the values from the axis'
     * entries.
     */
    public void renderAxisLabels(Canvas c, float[] values) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        preparePaint();
        RectF r = mViewPortHandler.getContentRect();
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP, h = mTrans.isHorizontal();
        float off = Utils.convertDpToPixel(mXAxis.getYOffset());
        MPPointF anchor = h ? new MPPointF(top ? 0f : 1f, .5f) : new MPPointF(.5f, top ? 1f : 0f);
        float[] p = new float[2];
        for (float v : values) {
            p[0] = v;
            p[1] = 0;
            mTrans.pointValuesToPixel(p);
            float pos = h ? p[1] : p[0];
            if (pos < (h ? r.top : r.left) - 1 || pos > (h ? r.bottom : r.right) + 1) continue;
            String label = mXAxis.getValueFormatter().getFormattedValue(v);
            if (h) drawLabel(c, label, top ? r.right + off : r.left - off, pos, anchor, mXAxis.getLabelRotationAngle());
            else drawLabel(c, label, pos, top ? r.top - off : r.bottom + off, anchor, mXAxis.getLabelRotationAngle());
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }

    private void preparePaint() {
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
    }
}

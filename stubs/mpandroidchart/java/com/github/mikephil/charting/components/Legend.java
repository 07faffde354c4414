// Stand-in for MPAndroidChart's Legend (the library is not served): a form (square or line) and a label
// for each entry the chart's data sets give, laid out in rows that wrap (horizontal) or one per row
// (vertical), at the left, on top or at the bottom of the chart.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {
    private LegendForm mForm = LegendForm.SQUARE;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private final List<Integer> mColors = new ArrayList<>();
    private final List<String> mLabels = new ArrayList<>();
    private final List<Float> mLineWidths = new ArrayList<>();

    public enum LegendForm {
        SQUARE, LINE
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public void clearEntries() {
        mColors.clear();
        mLabels.clear();
        mLineWidths.clear();
    }

    /** Adds an entry; lineWidth (dp) is used by the line form. */
    public void addEntry(int color, String label, float lineWidth) {
        mColors.add(color);
        mLabels.add(label);
        mLineWidths.add(lineWidth);
    }

    /** Lays the entries out from (left, top) within maxWidth, drawing them when c is not null; returns {width, height}. */
    public float[] render(Canvas c, Paint p, float left, float top, float maxWidth) {
        p.setTextSize(Utils.convertDpToPixel(getTextSize()));
        p.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = p.getFontMetrics();
        float line = fm.descent - fm.ascent, form = Utils.convertDpToPixel(8), gap = Utils.convertDpToPixel(4);
        float x = 0, y = 0, width = 0;
        for (int i = 0; i < mLabels.size(); i++) {
            float w = form + gap + p.measureText(mLabels.get(i));
            if (mOrientation == LegendOrientation.VERTICAL ? i > 0 : x > 0 && x + w > maxWidth) {
                x = 0;
                y += line;
            }
            if (c != null) {
                float cy = top + y + line / 2;
                p.setColor(mColors.get(i));
                if (mForm == LegendForm.LINE) {
                    p.setStrokeWidth(Utils.convertDpToPixel(mLineWidths.get(i)));
                    c.drawLine(left + x, cy, left + x + form, cy, p);
                } else {
                    c.drawRect(left + x, cy - form / 2, left + x + form, cy + form / 2, p);
                }
                p.setColor(getTextColor());
                c.drawText(mLabels.get(i), left + x + form + gap, top + y - fm.ascent, p);
            }
            width = Math.max(width, x + w);
            x += w + 2 * gap;
        }
        return new float[]{width, mLabels.isEmpty() ? 0 : y + line};
    }
}

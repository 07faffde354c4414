// Stand-in for MPAndroidChart's Utils (the library is not served): dp to pixels, and text drawn at an
// anchor point and rotated about it, as the x axis labels are.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Utils {

    /**
     * System density here; MPAndroidChart returns dp unchanged until Utils.init runs.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Draws text so that (x, y) lies at the anchor's fractions of its width and height, rotated about (x, y). */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor,
                                      float angleDegrees) {
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(text, x - paint.measureText(text) * anchor.x, y - (fm.descent - fm.ascent) * anchor.y - fm.ascent, paint);
        c.restore();
        paint.setTextAlign(align);
    }
}

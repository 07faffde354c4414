// Stand-in for SmartTable's FontStyle (the library is not served): a text size (dp) and colour that it
// puts on a Paint, centred.
package com.bin.david.form.data.style;

import android.content.res.Resources;
import android.graphics.Paint;

public class FontStyle {
    private final float textSize;
    private final int textColor;

    public FontStyle(float textSizeDp, int textColor) {
        this.textSize = textSizeDp;
        this.textColor = textColor;
    }

    public void fillPaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize * Resources.getSystem().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }
}

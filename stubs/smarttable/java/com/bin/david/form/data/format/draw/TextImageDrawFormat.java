// Stand-in for SmartTable's TextImageDrawFormat (the library is not served): a cell shows its text and
// the drawable resource getResourceID picks, the image on one side of the text (drawDirection 0 left,
// 1 above, 2 right, 3 below) with drawPadding (px) between them, the pair centred in the cell.
package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;

public abstract class TextImageDrawFormat<T> extends ImageResDrawFormat<T> {
    private final TextDrawFormat<T> textFormat = new TextDrawFormat<>();
    private final int drawDirection, drawPadding;

    public TextImageDrawFormat(int imageWidth, int imageHeight, int drawDirection, int drawPadding) {
        super(imageWidth, imageHeight);
        this.drawDirection = drawDirection;
        this.drawPadding = drawPadding;
    }

    private boolean vertical() {
        return drawDirection == 1 || drawDirection == 3;
    }

    @Override
    public int measureWidth(Column<T> column, int position, TableConfig config) {
        int text = textFormat.measureWidth(column, position, config);
        return vertical() ? Math.max(text, imageWidth) : text + drawPadding + imageWidth;
    }

    @Override
    public int measureHeight(Column<T> column, int position, TableConfig config) {
        int text = textFormat.measureHeight(column, position, config);
        return vertical() ? text + drawPadding + imageHeight : Math.max(text, imageHeight);
    }

    @Override
    public void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config) {
        Paint paint = config.getPaint();
        config.getContentStyle().fillPaint(paint);
        int tw = (int) Math.ceil(paint.measureText(cellInfo.value == null ? "" : cellInfo.value));
        int th = (int) Math.ceil(paint.descent() - paint.ascent());
        int w = vertical() ? Math.max(tw, imageWidth) : tw + drawPadding + imageWidth;
        int h = vertical() ? th + drawPadding + imageHeight : Math.max(th, imageHeight);
        int left = rect.centerX() - w / 2, top = rect.centerY() - h / 2;
        Rect text;
        switch (drawDirection) {
            case 0:
                drawImage(c, cellInfo, left, rect.centerY() - imageHeight / 2);
                text = new Rect(left + imageWidth + drawPadding, rect.top, left + w, rect.bottom);
                break;
            case 1:
                drawImage(c, cellInfo, rect.centerX() - imageWidth / 2, top);
                text = new Rect(rect.left, top + imageHeight + drawPadding, rect.right, top + h);
                break;
            case 2:
                drawImage(c, cellInfo, left + tw + drawPadding, rect.centerY() - imageHeight / 2);
                text = new Rect(left, rect.top, left + tw, rect.bottom);
                break;
            default:
                drawImage(c, cellInfo, rect.centerX() - imageWidth / 2, top + th + drawPadding);
                text = new Rect(rect.left, top, rect.right, top + th);
        }
        textFormat.draw(c, text, cellInfo, config);
    }
}

// Stand-in for SmartTable's ImageResDrawFormat (the library is not served): a cell shows the drawable
// resource that getResourceID picks for its value (none for 0), at the given size (px), centred.
package com.bin.david.form.data.format.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;

public abstract class ImageResDrawFormat<T> implements IDrawFormat<T> {
    protected final int imageWidth, imageHeight;

    public ImageResDrawFormat(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    protected abstract Context getContext();

    protected abstract int getResourceID(T t, String value, int position);

    @Override
    public int measureWidth(Column<T> column, int position, TableConfig config) {
        return imageWidth;
    }

    @Override
    public int measureHeight(Column<T> column, int position, TableConfig config) {
        return imageHeight;
    }

    @Override
    public void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config) {
        drawImage(c, cellInfo, rect.centerX() - imageWidth / 2, rect.centerY() - imageHeight / 2);
    }

    /** Draws the cell's image with its top left corner at (left, top). */
    protected void drawImage(Canvas c, CellInfo<T> cellInfo, int left, int top) {
        int id = getResourceID(cellInfo.data, cellInfo.value, cellInfo.row);
        Drawable d = id == 0 ? null : ContextCompat.getDrawable(getContext(), id);
        if (d == null) return;
        d.setBounds(left, top, left + imageWidth, top + imageHeight);
        d.draw(c);
    }
}

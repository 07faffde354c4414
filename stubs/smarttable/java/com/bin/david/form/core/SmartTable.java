// Stand-in for SmartTable's SmartTable view (the library is not served): draws the table title, the X
// sequence (A, B, ...), the column titles, the Y sequence (1, 2, ...) and a cell for every row and
// column through the column's draw format, with grid lines. Column widths and row heights are the
// largest measures of their cells plus the config's paddings. A table larger than the view scrolls by
// drag, fixed columns staying at the left edge; a tap on a cell calls the table data's row click
// listener with that cell's column, row object, column index and row index.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;

import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final Paint linePaint = new Paint();
    private final GestureDetector gestures;
    private TableData<T> tableData;
    private int[] widths = new int[0], heights = new int[0];
    private int tableTitleHeight, xSequenceHeight, titleHeight, ySequenceWidth, totalWidth, totalHeight;
    private float offsetX, offsetY;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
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
                float x = offsetX, y = offsetY;
                scrollTable(distanceX, distanceY);
                if ((x != offsetX || y != offsetY) && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        notifyDataChanged();
    }

    /** Reads the rows again and re-measures and redraws the table. */
    public void notifyDataChanged() {
        if (tableData != null) measureTable();
        requestLayout();
        invalidate();
    }

    private void measureTable() {
        List<T> rows = tableData.getT();
        List<Column<?>> columns = tableData.getColumns();
        Paint p = config.getPaint();
        int vp = config.getVerticalPadding(), hp = config.getHorizontalPadding();
        widths = new int[columns.size()];
        heights = new int[rows.size()];
        tableTitleHeight = config.isShowTableTitle() ? textHeight(config.getTableTitleStyle()) + 2 * vp : 0;
        xSequenceHeight = config.isShowXSequence() ? textHeight(config.getSequenceStyle()) + 2 * vp : 0;
        titleHeight = textHeight(config.getColumnTitleStyle()) + 2 * vp;
        config.getSequenceStyle().fillPaint(p);
        ySequenceWidth = config.isShowYSequence() ? (int) p.measureText(String.valueOf(rows.size())) + 2 * hp : 0;
        for (int i = 0; i < columns.size(); i++) {
            Column<?> column = columns.get(i);
            column.fillData(rows);
            config.getColumnTitleStyle().fillPaint(p);
            widths[i] = (int) Math.ceil(p.measureText(column.getColumnName())) + 2 * config.getColumnTitleHorizontalPadding();
            for (int r = 0; r < rows.size(); r++) {
                widths[i] = Math.max(widths[i], column.measureWidth(r, config) + 2 * hp);
                heights[r] = Math.max(heights[r], column.measureHeight(r, config) + 2 * vp);
            }
        }
        totalWidth = ySequenceWidth;
        for (int w : widths) totalWidth += w;
        totalHeight = tableTitleHeight + xSequenceHeight + titleHeight;
        for (int h : heights) totalHeight += h;
        scrollTable(0, 0);
    }

    /** Text height in this style; leaves the style on the config's paint. */
    private int textHeight(FontStyle style) {
        Paint p = config.getPaint();
        style.fillPaint(p);
        return (int) Math.ceil(p.descent() - p.ascent());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(totalWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        scrollTable(0, 0);
    }

    private void scrollTable(float dx, float dy) {
        float maxX = totalWidth - (getWidth() - getPaddingLeft() - getPaddingRight());
        float maxY = totalHeight - (getHeight() - getPaddingTop() - getPaddingBottom());
        offsetX = Math.max(0, Math.min(maxX, offsetX + dx));
        offsetY = Math.max(0, Math.min(maxY, offsetY + dy));
        invalidate();
    }

    /** The left edge each column is drawn at: fixed columns stop at the left edge after earlier fixed ones. */
    private float[] columnLefts() {
        float[] lefts = new float[widths.length];
        float x = getPaddingLeft() - offsetX + ySequenceWidth, pinned = getPaddingLeft();
        for (int i = 0; i < widths.length; i++) {
            boolean fixed = tableData.getColumns().get(i).isFixed();
            lefts[i] = fixed ? Math.max(x, pinned) : x;
            if (fixed) pinned = lefts[i] + widths[i];
            x += widths[i];
        }
        return lefts;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return tableData != null && gestures.onTouchEvent(event);
    }

    private void tap(float x, float y) {
        TableData.OnRowClickListener<T> listener = tableData.getOnRowClickListener();
        float top = getPaddingTop() - offsetY + tableTitleHeight + xSequenceHeight + titleHeight;
        int row = 0;
        while (row < heights.length && y >= top + heights[row]) top += heights[row++];
        if (listener == null || y < top || row >= heights.length) return;
        float[] lefts = columnLefts();
        int col = -1;
        for (int pass = 0; pass < 2 && col < 0; pass++) {
            for (int i = 0; i < lefts.length; i++) {
                boolean fixed = tableData.getColumns().get(i).isFixed();
                if (fixed == (pass == 0) && x >= lefts[i] && x < lefts[i] + widths[i]) col = i;
            }
        }
        if (col >= 0) listener.onClick(tableData.getColumns().get(col), tableData.getT().get(row), col, row);
    }

    @Override
    protected void onDraw(Canvas c) {
        if (tableData == null) return;
        float top = getPaddingTop() - offsetY;
        if (tableTitleHeight > 0) {
            config.getTableTitleStyle().fillPaint(config.getPaint());
            float visible = Math.min(totalWidth, getWidth() - getPaddingLeft() - getPaddingRight());
            text(c, tableData.getTableName(), getPaddingLeft() + visible / 2, top + tableTitleHeight / 2f);
        }
        top += tableTitleHeight;
        float rowsTop = top + xSequenceHeight + titleHeight;
        if (ySequenceWidth > 0) {
            float x = getPaddingLeft() - offsetX, y = rowsTop;
            for (int r = 0; r < heights.length; r++) {
                Rect cell = new Rect((int) x, (int) y, (int) x + ySequenceWidth, (int) (y + heights[r]));
                config.getSequenceStyle().fillPaint(config.getPaint());
                text(c, String.valueOf(r + 1), cell.exactCenterX(), cell.exactCenterY());
                grid(c, cell);
                y += heights[r];
            }
        }
        float[] lefts = columnLefts();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < lefts.length; i++) {
                if (tableData.getColumns().get(i).isFixed() == (pass == 1)) drawColumn(c, i, lefts[i], top, pass == 1);
            }
        }
    }

    private void drawColumn(Canvas c, int i, float left, float top, boolean opaque) {
        Column<?> column = tableData.getColumns().get(i);
        int l = (int) left, r = l + widths[i];
        if (xSequenceHeight > 0) {
            Rect cell = new Rect(l, (int) top, r, (int) top + xSequenceHeight);
            background(c, cell, opaque);
            config.getSequenceStyle().fillPaint(config.getPaint());
            text(c, sequenceName(i), cell.exactCenterX(), cell.exactCenterY());
            grid(c, cell);
            top += xSequenceHeight;
        }
        Rect cell = new Rect(l, (int) top, r, (int) top + titleHeight);
        background(c, cell, opaque);
        config.getColumnTitleStyle().fillPaint(config.getPaint());
        text(c, column.getColumnName(), cell.exactCenterX(), cell.exactCenterY());
        grid(c, cell);
        int y = cell.bottom;
        for (int row = 0; row < heights.length; row++) {
            cell = new Rect(l, y, r, y + heights[row]);
            y = cell.bottom;
            if (cell.bottom < 0 || cell.top > getHeight()) continue;
            background(c, cell, opaque);
            c.save();
            c.clipRect(cell);
            column.drawCell(c, cell, row, config);
            c.restore();
            grid(c, cell);
        }
    }

    /** A, B, ..., Z, AA, AB, ... */
    private static String sequenceName(int i) {
        StringBuilder s = new StringBuilder();
        for (int n = i + 1; n > 0; n = (n - 1) / 26) s.insert(0, (char) ('A' + (n - 1) % 26));
        return s.toString();
    }

    private void text(Canvas c, String text, float cx, float cy) {
        Paint p = config.getPaint();
        c.drawText(text == null ? "" : text, cx, cy - (p.ascent() + p.descent()) / 2, p);
    }

    private void background(Canvas c, Rect cell, boolean opaque) {
        if (!opaque) return;
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.WHITE);
        c.drawRect(cell, linePaint);
    }

    private void grid(Canvas c, Rect cell) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.rgb(220, 220, 220));
        c.drawRect(cell, linePaint);
    }
}

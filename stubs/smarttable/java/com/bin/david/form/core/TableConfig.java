// Stand-in for SmartTable's TableConfig (the library is not served): what the table shows besides the
// cells (its title, the X sequence A, B, ... over the columns and the Y sequence 1, 2, ... beside the
// rows), the paddings (px) around the contents of cells and column titles, the text styles, and the
// Paint the draw formats share.
package com.bin.david.form.core;

import android.graphics.Color;
import android.graphics.Paint;

import com.bin.david.form.data.style.FontStyle;

/**
 * Setters here return void, unlike SmartTable's TableConfig, whose setters return the config
 * itself so that calls can be chained.
 */
public class TableConfig {
    private boolean showTableTitle = true, showXSequence = true, showYSequence = true;
    private int horizontalPadding = 10, verticalPadding = 10, columnTitleHorizontalPadding = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final FontStyle contentStyle = new FontStyle(13, Color.rgb(51, 51, 51));
    private final FontStyle columnTitleStyle = new FontStyle(13, Color.BLACK);
    private final FontStyle tableTitleStyle = new FontStyle(15, Color.BLACK);
    private final FontStyle sequenceStyle = new FontStyle(11, Color.GRAY);

    public boolean isShowTableTitle() {
        return showTableTitle;
    }

    public void setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
    }

    public boolean isShowXSequence() {
        return showXSequence;
    }

    public void setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
    }

    public boolean isShowYSequence() {
        return showYSequence;
    }

    public void setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public int getColumnTitleHorizontalPadding() {
        return columnTitleHorizontalPadding;
    }

    public void setColumnTitleHorizontalPadding(int columnTitleHorizontalPadding) {
        this.columnTitleHorizontalPadding = columnTitleHorizontalPadding;
    }

    public Paint getPaint() {
        return paint;
    }

    public FontStyle getContentStyle() {
        return contentStyle;
    }

    public FontStyle getColumnTitleStyle() {
        return columnTitleStyle;
    }

    public FontStyle getTableTitleStyle() {
        return tableTitleStyle;
    }

    public FontStyle getSequenceStyle() {
        return sequenceStyle;
    }
}

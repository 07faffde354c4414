// Stand-in for SmartTable's Column (the library is not served): a titled column whose cells hold one
// field of the row objects, read by reflection (the class and its superclasses) when the table data is
// set, and drawn by its draw format (Columns.kt makes text columns). A fixed column stays at the left edge while the table
// scrolls sideways.
package com.bin.david.form.data.column;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.draw.IDrawFormat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Column<T> {
    private final String columnName, fieldName;
    private final IDrawFormat<T> drawFormat;
    private final List<T> datas = new ArrayList<>();
    private boolean fixed;

    public Column(String columnName, String fieldName, IDrawFormat<T> drawFormat) {
        this.columnName = columnName;
        this.fieldName = fieldName;
        this.drawFormat = drawFormat;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /** The text of the cell in this row: its value's toString, or "" for none. */
    public String format(int position) {
        T value = position >= 0 && position < datas.size() ? datas.get(position) : null;
        return value == null ? "" : value.toString();
    }

    /** Reads this column's field from every row. */
    @SuppressWarnings("unchecked")
    public void fillData(List<?> rows) {
        datas.clear();
        for (Object row : rows) datas.add(row == null ? null : (T) read(row));
    }

    private Object read(Object row) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // A dotted name such as a.b is looked up here as a single field name, whereas
                // SmartTable follows it into the child object.
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(row);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(row.getClass().getName() + " has no field " + fieldName);
    }

    public int measureWidth(int row, TableConfig config) {
        return drawFormat.measureWidth(this, row, config);
    }

    public int measureHeight(int row, TableConfig config) {
        return drawFormat.measureHeight(this, row, config);
    }

    public void drawCell(Canvas c, Rect rect, int row, TableConfig config) {
        CellInfo<T> info = new CellInfo<>();
        info.data = row < datas.size() ? datas.get(row) : null;
        info.row = row;
        info.value = format(row);
        drawFormat.draw(c, rect, info, config);
    }
}

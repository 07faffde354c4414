// Stand-in for SmartTable's CellInfo (the library is not served): the cell a draw format draws: the
// row's field value, the row index and the text shown (formats may replace it before drawing).
package com.bin.david.form.data;

public class CellInfo<T> {
    public T data;
    public int row;
    public String value;
}

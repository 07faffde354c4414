// Stand-in for MPAndroidChart's ValueFormatter (the library is not served): turns values into the texts
// the charts draw, for axis labels and bar and line values (getFormattedValue) and for pie slices
// (getPieLabel). By default up to two decimals.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("#.##");

    /**
     * Two decimals here; MPAndroidChart's default gives String.valueOf(value).
     */
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}

// Stand-in for MPAndroidChart's PercentFormatter (the library is not served): a value with one decimal
// and " %". A PieChart given this formatter hands it each slice's share of the total in percent.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}

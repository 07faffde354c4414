// Stand-in for MPAndroidChart's OnChartValueSelectedListener (the library is not served): told by a
// chart when a tap highlights an entry or hits none.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}

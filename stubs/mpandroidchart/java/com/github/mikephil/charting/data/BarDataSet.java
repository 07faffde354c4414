// Stand-in for MPAndroidChart's BarDataSet (the library is not served): the bars of a bar chart. Stacked
// bars take their colours by stack index and give the legend one entry per stack label.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private String[] mStackLabels = new String[0];

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels;
    }

    @Override
    public void addLegendEntries(Legend legend) {
        if (mStackLabels.length == 0) super.addLegendEntries(legend);
        for (int i = 0; i < mStackLabels.length; i++) legend.addEntry(getColor(i), mStackLabels[i], getFormLineWidth());
    }
}

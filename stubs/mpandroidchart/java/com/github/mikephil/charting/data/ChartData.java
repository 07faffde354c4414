// Stand-in for MPAndroidChart's ChartData (the library is not served): a chart's data sets, setters that
// apply to all of them, and the range of their entries.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    private final List<DataSet<?>> mDataSets = new ArrayList<>();

    /** The sets must be DataSets (each data set interface has one DataSet implementation). */
    protected ChartData(List<? extends T> dataSets) {
        // Casting each set to DataSet throws ClassCastException for other implementations, which
        // the library accepts.
        for (T set : dataSets) mDataSets.add((DataSet<?>) set);
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public DataSet<?> getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public int getEntryCount() {
        int n = 0;
        for (DataSet<?> set : mDataSets) n += set.getEntries().size();
        return n;
    }

    public float getXMin() {
        return extreme(true, false);
    }

    public float getXMax() {
        return extreme(true, true);
    }

    public float getYMin() {
        return extreme(false, false);
    }

    public float getYMax() {
        return extreme(false, true);
    }

    /**
     * Rescans all entries per call, unlike the library, which caches these extremes until
     * notifyDataChanged.
     */
    private float extreme(boolean x, boolean max) {
        float m = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (DataSet<?> set : mDataSets) {
            for (Entry e : set.getEntries()) {
                float v = x ? e.getX() : e.getY();
                m = max ? Math.max(m, v) : Math.min(m, v);
            }
        }
        return m;
    }

    public void setValueTextSize(float size) {
        for (DataSet<?> set : mDataSets) set.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (DataSet<?> set : mDataSets) set.setValueTextColor(color);
    }

    public void setValueFormatter(ValueFormatter f) {
        for (DataSet<?> set : mDataSets) set.setValueFormatter(f);
    }

    public void setDrawValues(boolean enabled) {
        for (DataSet<?> set : mDataSets) set.setDrawValues(enabled);
    }
}

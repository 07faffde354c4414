// Stand-in for MPAndroidChart's DataSet (the library is not served): a labelled list of entries with its
// colours (cycled by entry), and how its values are drawn: on or off, text size (dp), colour, formatter.
// It gives the legend its entries.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> mEntries;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;
    private float mValueTextSize = 10f, mFormLineWidth = 3f;
    private int mValueTextColor = Color.BLACK;
    private ValueFormatter mValueFormatter = new ValueFormatter() {
    };

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getEntries() {
        return mEntries;
    }

    /** The first entry at x, or null. */
    public T getEntryForXValue(float x) {
        // Only an exact x matches, otherwise null. MPAndroidChart returns the entry closest to x.
        for (T e : mEntries) if (e.getX() == x) return e;
        return null;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(List<Integer> colors) {
        mColors = new ArrayList<>(colors);
    }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int c : colors) mColors.add(c);
    }

    public int getColor() {
        return getColor(0);
    }

    public int getColor(int index) {
        // An empty list gives black here. MPAndroidChart takes the index modulo the list size and
        // throws.
        return mColors.isEmpty() ? Color.BLACK : mColors.get(index % mColors.size());
    }

    public void setColor(int color) {
        setColors(color);
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    /** Entries here carry no icons, so there is nothing for this to switch. */
    public void setDrawIcons(boolean enabled) {
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    /** Width (dp) of this set's line in a legend of line forms. */
    public void setFormLineWidth(float width) {
        mFormLineWidth = width;
    }

    /** Adds this set's legend entries: its colour and label, when it has a label. */
    public void addLegendEntries(Legend legend) {
        if (mLabel != null && !mLabel.isEmpty()) legend.addEntry(getColor(), mLabel, mFormLineWidth);
    }

    protected float getFormLineWidth() {
        return mFormLineWidth;
    }
}

// Stand-in for MPAndroidChart's PieDataSet (the library is not served): the slices of a pie chart: the
// gap between them (dp), where values and entry labels go (inside, or outside on a value line of two
// parts: from part1 offset percent of the radius out to part1 length past the rim, then part2 length
// sideways, both as fractions of the radius) and the value line's colour. The legend gets one entry
// per slice.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.Legend;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float mSliceSpace, mPart1Offset = 75f, mPart1Length = .3f, mPart2Length = .4f;
    private ValuePosition mXValuePosition = ValuePosition.INSIDE_SLICE, mYValuePosition = ValuePosition.INSIDE_SLICE;
    private boolean mUsingSliceColorAsValueLineColor;

    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSliceSpace(float spaceDp) {
        // The space is kept in dp with no limit. MPAndroidChart clamps it to 0..20 dp and stores
        // pixels.
        mSliceSpace = spaceDp;
    }

    public float getValueLinePart1OffsetPercentage() {
        return mPart1Offset;
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
        mPart1Offset = percent;
    }

    public float getValueLinePart1Length() {
        return mPart1Length;
    }

    public void setValueLinePart1Length(float length) {
        mPart1Length = length;
    }

    public float getValueLinePart2Length() {
        return mPart2Length;
    }

    public void setValueLinePart2Length(float length) {
        mPart2Length = length;
    }

    /** Where the entry labels go. */
    public ValuePosition getXValuePosition() {
        return mXValuePosition;
    }

    public void setXValuePosition(ValuePosition position) {
        mXValuePosition = position;
    }

    /** Where the values go. */
    public ValuePosition getYValuePosition() {
        return mYValuePosition;
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    public void setUsingSliceColorAsValueLineColor(boolean enabled) {
        mUsingSliceColorAsValueLineColor = enabled;
    }

    public int getValueLineColor(int index) {
        return mUsingSliceColorAsValueLineColor ? getColor(index) : Color.BLACK;
    }

    @Override
    public void addLegendEntries(Legend legend) {
        for (int i = 0; i < getEntries().size(); i++) {
            legend.addEntry(getColor(i), getEntries().get(i).getLabel(), getFormLineWidth());
        }
    }
}

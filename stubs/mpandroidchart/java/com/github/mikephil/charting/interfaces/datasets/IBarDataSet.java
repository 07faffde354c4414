// Stand-in for MPAndroidChart's IBarDataSet (the library is not served): the type BarData takes its
// data sets as; BarDataSet is the one implementation.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * Empty here; MPAndroidChart's IBarDataSet declares the data set's methods.
 */
public interface IBarDataSet {
}

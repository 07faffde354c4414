// Stand-in for MPAndroidChart's ILineDataSet (the library is not served): the type LineData takes its
// data sets as; LineDataSet is the one implementation.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * Empty here; MPAndroidChart's ILineDataSet declares the data set's methods.
 */
public interface ILineDataSet {
}

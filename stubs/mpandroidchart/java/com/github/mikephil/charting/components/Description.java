// Stand-in for MPAndroidChart's Description (the library is not served): the text a chart draws at
// its bottom right corner unless disabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    public String getText() {
        // This always gives the fixed default text. MPAndroidChart's gives the text set on it.
        return "Description Label";
    }
}
